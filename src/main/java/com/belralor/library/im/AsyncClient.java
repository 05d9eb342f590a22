/*
 * Maintains one authenticated socket connection for instant messaging and sends commands over it.
 * connect, under lockObj, replaces any old socket and starts a CommsSender and a CommsReceiver on
 * it. It then authenticates synchronously, and only after that marks the client connected and
 * starts a heartbeat Timer that pings at the configured interval. The receiver reports a closed
 * link through notifyBridge, which runs disConnect to stop the timer, both workers and the socket.
 * Connected state needs a socket, that socket reporting connected, and the flag set after
 * successful auth.
 */
package com.belralor.library.im;

import android.text.TextUtils;

import com.belralor.library.im.callback.IMCallback;
import com.belralor.library.im.callback.IMListener;
import com.belralor.library.im.callback.NotifyBridge;
import com.belralor.library.im.internal.CommsReceiver;
import com.belralor.library.im.internal.CommsSender;
import com.belralor.library.im.internal.ConnectOptions;
import com.belralor.library.im.internal.IMCommand;
import com.belralor.library.im.internal.IMException;
import com.belralor.library.im.internal.MessageHandler;
import com.belralor.library.im.internal.SyncKeyStore;
import com.belralor.library.im.internal.command.Auth;
import com.belralor.library.im.internal.command.AuthAck;
import com.belralor.library.im.internal.command.CommandCode;
import com.belralor.library.im.internal.impl.IAsyncClient;
import com.belralor.library.im.internal.impl.IMessageHandler;
import com.belralor.library.util.LogUtil;

import java.io.IOException;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

public class AsyncClient implements IAsyncClient {

    private ConnectOptions connectOptions;
    private Socket socket;
    private CommsSender sender;
    private CommsReceiver receiver;
    /**
     * Guards connect so two concurrent calls cannot each open a socket.
     */
    private Object lockObj = new Object();
    /**
     * Set only after auth succeeds, so a socket that is open but unauthenticated still counts as
     * disconnected.
     */
    private volatile boolean isConnected = false;
    private HeartBeatTask heartBeatTask;
    private volatile Timer timer;
    private IMessageHandler messageHandler;
    private IMCallback callback;
    private SyncKeyStore syncKeyStore;

    public AsyncClient(ConnectOptions options, IMCallback callback, IMListener imListener) {

        this.connectOptions = options;
        this.callback = callback;

        syncKeyStore = new SyncKeyStore();
        messageHandler = new MessageHandler(syncKeyStore);

        messageHandler.setIMListener(imListener);
    }

    @Override
    public void connect() {

        synchronized (lockObj) {
            if (!isConnected()) {
                // Closes a socket left from an earlier attempt before a new one replaces it.
                checkAndCloseSocket();
                try {

                    socket = new Socket(connectOptions.getHost(), connectOptions.getPort());

                    sender = new CommsSender(socket);
                    sender.start();

                    receiver = new CommsReceiver(socket, messageHandler);
                    // The bridge and the handler's sender are wired before receiver.start, so they
                    // are in place before the receiver begins reading.
                    receiver.setNotifyBridge(notifyBridge);

                    messageHandler.setClientCommon(sender);

                    receiver.start();

                    // auth goes through sender.invokeSync, so both workers must already be running
                    // at this point.
                    int authResult = auth();
                    if (authResult == CODE_SUCCESS) {
                        isConnected = true;
                        startHeartBeat();
                        callback.onSuccess(IMCallback.CALLBACK_CONNECTION, 0, 0L);
                    } else {
                        callback.onFailed(IMCallback.CALLBACK_AUTH, 0, new IMException(authResult, "auth error"));
                        // The flag stays false and the socket and workers are torn down, so a
                        // later connect starts fresh.
                        handleAuthError();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // Covers failures while opening the socket, such as an unreachable host.
                    callback.onFailed(IMCallback.CALLBACK_CONNECTION, 0, new IMException("connect exception."));

                }
            }
        }
    }

    private void handleAuthError() {
        isConnected = false;
        try {
            socket.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        sender.stop();
        receiver.stop();
    }

    private void checkAndCloseSocket() {
        try {
            if (socket != null && socket.isConnected()) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disConnect() throws IMException {
        // Only acts while connected, so calling it twice or before connect does nothing.
        if (isConnected()) {
            try {

                heartBeatTask.cancel();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                isConnected = false;
                sender.stop();
                receiver.stop();
                socket.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void send(IMCommand imCommand) {
        // While disconnected, and when invokeAsync throws, the command is dropped without
        // notifying anyone.
        if (isConnected()) {
            try {
                sender.invokeAsync(imCommand);
            } catch (IMException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void send(IMCommand imCommand, IMCallback imCallback) {
        if (isConnected()) {
            try {
                sender.invokeAsync(imCommand, imCallback);
            } catch (IMException e) {
                if (imCallback != null) {
                    // The failure carries CALLBACK_SEND and the command's opSeq so the caller can
                    // match it to the request.
                    imCallback.onFailed(IMCallback.CALLBACK_SEND, imCommand.getOpSeq(), e);
                }
            }
        } else {
            if (imCallback != null) {
                imCallback.onFailed(IMCallback.CALLBACK_SEND, imCommand.getOpSeq(), new IMException(IMException.connectionError, "connection not exist."));
            }
        }
    }

    /**
     * @return the auth ack code, 1 ok; 0 if no ack was received
     */
    private int auth() {
        int result = 0;
        byte[] content = new Auth.Builder()
                .Cid(connectOptions.getCid())
                .Key(connectOptions.getKey())
                .Type(1)
                .getBytes();

        IMCommand c = new IMCommand(CommandCode.AUTH, content);

        try {

            String authAckJson = sender.invokeSync(c);
            if (!TextUtils.isEmpty(authAckJson)) {
                AuthAck aa = AuthAck.generate(authAckJson);
                if (aa != null) {
                    // result stays 0 when the ack is empty or unparseable, or when invokeSync
                    // throws.
                    result = aa.getCode();
                }

            }
        } catch (IMException e) {
        }

        return result;
    }


    private void startHeartBeat() {

        timer = new Timer();

        heartBeatTask = new HeartBeatTask();

        try {
            // The first ping comes after 15 ms, then every getHeatBeatFreq seconds; for example, a
            // frequency of 30 gives a 30000 ms period. A frequency of 0 or less makes
            // Timer.schedule throw, which is caught, so no heartbeat runs.
            timer.schedule(heartBeatTask, 15, connectOptions.getHeatBeatFreq() * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public synchronized void setConnectOptions(ConnectOptions connectOptions) {

        // The running heartbeat is rescheduled only when the frequency changes while connected.
        // Other changes, such as host or port, take effect at the next connect.
        if (connectOptions.getHeatBeatFreq() != this.connectOptions.getHeatBeatFreq() && isConnected()) {
            if (timer != null) {
                timer.cancel();
            }

            timer = new Timer();

            heartBeatTask = new HeartBeatTask();
            try {
                timer.schedule(heartBeatTask, 15, connectOptions.getHeatBeatFreq() * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.connectOptions = connectOptions;


    }


    private void ping() {

        IMCommand pingCommad = new IMCommand(CommandCode.PING_REQ, null);
        try {
            sender.invokeAsync(pingCommad);
        } catch (IMException e) {
            LogUtil.e(e.getMessage());
        }

    }


    /**
     * Cancels its own timer once the connection is gone, so a dead link stops being pinged.
     */
    class HeartBeatTask extends TimerTask {

        @Override
        public void run() {
            if (!isConnected()) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            } else {
                ping();
            }
        }
    }


    /**
     * Given to the receiver so that a closed link ends in disConnect, which stops the heartbeat
     * and both workers.
     */
    NotifyBridge notifyBridge = new NotifyBridge() {

        @Override
        public void notifyClose() {

            try {
                disConnect();
            } catch (IMException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public boolean isConnected() {
        return socket != null && socket.isConnected() && isConnected;
    }

    @Override
    public void cleanSynckey(String target) {
        // Forgets the sync key kept for target in this client's SyncKeyStore.
        if (syncKeyStore != null) {
            syncKeyStore.cleanSyncKey(target);
        }
    }


}
