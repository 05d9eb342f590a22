package push.model;

/**
 * A successful push registration: the token (registration id) and the channel that issued it.
 */
public class MessageEvent {
    public final String regId;
    public final String pushSdk;

    public MessageEvent(String regId, String pushSdk) {
        this.regId = regId;
        this.pushSdk = pushSdk;
    }

    public String getRegId() {
        return regId;
    }

    public String getPushSdk() {
        return pushSdk;
    }

    @Override
    public String toString() {
        return "MessageEvent{pushSdk=" + pushSdk + ", regId=" + regId + "}";
    }
}
