/*
 * Handles one incoming bridge message and replies, if at all, through the callback.
 */
package app.bridge.message;

public interface MessageHandler {
    void handle(String data, ResponseCallback callback);
}
