package app.bridge.message;

/**
 *
 * 消息通道接口
 *
 */
public interface MessageChannel {
    /**
     * 发送消息
     */
    void send(String data);


    /**
     * 分发消息
     */
    void dispatch(String data, ResponseCallback callback);
}
