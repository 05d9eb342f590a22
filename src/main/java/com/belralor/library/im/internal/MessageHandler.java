/*
 * Turns decoded server frames into results. Acks are matched to pending commands by opSeq through
 * CommsSender.getAndClear, and sync frames drive a pull loop that delivers messages to the
 * IMListener. The sender must be set through setClientCommon before any ack or sync frame arrives,
 * and the listener must be set before any sync data does. SyncKeyStore holds the highest key
 * already delivered for each conversation type and target, and each sync request sends that key
 * back.
 */
package com.belralor.library.im.internal;

import com.belralor.library.im.callback.IMCallback;
import com.belralor.library.im.callback.IMListener;
import com.belralor.library.im.internal.command.CommandCode;
import com.belralor.library.im.internal.command.SendAck;
import com.belralor.library.im.internal.command.SyncNotify;
import com.belralor.library.im.internal.command.SyncReq;
import com.belralor.library.im.internal.command.SyncRet;
import com.belralor.library.im.internal.impl.IMessageHandler;

import java.io.OutputStream;

import org.json.JSONArray;

public class MessageHandler implements IMessageHandler {
    IMListener listener;
    CommsSender sender;

    SyncKeyStore syncKeyStore;

    public MessageHandler(SyncKeyStore syncKeyStore) {
        this.syncKeyStore = syncKeyStore;
    }

    @Override
    public void handleAuthAck(IMCommand command, OutputStream os) {
        // The auth ack's body becomes the waiting caller's response; if no wrapper is found, for
        // example because it already timed out, the ack is dropped.
        CommandWrapper wrapper = sender.getAndClear(command.getOpSeq());
        if (wrapper != null) {
            wrapper.setResponse(new String(command.getBody()));
            wrapper.countDown();
        }
    }

    @Override
    public void handleSendAck(IMCommand command, OutputStream os) {
        String pubAckJson = new String(command.getBody());
        // 以json格式来传输
        SendAck sa = SendAck.generate(pubAckJson);
        CommandWrapper future = sender.getAndClear(command.getOpSeq());
        if (future != null && future.getCallback() != null) {
            // On success the server timestamp is reported; on failure the server's error text is
            // wrapped in an IMException with code 0.
            if (sa.isSuccess()) {
                future.getCallback().onSuccess(IMCallback.CALLBACK_SEND, command.getOpSeq(), sa.timestamp);
            } else {
                future.getCallback().onFailed(IMCallback.CALLBACK_SEND, command.getOpSeq(), new IMException(0, sa.err));
            }
        }
    }

    @Override
    public void handlePingAck(IMCommand command, OutputStream os) {
        CommandWrapper wrapper = sender.getAndClear(command.getOpSeq());
        if (wrapper != null) {
            // Only the ack's type is recorded as the response, and the ping body is ignored.
            wrapper.setResponse(String.valueOf(command.getType()));
            wrapper.countDown();
        }
    }

    @Override
    public void handleSyncNotify(IMCommand command, OutputStream os) {
        String syncNotify = new String(command.getBody());
        SyncNotify sc = SyncNotify.generate(syncNotify);
        // A notify carries no messages; it only triggers a SYNC request that starts from the
        // stored key.
        handleSync(sc.type, sc.sid);
    }

    @Override
    public void handleSyncRet(IMCommand command, OutputStream os) {
        String syncRet = new String(command.getBody());
        SyncRet sr = SyncRet.generate(syncRet);
        JSONArray data;
        if (sr == null || (data = sr.data) == null) {
            return;
        }
        long lastKey = sr.getLastKey();
        // A batch whose last key is not above the stored key is treated as already delivered and
        // skipped; for example, stored 15 with lastKey 15 does nothing.
        if(syncKeyStore.getSyncKey(sr.type, sr.sid) < lastKey){
            listener.onMessageArrived(sr.type, data, sr.sid);
            // The key is saved after delivery, so the follow-up request asks for what comes after
            // this batch: stored 10, lastKey 15 and finish false produce a SYNC request carrying
            // 15.
            syncKeyStore.updateSyncKey(sr.type, sr.sid, lastKey);
            if (sr.finish) {
                handleSyncFin(sr.type, sr.sid, lastKey);
            } else {
                handleSync(sr.type, sr.sid);
            }
        }
    }

    /**
     * Sends the SYNC request asynchronously with no callback, so a failure to send is only
     * printed.
     */
    private void handleSync(int type, String target) {
        try {
            long syncKey = syncKeyStore.getSyncKey(type, target);
            byte[] syncReq = new SyncReq.Builder()
                    .type(type)
                    .sid(target)
                    .syncKye(syncKey)
                    .getBytes();
            IMCommand request = new IMCommand(CommandCode.SYNC, syncReq);
            sender.invokeAsync(request);
        } catch (IMException e) {
            e.printStackTrace();
        }
    }

    /**
     * 收到服务器端的finish为true时给服务器发送确认
     */
    private void handleSyncFin(int type, String target, long syncKey) {
        byte[] syncFinReq = new SyncReq.Builder()
                .type(type)
                .sid(target)
                .syncKye(syncKey)
                .getBytes();
        try {
            IMCommand request = new IMCommand(CommandCode.SYNC_FIN, syncFinReq);
            sender.invokeAsync(request);
        } catch (IMException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setClientCommon(CommsSender sender) {
        this.sender = sender;
    }

    @Override
    public void setIMListener(IMListener imListener) {
        this.listener = imListener;
    }

    @Override
    public IMListener getIMListener() {
        return listener;
    }
}
