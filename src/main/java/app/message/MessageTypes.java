/*
 * Short constants used as message type keys for @Subscribe msgs and MessageBus.post.
 */
package app.message;

/**
 * -------------------------------------
 * Msg type definition
 * -------------------------------------
 */
public interface MessageTypes {

    short MSG_TYPE_FIRST = 5000;

    short MSG_TYPE_SECOND = 5001;

}
