/*
 * Drives one IM socket connection. The send methods build packets and queue them, onWritable
 * writes them out, and onReadable reads them back: a 16-byte header is checked before the body
 * goes to the packet receiver, whose acks return through the on...Ack callbacks. Two handler
 * threads share the state: the io thread runs selectTask, which connects and then loops on select
 * while scanning pending packets for timeouts, and the time thread runs the repeating heartbeat.
 * Packets that need an ack sit in pendingPackets, keyed by op sequence, until an ack, a timeout or
 * a shutdown removes them. Failures all funnel into handleFailureWithSeq, where callback code 0
 * means a connection error, 1 an auth error and 2 a per-packet error.
 */
package app.im.async;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.evterix.imlib.IMConfig;
import com.evterix.imlib.impl.IMException;
import com.evterix.imlib.impl.impacket.AuthAckBody;
import com.evterix.imlib.impl.impacket.AuthBody;
import com.evterix.imlib.impl.impacket.Header;
import com.evterix.imlib.impl.impacket.IMPacket;
import com.evterix.imlib.impl.impacket.SendAckBody;
import com.squareup.wire.Wire;

import app.im.aidl.IMListener;
import app.im.aidl.ResultCallback;
import h.f.e.api.ClientCallback;
import h.f.e.api.ImClient;
import h.f.e.api.SocketListener;
import h.f.e.api.SocketTransport;
import app.im.log.Logger2;
import app.im.log.TouchRateBean;
import app.im.core.util.CallSite;
import app.booster.NamedThread;
import app.booster.TracedHandlerThread;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class SocketDispatcher implements SocketListener, h.f.e.api.PacketHandler, ImClient {
    public static final String LOG_TAG = "IMSocketDispatcher";
    public ClientCallback dispatchCallback;
    /**
     * Inverted flag: false while selectTask's select loop is active, and true after resetState,
     * which is what ends that loop; isReady also reads it.
     */
    public volatile boolean running = false;
    public Context context;
    public SocketTransport socketTransport;
    /**
     * Set only by a successful auth ack and cleared by resetState; together with isConnected it
     * gates heartbeats through isRunning.
     */
    public volatile boolean authenticated = false;
    public HandlerThread timeThread;
    public Handler timeHandler;
    public HandlerThread ioThread;
    public Handler ioHandler;
    /**
     * Holds at most 16 outgoing packets; enqueuePacket waits up to 300 ms for a free slot, and
     * onWritable drains it.
     */
    public ArrayBlockingQueue<IMPacket> sendQueue;
    /**
     * Holds packets sent with isWaitingResult, keyed by header op sequence, so the ack, timeout
     * and shutdown paths can find their callbacks.
     */
    public ConcurrentHashMap<Integer, IMPacket> pendingPackets;
    public Timer timer;
    public TimestampStore sessionStore;
    public IMConfig config;
    public app.im.async.PacketHandler packetReceiver;
    /**
     * Callback code for auth results; handleFailureWithSeq and handleAckResult use 0 for
     * connection errors and 2 for per-packet results.
     */
    public static final int AUTH_CALLBACK_CODE = 1;
    /**
     * 1 MiB limit, checked against the incoming body length and the outgoing total packet length.
     */
    public static final int MAX_BODY_LENGTH = 1024 * 1024;
    public static final long SELECT_TIMEOUT_MS = 10 * 1000;
    /**
     * Number of heartbeat send errors before the connection is failed; onCodeAck resets the count
     * when a heartbeat ack arrives.
     */
    public static final int MAX_HEARTBEAT_FAILURES = 3;
    public IMListener listener;
    public volatile int heartbeatFailCount;

    /**
     * initThreads must run before scheduleHeartbeat, because the heartbeat is posted to
     * timeHandler; otherwise the exception is swallowed and no heartbeat is ever scheduled. The
     * transport gets this object as its listener.
     */
    public SocketDispatcher(Context context, IMConfig config, ClientCallback callback, IMListener listener) {
        this.config = config;
        this.listener = listener;
        this.socketTransport = new SocketManager(config.getIp(), config.getPort(), this);
        this.sendQueue = new ArrayBlockingQueue<>(16);
        this.pendingPackets = new ConcurrentHashMap<>();
        this.sessionStore = new TimestampStore(config.getCid());
        this.packetReceiver = new app.im.async.PacketHandler(this, sessionStore);
        this.dispatchCallback = callback;
        this.context = context;
        initThreads();
        Logger2.getInstance().logWithLocation(LOG_TAG, "IMHandler init.");
        scheduleHeartbeat();
    }

    /**
     * Starts two looper threads. Their handlers add no message handling and are used only to post
     * runnables: the io one for selectTask, the time one for heartBeatTask.
     */
    private void initThreads() {
        ioThread = new TracedHandlerThread("ImHandlerThread", "\u200bcom.evterix.imlib.impl.IMSocketDispatcher");
        NamedThread.setThreadName(ioThread, "\u200bcom.evterix.imlib.impl.IMSocketDispatcher").start();
        ioHandler = new Handler(ioThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        timeThread = new TracedHandlerThread("ImTimeHandlerThread", "\u200bcom.evterix.imlib.impl.IMSocketDispatcher");
        NamedThread.setThreadName(timeThread, "\u200bcom.evterix.imlib.impl.IMSocketDispatcher").start();
        timeHandler = new Handler(timeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Only updates the stored and transport addresses; it does not trigger a reconnect itself.
     */
    @Override
    public void connectTo(String newHost, int port) {
        if (config != null) {
            config.setIp(newHost);
            config.setPort(port);
        }
        if (socketTransport != null) {
            socketTransport.updateAddress(newHost, port);
        }
        Logger2.getInstance().logWithLocation(LOG_TAG, "updateIpAndPort:" + config.toString());
    }

    /**
     * Sends nothing; it only asks the session store to drop entries matching the given key part.
     */
    @Override
    public void sendAuth(String value) {
        if (sessionStore != null) {
            sessionStore.removeByKeyPart(value);
        }
    }

    /**
     * True while a connection attempt is under way, e.g. after selectTask's shutdown while the
     * transport is connecting; handleFailureWithSeq then drops failures that ask to close.
     */
    private boolean isReady() {
        return running && isStarted();
    }

    /**
     * A fresh connection starts authentication at once; heartbeats stay off until the auth ack
     * sets authenticated.
     */
    @Override
    public void onConnected() {
        authenticate();
    }

    /**
     * Order matters. Pending packets are flushed first, with failure callbacks unless isClearPush
     * is true. Then the transport closes. Then resetState empties the queues and sets running,
     * which stops an active select loop.
     */
    public void shutdown(boolean isClearPush) {
        checkHistoryTimeout(true, isClearPush);
        socketTransport.close();
        resetState();
    }

    @Override
    public boolean isStarted() {
        return socketTransport.isConnecting();
    }

    private IMPacket pollSendQueue() {
        if (sendQueue != null) {
            return sendQueue.poll();
        }
        return null;
    }

    /**
     * Setting running to true is the stop signal for selectTask's loop; the field is volatile so
     * the io thread sees it.
     */
    private void resetState() {
        Logger2.getInstance().logWithLocation(LOG_TAG, "reset");
        running = true;
        authenticated = false;
        sendQueue.clear();
        pendingPackets.clear();
    }

    /**
     * Replaces the whole config and re-keys the session store by the new cid; the cid comparison
     * is only logged.
     */
    @Override
    public void configure(IMConfig imConfig) {
        if (config != null && imConfig != null) {
            Logger2.getInstance().logWithLocation(LOG_TAG, "setImConfig cid equals:" + TextUtils.equals(config.getCid(), imConfig.getCid()));
        }
        this.config = imConfig;
        sessionStore.setPrefix(imConfig.getCid());
        Logger2.getInstance().logWithLocation(LOG_TAG, "setImConfig:" + imConfig.toString());
    }

    /**
     * Restarts the heartbeat cycle. Any queued run is removed so only one chain exists, and the
     * first beat fires after 60 seconds.
     */
    public void scheduleHeartbeat() {
        try {
            timeHandler.removeCallbacks(heartBeatTask);
            timeHandler.postDelayed(heartBeatTask, 60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Runnable heartBeatTask = new Runnable() {
        @Override
        public void run() {
            // The task reposts itself first, every getHeartbeatFreq() seconds, so the cycle
            // continues whichever branch runs below; a frequency of 30 runs it every 30 seconds.
            timeHandler.postDelayed(heartBeatTask, config.getHeartbeatFreq() * 1000);
            if (isRunning()) {
                Logger2.getInstance().logWithLocation(LOG_TAG, "heartBeatTask start");
                // The heartbeat is code 8, proto 8 and does not wait for an ack, so it never
                // enters pendingPackets.
                sendInternal((short) 8, (short) 8, null, false, 0, "heartBeat", new ResultCallback() {
                    @Override
                    public void onProgress(String sessionId, long syncKey, long pendingSyncKey) {
                        Logger2.getInstance().logWithLocation(LOG_TAG, "heartBeatTask onSendSuccess");
                    }

                    @Override
                    public void onError(int proto, String sessionId, IMException exception) {
                        // Counts only send-side errors reported to this callback. With no
                        // heartbeat ack in between, the third error fails the connection with code
                        // 0, and so does every later one until a reset.
                        heartbeatFailCount++;
                        Logger2.getInstance().logWithLocation(LOG_TAG, "heartbeat onSendFailed heartbeatFailCount：" + heartbeatFailCount);
                        if (heartbeatFailCount >= MAX_HEARTBEAT_FAILURES) {
                            Logger2.getInstance().logWithLocation(LOG_TAG, "heartbeat onSendFailed" + exception.getMessage());
                            reportFailure(0,new IMException(-1, "heartbeat max count"));
                        }
                    }
                });
            } else {
                Logger2.getInstance().logWithLocation(LOG_TAG, "heartBeatTask connect noAvailable");
                // Without an authenticated live connection, the heartbeat fails the connection
                // with code 0 itself, unless a connection attempt is in progress.
                handleFailure(true, 0,new IMException(-1002, "heartbeat connect no Available"));
            }
        }
    };

    public Runnable selectTask = new Runnable() {
        @Override
        public void run() {
            // Starts from a clean state: pending packets are cleared without callbacks, the
            // transport is closed and the queues are emptied.
            shutdown(true);
            Logger2.getInstance().logWithLocation(LOG_TAG, "selectTask start");
            if (!isConnected()) {
                int code = socketTransport.connect();
                // A connect result of 18 is treated as failure; enqueuePacket and onWritable use
                // the same value for a failed operation.
                if (code == 18) {
                    Logger2.getInstance().logWithLocation(LOG_TAG, "selectTask connect failed");
                    reportFailure(0,new IMException(-10, "connect timeout"));
                    return;
                }
            }
            Logger2.getInstance().logWithLocation(LOG_TAG, "selectTask select");
            // Clearing running arms the loop; a later resetState, e.g. from shutdown on another
            // thread, sets it back, and the loop exits after the current select returns.
            running = false;
            // Loop until a reset sets running back to true
            while (!running) {
                // Each select waits up to 10 seconds, and a false result fails the connection and
                // ends the task. Between selects, pending packets are checked for send timeouts,
                // so timeouts are noticed only as often as selects return.
                if (!socketTransport.select(SELECT_TIMEOUT_MS)) {
                    reportFailure(0,new IMException(-10, "select error"));
                    Logger2.getInstance().logWithLocation(LOG_TAG,"selectTask select break");
                    return;
                }
                checkHistoryTimeout(false, false);
            }
        }
    };

    @Override
    public void reconnect() {
        // Removing first keeps a single queued selectTask; a running selectTask holds the io
        // thread, so the new one starts only after the current loop ends.
        ioHandler.removeCallbacks(selectTask);
        ioHandler.post(selectTask);
    }

    @Override
    public boolean isRunning() {
        // Both must hold: a connected socket alone, before the auth ack, does not count as
        // running.
        return authenticated && isConnected();
    }

    @Override
    public boolean isConnected() {
        return socketTransport.isConnected();
    }

    @Override
    public String resolveHost(String host) {
        return dispatchCallback.lookup(host);
    }

    @Override
    public void onUnresolvedHost(String host) {
        dispatchCallback.onHostFailed(host);
    }

    @Override
    public void close() {
        shutdown(false);
    }

    /**
     * Cid, key and auth type must all be present, otherwise an auth failure is reported and closes
     * the connection. The auth packet is code 0, proto 22, and is sent on the tracked path, so
     * checkHistoryTimeout treats code 0 as an auth timeout. The result arrives in onAuthAck.
     */
    private void authenticate() {
        if (TextUtils.isEmpty(config.getCid()) || TextUtils.isEmpty(config.getKey()) || config.getAuthType() == null) {
            Logger2.getInstance().logWithLocation(LOG_TAG, "auth param error");
            reportFailure(1,new IMException(-100, "auth param error = " + config.toString()));
            return;
        }
        Logger2.getInstance().logWithLocation(LOG_TAG, "start auth");
        AuthBody authBody = new AuthBody.Builder()
                .cid(config.getCid())
                .key(config.getKey())
                .authType(config.getAuthType().getCode())
                .appVersion(config.getToken())
                .build();
        sendPacket((short) 0, (short) 22,
                AuthBody.ADAPTER.encode(authBody),
                "auth",
                new ResultCallback() {

                    @Override
                    public void onProgress(String sessionId, long syncKey, long pendingSyncKey) {
                        Logger2.getInstance().logWithLocation(LOG_TAG, "auth success " + sessionId);
                    }

                    @Override
                    public void onError(int proto, String sessionId, IMException exception) {
                        Logger2.getInstance().logWithLocation(LOG_TAG, "auth failed " + exception.getMessage());
                    }
                });
    }


    /**
     * Untracked send: no ack wait, no session id and no callback.
     */
    public void sendPacket(short code, short proto, byte[] body) {
        sendInternal(code, proto, body, false, 0, "", null);
    }

    /**
     * Tracked send: the packet enters pendingPackets with its own default timeout, because a
     * timeout of 0 skips setTimeout.
     */
    @Override
    public void sendPacket(short code, short proto, byte[] body, String sessionId, ResultCallback callback) {
        sendInternal(code, proto, body, true, 0, sessionId, callback);
    }

    /**
     * Uses the caller's packet type, so the proto-based type lookup in sendWithType applies only
     * when that type is 0.
     */
    @Override
    public void onRawPacket(short code, short proto,
                              byte packageType, byte[] body) {
        Logger2.getInstance().logWithLocation(LOG_TAG, "onSendPacket2 code: " + code);
        sendWithType(code, proto, body, packageType, false, 0, "", null);
    }

    @Override
    public void onReadable() {
        receivePacket();
    }

    /**
     * Handles at most one packet per readable event; a null or empty header read returns quietly.
     */
    private void receivePacket() {
        Logger2.getInstance().logWithLocation(LOG_TAG, "start receive");
        // The header is 16 bytes. A short read is recorded as a parse-error event and closes
        // the connection.
        byte[] header = socketTransport.readBytes(16);
        if (header != null && header.length > 0) {
            if (header.length != 16) {
                onIntPacket((short) -1, (short) -1, 16, header.length);
                reportFailure(0,new IMException(-7, "header length error"));
                return;
            }
            Header packetHeader = new Header(header);
            // Negative or over-1 MiB body lengths close the connection before any body read is
            // attempted with that length.
            if (packetHeader.getBodyLength() < 0) {
                reportFailure(0,new IMException(-7, "receive null"));
                return;
            }
            if (packetHeader.getBodyLength() > MAX_BODY_LENGTH) {
                reportFailure(0,new IMException(-7, "packet body is too large"));
                return;
            }
            // Magic 66 marks a valid header. A mismatch uses callback code 3, which
            // handleFailureWithSeq only logs, so the connection stays open.
            if (packetHeader.getMagic() == 66) {
                byte[] body = socketTransport.readBytes(packetHeader.getBodyLength());
                // A null body read is dropped without any error report.
                if (body == null) {
                    return;
                }
                IMPacket packet = new IMPacket(packetHeader, body);
                packetReceiver.handlePacket(packet);
            } else {
                handleFailure(false, 3, new IMException(-8, "magic number error"));
            }
        }
    }

    /**
     * Writes queued packets in order. On write result 18 the loop stops and later packets stay
     * queued until the next writable event; then the transport is asked to read.
     */
    @Override
    public void onWritable() {
        IMPacket packet = pollSendQueue();
        while (packet != null) {
            int writeCode = socketTransport.writeBytes(packet.toBytes(), packet.getHeader().getCode());
            if (writeCode == 18) {
                Logger2.getInstance().logWithLocation(LOG_TAG, "onWriteListener exception " + packet.getHeader().getCode());
                break;
            }
            packet = pollSendQueue();
        }
        socketTransport.read();
    }

    @Override
    public void onDisconnect() {
        Logger2.getInstance().logWithLocation(LOG_TAG, "heartBeatTask onPingResult");
    }

    /**
     * Packet type 0 lets sendWithType derive the type from the proto.
     */
    private void sendInternal(short code, short proto, byte[] body, boolean isWaitingResult, long timeout, String sessionId, ResultCallback callback) {
        sendWithType(code, proto, body, (byte) 0, isWaitingResult, timeout, sessionId, callback);
    }

    /**
     * No connection and unexpected exceptions close the connection with code 0, and codes 0 and 8
     * then get no callback. Oversize and queue failures use code 2 with no sequence, which
     * handleFailureWithSeq only logs, so the caller's callback is their only notice.
     */
    private void sendWithType(short code, short proto, byte[] body, byte packetType, boolean isWaitingResult, long timeout, String sessionId, ResultCallback callback) {
        try {
            if (!isConnected()) {
                IMException exception = new IMException(-3, "imPacket offer error: no connected");
                if (callback != null && !isHeartbeatCode(code)) {
                    callback.onError(proto, sessionId, exception);
                }
                Logger2.getInstance().logWithLocation(LOG_TAG, "send imPacket disconnect code：" + code + "，proto：" + proto);
                reportFailure(0,exception);
                return;
            }
            // Without an explicit packet type, derive it from the proto
            if (packetType == 0) {
                // Example: proto 21 maps to type 2 and proto 20 to type 3; protos not listed keep
                // type 0.
                switch (proto) {
                    case 20:
                        packetType = 3;
                        break;
                    case 21:
                    case 10:
                    case 13:
                    case 15:
                        packetType = 2;
                        break;
                    case 25:
                        packetType = 5;
                        break;
                    case 26:
                        packetType = 6;
                        break;
                }
            }
            IMPacket imPacket = new IMPacket(code, proto, packetType, body);
            // The session id and callback are attached only when a callback exists, so untracked
            // sends carry neither.
            if (callback != null) {
                imPacket.setSysId(sessionId);
                imPacket.setSendMessageCallback(callback);
            }
            if (imPacket.getPacketLength() > MAX_BODY_LENGTH) {
                IMException exception = new IMException(-4, "package is too large");
                if (callback != null) {
                    callback.onError(proto, sessionId, exception);
                }
                Logger2.getInstance().logWithLocation(LOG_TAG, "package to large code：" + code + "，proto：" + proto);
                handleFailure(false, 2,exception);
                return;
            }
            // The ack flag decides whether enqueuePacket also tracks the packet in pendingPackets;
            // a timeout of 0 leaves the packet's own timeout in place.
            imPacket.setNeedTimeoutAck(isWaitingResult);
            if (isWaitingResult && timeout != 0) {
                imPacket.setTimeout(timeout);
            }
            int offerState = enqueuePacket(imPacket);
            // Only result 16 counts as queued, and enableWrite is called only once the packet is
            // in the queue.
            if (offerState == 16) {
                Logger2.getInstance().logWithLocation(LOG_TAG, "offer imPacket success code：" + code + "，proto：" + proto);
                socketTransport.enableWrite();
            } else {
                IMException exception = new IMException(-6, "imPacket offer error: " + offerState);
                if (callback != null) {
                    callback.onError(proto, sessionId, exception);
                }
                Logger2.getInstance().logWithLocation(LOG_TAG, "offer imPacket fail code：" + code + "，proto：" + proto +
                        "，offerResult：" + offerState);
                handleFailure(false, 2,exception);
            }
        } catch (Exception e) {
            IMException exception = new IMException(-1001, e.getMessage());
            if (callback != null && !isHeartbeatCode(code)) {
                callback.onError(proto, sessionId, exception);
            }
            Logger2.getInstance().logWithLocation(LOG_TAG, "send data code：" + code + "，proto：" + proto + ",error: " +
                    CallSite.getStackTraceString(e));
            reportFailure(0,exception);
        }
    }

    // Returns 16 when queued, 17 for a missing queue or packet, 18 when the offer failed
    private int enqueuePacket(IMPacket packet) {
        if (sendQueue == null || packet == null || packet.getHeader() == null) {
            return 17;
        }
        int offerResult = 18;
        try {
            // Stamped before the offer, so the recorded send time includes any wait for a queue
            // slot.
            packet.setSendTime();
            // Blocks the caller up to 300 ms when all 16 slots are full; running out of time
            // returns 18.
            boolean success = sendQueue.offer(packet, 300, TimeUnit.MILLISECONDS);
            // Runs only when the offer succeeded.
            if (success) {
                trackPendingPacket(packet);
            }
            return success ? 16 : offerResult;
        } catch (InterruptedException e) {
            Logger2.getInstance().logWithLocation(LOG_TAG, "imPacket Exception:" + CallSite.getStackTraceString(e));
            return 18;
        }
    }

    /**
     * Only ack-waiting packets are tracked; a second packet with the same op sequence replaces the
     * first in the map.
     */
    private void trackPendingPacket(IMPacket packet) {
        if (packet != null && packet.isNeedTimeoutAck()) {
            pendingPackets.put(packet.getHeader().getOpSeq(), packet);
        }
    }

    /**
     * shutdown calls this with isForce true, the select loop with isForce false. Forced mode
     * removes every entry and, unless isClearPush, reports each without closing: the auth packet
     * (code 0) through callback code 1 to the dispatch callback and listener, others through code
     * 2 with no sequence, which is only logged.
     */
    private void checkHistoryTimeout(boolean isForce, boolean isClearPush) {
        if (pendingPackets == null || pendingPackets.size() < 1) {
            return;
        }
        for (Iterator<Integer> iterator = pendingPackets.keySet().iterator(); iterator.hasNext(); ) {
            Integer sequence = iterator.next();
            // A null key or packet is removed and the scan stops for this pass; the remaining
            // entries are checked on the next call.
            if (sequence == null) {
                iterator.remove();
                return;
            }
            IMPacket imPacket = pendingPackets.get(sequence);
            if (imPacket == null || imPacket.getHeader() == null) {
                iterator.remove();
                return;
            }
            Logger2.getInstance().logWithLocation(LOG_TAG, "checkHistoryPacketTimeout, queue size: " + pendingPackets.size() + ",from: " + isForce);
            if (isForce) {
                if (!isClearPush) {
                    handleFailure(false,imPacket.getHeader().getCode() == 0 ?
                            AUTH_CALLBACK_CODE : 2,new IMException(-1, "code = " + imPacket.getHeader().getCode()));
                }
                iterator.remove();
                continue;
            }
            if (imPacket.isSendTimeout()) {
                Logger2.getInstance().logWithLocation(LOG_TAG, "imPacket send timeout code: " + imPacket.getHeader().getCode() + ",proto: "
                        + imPacket.getHeader().getProto());
                // An auth timeout is removed and reported as a closing auth failure, and the scan
                // stops there.
                if (imPacket.getHeader().getCode() == 0) {
                    iterator.remove();
                    reportFailure(AUTH_CALLBACK_CODE,new IMException(-1, "auth timeout"));
                    return;
                }
                // handleFailureWithSeq finds the callback by looking up this sequence, so the
                // entry must be removed only afterwards.
                handleFailureWithSeq(false,2, new IMException(-1, "send timeout"), imPacket.getHeader().getOpSeq());
                iterator.remove();
            }
        }
    }

    /**
     * Transport errors are reported as connection failures that request a close.
     */
    @Override
    public void onError(int type, int errorCode, String message, String detail) {
        reportFailure(0, new IMException(errorCode, message, detail));
    }

    private void reportFailure(int callbackCode, IMException exception) {
        handleFailure(true, callbackCode, exception);
    }

    private void handleFailure(boolean closeConnection, int code, IMException exception) {
        handleFailureWithSeq(closeConnection, code, exception, -1);
    }

    /**
     * closeConnection applies only to codes 0 and 1. During a connection attempt (isReady) the
     * failure is dropped entirely; otherwise shutdown(true) runs before notifying. Codes 0 and 1
     * reach the dispatch callback and listener, code 2 reaches a packet callback only with a
     * sequence, and other codes are only logged.
     */
    private void handleFailureWithSeq(boolean closeConnection, int code, IMException exception, int sequence) {
        Logger2.getInstance().logWithLocation(LOG_TAG, "onFail " + (closeConnection ? "closeIM = true" : "closeIM = false") +
                ", callbackCode = " + code + ", exception = { " + exception + " }, seq = " + sequence);
        if (closeConnection && (code == AUTH_CALLBACK_CODE || code == 0)) {
            if (isReady()) {
                Logger2.getInstance().logWithLocation(LOG_TAG, "isConnectReset");
                return;
            }
            shutdown(true);
        }

        if (code == AUTH_CALLBACK_CODE || code == 0) {
            dispatchCallback.onException(code, exception);
            if (listener != null) {
                listener.onError(exception);
            }
        } else if (code == 2) {
            if (sequence != -1) {
                failPending(sequence, exception);
            }
        }
    }

    /**
     * Calls the pending packet's error callback without removing its entry; removal is left to the
     * caller.
     */
    private void failPending(int sequence, IMException exception) {
        notifyPacketCallback(sequence, false, 0, exception, 0);
    }

    /**
     * dispatchCallback gets each ack's code and sync key first. An auth ack then signals readiness
     * to the listener and stops; a send ack with a real sequence reaches the packet's callback.
     */
    private void handleAckResult(int callbackCode, long syncKey, long pendingSyncKey, int sequence) {
        dispatchCallback.onStatusTime(callbackCode, syncKey);
        if (callbackCode == AUTH_CALLBACK_CODE && listener != null) {
            listener.onReady();
            return;
        }
        if (callbackCode == 2 && sequence != -1) {
            notifyAckSuccess(sequence, syncKey, pendingSyncKey);
        }
    }

    /**
     * Code 0 is the auth packet and 8 the heartbeat built here; their callbacks are skipped on
     * connection and exception errors.
     */
    private boolean isHeartbeatCode(int code) {
        return code == 0 || code == 8;
    }

    private void notifyAckSuccess(int sequence, long syncKey, long pendingSyncKey) {
        notifyPacketCallback(sequence, true, syncKey, null, pendingSyncKey);
    }

    /**
     * Looks the entry up without removing it; a missing entry or callback makes this a no-op. On
     * failure the packet's proto is passed, or -1 when its header is missing.
     */
    private void notifyPacketCallback(int sequence, boolean success, long syncKey, IMException exception, long pendingSyncKey) {
        IMPacket pending = pendingPackets.get(sequence);
        if (pending != null && pending.getSendMessageCallback() != null) {
            if (success) {
                pending.getSendMessageCallback().onProgress(pending.getSysId(), syncKey, pendingSyncKey);
            } else {
                int proto = pending.getHeader() != null ? pending.getHeader().getProto() : -1;
                pending.getSendMessageCallback().onError(proto, pending.getSysId(), exception);
            }
        }
    }

    /**
     * Records a parse-error event: a 5-byte header read, for example, logs code -1, proto -1,
     * expected 16, actual 5. Nothing is closed here.
     */
    @Override
    public void onIntPacket(short code,
                            short proto, int expectedLength, int actualLength) {
        Logger2.getInstance().logWithLocation(LOG_TAG, "onHandleFail  code = " + code + ", proto = " + proto);
        Map<String, String> params = new HashMap<>();
        params.put("code", String.valueOf(code));
        params.put("proto", String.valueOf(proto));
        params.put("exceptLength", String.valueOf(expectedLength));
        params.put("actureLength", String.valueOf(actualLength));
        Logger2.getInstance().trackEvent("im_error_parse_body_error", params);
    }

    /**
     * Packets arriving through this callback are sent untracked.
     */
    @Override
    public void onBytesPacket(short code,
                              short proto, byte[] buf) {
        Logger2.getInstance().logWithLocation(LOG_TAG, "onSendPacket1 code: " + code);
        sendPacket(code, proto, buf);
    }

    /**
     * An ack by sequence is what clears a tracked packet from pendingPackets; a heartbeat ack also
     * resets the failure counter.
     */
    @Override
    public void onCodeAck(short code, int sequence) {
        if (code == 8) {
            heartbeatFailCount = 0;
        }
        removePending(sequence);

    }

    private void removePending(int sequence) {
        if (pendingPackets != null) {
            pendingPackets.remove(sequence);
        }
    }

    @Override
    public void onAuthAck(AuthAckBody authAck) {
        try {
            // Code 1 means success, and authenticated is set before readiness is signalled. Any
            // other code fails auth with callback code 1, closing the connection; Wire.get
            // substitutes the default when a field is absent.
            if (authAck.code == 1) {
                authenticated = true;
                Logger2.getInstance().logWithLocation(LOG_TAG, "onAuthResult success");
                handleAckResult(AUTH_CALLBACK_CODE, 0, Wire.get(authAck.timestamp, AuthAckBody.DEFAULT_TIMESTAMP), -1);
            } else {
                Logger2.getInstance().logWithLocation(LOG_TAG, "onAuthResult fail");
                reportFailure(AUTH_CALLBACK_CODE,new IMException(Wire.get(authAck.code, AuthAckBody.DEFAULT_CODE), "auth fail = " + Wire.get(authAck.err, "")));
            }
        } catch (Exception e) {
            Logger2.getInstance().logWithLocation(LOG_TAG, "onAuthResult error" + CallSite.getStackTraceString(e));
        }
    }

    /**
     * Code 1 passes the sync key and timestamp to the packet's callback as syncKey and
     * pendingSyncKey. Other codes fail that callback with the server's code and error text. The
     * pending entry is not removed here.
     */
    @Override
    public void onSendAck(int sequence, SendAckBody sendResult) {
        try {
            Logger2.getInstance().logWithLocation(LOG_TAG, "onSendResult code: " + sendResult.code);
            if (sendResult.code == 1) {
                handleAckResult(2, Wire.get(sendResult.syncKey, SendAckBody.DEFAULT_SYNCKEY), Wire.get(sendResult.timestamp,
                                SendAckBody.DEFAULT_TIMESTAMP), sequence);
            } else {
                handleFailureWithSeq(false,2,
                        new IMException(Wire.get(sendResult.code, SendAckBody.DEFAULT_CODE),
                                Wire.get(sendResult.err, ""), true),
                        sequence);
            }
        } catch (Exception e) {
            Logger2.getInstance().logWithLocation(LOG_TAG, "onSendResult error:" + CallSite.getStackTraceString(e));
        }
    }

    /**
     * Only type 1 is forwarded to the listener; other types are ignored.
     */
    @Override
    public void onAckWithTime(int type,
                              String sessionId, long timestamp, int proto) {
        if (listener != null && type == 1) {
            listener.onStatus(sessionId, timestamp, proto);
        }
    }

    /**
     * Routes a batch by type: 4 and 5 share onBidding, 3 and 6 share onLocations with the type
     * passed along, and any other type is dropped.
     */
    @Override
    public void onBatchAck(int type, List messages, String sessionId, int proto) {
        Logger2.getInstance().logWithLocation(LOG_TAG, "onReceiveMessage type:" + type + ", sid:" + sessionId + ", packageType:" + proto);
        if (listener != null) {
            switch (type) {
                case 0:
                    listener.onPush(messages);
                    break;
                case 1:
                    listener.onChat(messages, sessionId, proto);
                    break;
                case 9:
                    listener.onSCLocations(messages);
                    break;
                case 10:
                    listener.onOrderRefresh(messages);
                    break;
                case 4:
                case 5:
                    listener.onBidding(messages);
                    break;
                case 3:
                case 6:
                    listener.onLocations(type, messages, sessionId);
                    break;
            }
        }
    }

    /**
     * Builds one tracking row per bean. Sender fields come from the bean and the receiver cid from
     * the current config when present. The receiver package type is 0 when the app type is 1 and 1
     * otherwise, and the timestamp is the current time.
     */
    @Override
    public void onMessage(TouchRateBean touchRateBean) {
        if (touchRateBean == null) {
            return;
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("sender_cid", touchRateBean.getSenderCid());
        contentValues.put("sender_pkgType", touchRateBean.getSenderPackageType());
        if (config != null) {
            contentValues.put("receiver_cid", config.getCid());
        }
        contentValues.put("receiver_pkgType", Logger2.getAppType() == 1 ? 0 : 1);
        contentValues.put("logicCode", touchRateBean.getLogicCode());
        contentValues.put("syncKey", touchRateBean.getSyncKey());
        contentValues.put("endSyncKey", touchRateBean.getEndSyncKey());
        contentValues.put("timestamp", System.currentTimeMillis());
        contentValues.put("EVENT", "hckd_all_im_syncret");
        Logger2.getInstance().insertTrack(contentValues);
    }
}
