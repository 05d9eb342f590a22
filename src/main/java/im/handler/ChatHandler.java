/*
 * Bridges chat traffic between the IM connection and the local message store. Incoming entities
 * become ChatMessage rows, saved by the registered ChatCallback or else directly through
 * MessageDb. Outgoing sends wait in pendingSends under a generated key until a worker-thread
 * result removes them and posts the status update and result callback to the main thread.
 */
package im.handler;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.core.util.Pair;

import com.tortelix.library.QoE;
import com.evterix.imlib.entity.IMChatEntity;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.db.sqlentity.ChatMessage;

import app.db.message.MessageDb;
import app.message.MessageBus;
import chat.listener.ResultCallback;
import im.callback.ChatCallback;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.litepal.crud.callback.SaveCallback;

public class ChatHandler extends AbstractImHandler {

    /**
     * Sends awaiting an outcome, keyed by generateKey. It is concurrent because sendMessage adds
     * entries while worker-thread results remove them. The SoftReference lets the garbage
     * collector drop a callback, and then no result is delivered to it.
     */
    public ConcurrentHashMap<String, Pair<ChatMessage, SoftReference<ResultCallback>>> pendingSends = new ConcurrentHashMap<>();

    public ChatCallback callback;

    public static final class ChatHandlerHolder {
        public final static ChatHandler INSTANCE = new ChatHandler();

        public static ChatHandler getInstance() {
            return INSTANCE;
        }
    }

    public static ChatHandler getInstance() {
        return ChatHandlerHolder.getInstance();
    }

    public void setCallback(ChatCallback callback) {
        this.callback = callback;
    }

    public ChatHandler() {
    }


    @Override
    public void onChatMessages(List<IMChatEntity> entities, String mid, int flag) {
        for (IMChatEntity entry : entities) {
            int type = entry.getMsgType();
            // Each entity becomes a ChatMessage addressed with mid, with flag 101 and the entity's
            // sync key and timestamp.
            ChatMessage msg = ChatMessage.build(entry.getBody()).type(type).to(mid).flag(101)
                    .synKey(entry.getSyncKey()).timeStamp(entry.getTimestamp());

            // With a callback registered, the callback does the saving. Otherwise the message is
            // saved here, and bus event 1101 carries the passenger id once the save finishes,
            // whether or not it succeeded.
            if (callback != null) {
                callback.saveChat(msg);
            } else {
                msg.flag(101);
                MessageDb.getInstance().saveAsync(msg, new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        // notify that a received chat message was saved
                        MessageBus.getInstance().post(1101, msg.passengerId);
                    }
                });

            }

        }
    }

    public void clearCallback(ChatCallback callback) {
        this.callback = null;
    }

    @Override
    public void onChatAck(String fack, long packageId, int code) {
        // Sets the stored "flag" field to 3 on messages matched by fack and packageId before any
        // callback hears of the ack.
        MessageDb.getInstance().updateChatMessages(fack, String.valueOf(packageId), String.valueOf(1), "flag", String.valueOf(3));
        if (null != callback) {
            callback.onChatAck(fack, packageId);
        }
    }

    public static AtomicLong messageSeq = new AtomicLong();

    /**
     * Keys look like "millis|seq": at 1000 ms with the counter at 4 this yields "1000|5". The
     * atomic counter keeps keys distinct even within one millisecond.
     */
    private String generateKey() {
        return System.currentTimeMillis() + "|" + messageSeq.incrementAndGet();
    }


    @WorkerThread
    public void onSyncKey(String key, long syncKey, long timeStamp) {
        // 防御式编程
        Pair<ChatMessage, SoftReference<ResultCallback>> result = pendingSends.remove(key);
        // The entry was removed atomically above, so only the first of onSyncKey or onSendFailed
        // for a key gets past here. A repeat or unknown key stops.
        if (result == null) return;
        // The sync key is stored on the message before it is saved as sent.
        mainHandler.post(() -> {
            //保存信息状态
            if (result.first != null) {
                result.first.syncKey = syncKey;
                markSent(result.first, true);
            }
            if (result.second != null && result.second.get() != null) {
                result.second.get().onResult(true, "");
            }
        });
    }

    @WorkerThread
    public void onSendFailed(String key, String res) {
        Pair<ChatMessage, SoftReference<ResultCallback>> result = pendingSends.remove(key);
        if (result == null) return;
        mainHandler.post(() -> {
            //保存信息状态
            if (result.first != null) {
                markSent(result.first, false);
            }
            if (result.second != null && result.second.get() != null) {
                // The QoE event goes out only while the callback is still reachable. An empty res
                // gives QoE a fixed default text but gives the callback an empty string.
                QoE.sendEvent("unit_order", "node_order_pick_up", "event_failed_im_message_send", TextUtils.isEmpty(res) ? "发送IM消息失败" : res);
                result.second.get().onResult(false, TextUtils.isEmpty(res) ? "" : res);
            }
        });
    }

    public void sendMessage(ChatMessage message, @NonNull ResultCallback resultCallback) {
        // Without a writer, the message is marked failed at once and resultCallback reports the
        // failure.
        if (TaxiDriverApplication.getIMServiceManager() == null || TaxiDriverApplication.getIMServiceManager().obtainWriter() == null) {
            markSent(message, false);
            resultCallback.onResult(false, "");
            return;
        }
        String measureId = generateKey();
        IMChatEntity entry = new IMChatEntity(measureId, message.message, message.type, new HashMap<>());
        // The message waits in pendingSends for onSyncKey or onSendFailed. A non-zero return
        // removes it and counts as failure, again reported to resultCallback.
        pendingSends.put(measureId, new Pair<>(message, new SoftReference<>(resultCallback)));
        // The entry is stored before sending so that a result arriving on a worker thread before
        // sendChatMessage returns still finds it.
        if (TaxiDriverApplication.getIMServiceManager().obtainWriter().sendChatMessage(entry, message.passengerId, 0) != 0) {
            pendingSends.remove(measureId);
            markSent(message, false);
            resultCallback.onResult(false, "");
        }
    }

    /**
     * Flag 1 marks a sent message and 2 a failed one. The save is asynchronous with no completion
     * callback.
     */
    private void markSent(ChatMessage message, boolean sent) {
        message.flag(sent ? 1 : 2);
        MessageDb.getInstance().saveAsync(message, null);
    }

    /**
     * Sends the ack back through the writer as a custom message. With no service manager or writer
     * it is silently skipped.
     */
    public void forwardAck(String fackId, long packageId) {
        if (TaxiDriverApplication.getIMServiceManager() == null || TaxiDriverApplication.getIMServiceManager().obtainWriter() == null) {
            return;
        }
        TaxiDriverApplication.getIMServiceManager().obtainWriter().sendCustomMessage(fackId, 0, packageId);
    }


    @Override
    public void stop() {

    }

    @Override
    public void init(LocationConfig config) {

    }


    @Override
    public void reconfigure(LocationConfig config) {

    }
}
