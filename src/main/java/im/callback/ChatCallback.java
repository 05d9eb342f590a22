/*
 * Receives each incoming chat message to save, and each chat ack after ChatHandler has stored it.
 */
package im.callback;

import com.belralor.taxidriver.db.sqlentity.ChatMessage;

public interface ChatCallback extends CallbackBase {

    void saveChat(ChatMessage msg);

    void onChatAck(String fackId, long pckageId);
}
