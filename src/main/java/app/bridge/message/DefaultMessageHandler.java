/*
 * Fallback handler that answers any non-null callback with a fixed string and ignores the incoming
 * data.
 */
package app.bridge.message;

/**
 * 默认的消息处理者
 */
public class DefaultMessageHandler implements MessageHandler {
    public String name = "DefaultHandler";
    @Override
    public void handle(String data, ResponseCallback callback) {
        if (callback != null) {
            callback.onResponse("DefaultHandler response data");
        }
    }
}
