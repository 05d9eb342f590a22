package app.message;

import app.util3.DateTimeUtils;

/**
 * Msg object define
 *
 */
public class Message2 {

    /**
     * Type of message
     */
    public int type;

    /**
     * Created timestamp
     */
    public long bornTime;

    /**
     * Object Holder for message carry object
     */
    public Object payload;

    public Message2(int type, Object payload) {
        this.type = type;
        // Stamped when the message is created in post, not when a listener runs; a listener that
        // was posted to the main thread sees an older time.
        this.bornTime = System.currentTimeMillis();
        this.payload = payload;
    }

    /**
     * Called only by MessageBus.post, which creates one message per post and shares it with every
     * listener of the topic.
     */
    public static Message2 create(int type, Object payload) {
        return new Message2(type, payload);
    }

    @Override public String toString() {
        return "Msg " + type + ",born time is " + DateTimeUtils.formatMillisCompact(bornTime);
    }
}
