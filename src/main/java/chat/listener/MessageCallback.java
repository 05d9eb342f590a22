/*
 * Single-method callback through which a received ChatMessage is passed to a listener.
 */
package chat.listener;

import com.belralor.taxidriver.db.sqlentity.ChatMessage;

/**
 * 接收IM消息
 *
 */
public interface MessageCallback {

    void onMessage(ChatMessage message);
}
