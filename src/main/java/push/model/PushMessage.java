package push.model;

/**
 * The custom payload of a push, as the server sends it (camelCase keys).
 */
public class PushMessage {
    public long pushId;
    public int pushInfoType;
    public String title;
    public String content;
    public String url;
    public String pushClass;
    public String pushClassName;
    public String tempMessage;
}
