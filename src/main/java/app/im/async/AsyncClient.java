/*
 * Runs one IM connection. A worker thread (run) connects the socket, then loops on select,
 * checking for timed-out requests and sending heartbeats on each round. Outgoing packets are built
 * in doSendPacket and offered to a bounded queue. Those that need an ack are also recorded in
 * pendingPackets by op sequence, and the queue is drained when the socket becomes writable.
 * Incoming data is read as a 16-byte header plus a body and handed to the packet dispatcher.
 * Results flow through handleAck and handleFailure to the resolver, the listener and each packet's
 * ResultCallback, and any failure that closes the link clears the queue, the pending map and the
 * auth flag.
 */
package app.im.async;

import android.content.Context;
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
import h.f.e.api.PacketHandler;
import h.f.e.api.SocketListener;
import h.f.e.api.SocketTransport;
import app.im.log.Logger2;
import app.im.log.TouchRateBean;
import app.im.core.util.CallSite;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 封装im消息，提高通讯功能
 */
public class AsyncClient implements Runnable, SocketListener, PacketHandler, ImClient {
    /**
     * socket对象
     */
    public SocketTransport socket;
    /**
     * im参数
     */
    public IMConfig config;
    /**
     * im回调接口
     */
    public IMListener listener;
    /**
     * 消息发送队列
     */
    public ArrayBlockingQueue<IMPacket> sendQueue;

    /**
     * 待确认消息队列
     */
    public ConcurrentHashMap<Integer, IMPacket> pendingPackets;

    /**
     * Keyed store created with the config's cid as prefix; it is shared with the dispatcher,
     * re-prefixed by configure and pruned by sendAuth(String).
     */
    public TimestampStore sysIdStore;
    /**
     * 处理收到消息
     */
    public app.im.async.PacketHandler packetDispatcher;
    /**
     * 重试次数
     */
    public final int maxRetryCount = 3;
    /**
     * 最大包体长度
     */
    public final int maxPacketSize = 1024 * 1024;
    /**
     * 消息默认超时时间
     */
    public final long sendTimeoutMillis = 10 * 1000;
    /**
     * 连接重试次数
     */
    public final int connectionRetries = 1;
    /**
     * 上次发送心跳的时间
     */
    public volatile long lastHeartbeatTime;
    /**
     * socket轮训超时时间
     */
    public long selectTimeoutMillis = 1000 * 10;
    /**
     * 停止状态
     */
    public volatile boolean stopped = false;
    /**
     * 是否已连接
     */
    public volatile boolean connected = false;
    /**
     * 连接调度器
     */
    public ClientCallback resolver;

    /**
     * 是否已经鉴权
     */
    public volatile boolean authenticated = false;

    /**
     * 心跳丢包个数
     */
    public int heartbeatMisses;
    /**
     * Kept from the constructor; no method here reads it.
     */
    public Context context;

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param config   im参数
     * @param resolver 连接调度器
     * @param listener im上层回调
     */
    public AsyncClient(Context context, IMConfig config, ClientCallback resolver, IMListener listener) {
        this.config = config;
        this.listener = listener;
        // The socket takes the config's address at construction; connectTo changes it later.
        socket = new SocketConnectionImpl(config.getIp(), config.getPort(), this);
        // Capacity 16: when it is full, enqueuePacket waits up to 300 ms for room and then the
        // send fails with code -6.
        sendQueue = new ArrayBlockingQueue<IMPacket>(16);
        pendingPackets = new ConcurrentHashMap<Integer, IMPacket>();
        sysIdStore = new TimestampStore(config.getCid());
        // The dispatcher gets this client and the same store, so both work with one cid prefix.
        packetDispatcher = new app.im.async.PacketHandler(this, sysIdStore);
        this.resolver = resolver;
        this.context = context;
        Logger2.getInstance().logInfo("CoreIM", "AsyncClient init.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void configure(IMConfig config) {
        this.config = config;
        // Only the config and the store prefix change here; the socket keeps its address until
        // connectTo is called.
        sysIdStore.setPrefix(config.getCid());
        Logger2.getInstance().logInfo("CoreIM", "AsyncClient setImConfig:" + config.toString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void connectTo(String address, int port) {
        config.setIp(address);
        config.setPort(port);
        // The config is updated even when there is no socket.
        if (socket != null) {
            socket.updateAddress(address, port);
        }
        Logger2.getInstance().logInfo("AsyncClient", "updateIpAndPort:" + config.toString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isStarted() {
        // Reports the socket's connecting state, not whether authentication finished; isRunning
        // covers that.
        return socket.isConnecting();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isRunning() {
        // True only after a successful auth ack, while both the connected flag and the socket
        // agree the link is up.
        return authenticated && isConnected();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void sendAuth(String tag) {
        // Sends no packet; it only asks the store to remove entries by the given tag part.
        if (null != sysIdStore) {
            sysIdStore.removeByKeyPart(tag);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onMessage(TouchRateBean params) {

    }

    /**
     * 发送鉴权包
     */
    private void sendAuth() {
        Logger2.getInstance().logInfo("CoreIM", "im 开始鉴权.");
        // A missing cid, key or auth type fails with -100 and closes the connection as an auth
        // failure (callback code 1).
        if (TextUtils.isEmpty(config.getCid())
            || TextUtils.isEmpty(config.getKey())
            || config.getAuthType() == null) {
            closeOnFailure(1, new IMException(-100, "auth fail, param error = " + config.toString()));
        } else {
            AuthBody authBody = new AuthBody.Builder()
                                    .cid(config.getCid())
                                    .key(config.getKey())
                                    .authType(config.getAuthType().ordinal())
                                    .appVersion(config.getToken())
                                    .build();
            // Code 0 marks this as the auth packet, which checkTimeouts treats as an auth timeout
            // if no ack arrives. It needs an ack, and no explicit timeout is passed, so the packet
            // keeps its own default.
            sendPacket((short) 0, (short) 22, AuthBody.ADAPTER.encode(authBody), "auth", new ResultCallback() {
                @Override
                public void onProgress(String sysId, long syncKey, long serverTime) {
                    // do nothing
                }

                @Override
                public void onError(int proto, String sysId, IMException e) {
                    Logger2.getInstance().logInfo("message", "auth onSendFailed, don't added to the queue " + e.getMessage());

                    // Any send error on auth closes the connection as an auth failure.
                    closeOnFailure(1, e);
                }
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isConnected() {
        return connected && socket.isConnected();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onConnected() {
        // The flag must be set before sendAuth, because doSendPacket refuses to send and closes
        // unless isConnected is true.
        connected = true;
        sendAuth();
    }

    /**
     * 建立连接，然后循环处理socket事件、消息超时和心跳
     */
    public void run() {
        if (!isConnected()) {
            // A return of 16 from connect() counts as success; any other value leaves connected
            // false.
            connected = socket.connect() == 16;
        }

        if (!connected) {
            Logger2.getInstance().logInfo("CoreIM", "AsyncClient connect failed");
            // Reports -10 with callback code 0, which closes and notifies the listener.
            closeOnFailure(0, new IMException(-10, "connect timeout  "));
        } else {
            // close and resetState set stopped, so it is cleared here; otherwise a restart after
            // close would leave the loop at once.
            stopped = false;
            while (!stopped) {
                // select waits up to selectTimeoutMillis (10 s by default); a false return closes
                // the connection and ends this thread.
                if (!socket.select(selectTimeoutMillis)) {
                    Logger2.getInstance().logInfo("CoreIM", "AsyncClient connect failed,time out...");
                    closeOnFailure(0, new IMException(-10, "selector is closed"));
                    Logger2.getInstance().logInfo("im", "im thread terminate ;thread name = " + Thread.currentThread().getName());
                    break;
                }

                // These run once per select round, so an idle link checks timeouts and heartbeats
                // only about every selectTimeoutMillis.
                checkTimeouts(false);
                sendHeartbeat();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onWritable() {
        // Called on a writable event; it drains the whole send queue.
        writePackets();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReadable() {
        receiveData();
    }

    /**
     * 接收数据包
     */
    private void receiveData() {
        Logger2.getInstance().logInfo("CoreIM", "AsyncClient start receive");
        // Reads the fixed 16-byte header first, because the body length comes from it.
        byte[] headerBytes = socket.readBytes(16);
        // A null or empty read is ignored without closing.
        if (headerBytes != null && headerBytes.length > 0) {
            // 头部长度不符，上报解析错误
            if (headerBytes.length != 16) {
                // A short header is reported for tracking and closes the connection.
                onIntPacket((short) - 1, (short) - 1, 16, headerBytes.length);
                closeOnFailure(0, new IMException(-7, "header length error"));
                return;
            }

            Header header = new Header(headerBytes);

            // Accepted body lengths are 0 to 1,048,576 bytes inclusive; the other two branches
            // below close with -7.
            if (header.getBodyLength() >= 0 && header.getBodyLength() <= maxPacketSize) {
                // check header magic number
                // in case of header parse error.
                char headerMagic = 66;
                // A magic mismatch is reported with callback code 3, which neither closes the link
                // nor reaches the listener; only the resolver is told.
                if (header.getMagic() == headerMagic) {
                    // Reads exactly the length the header gives; a null result closes the
                    // connection with -9.
                    byte[] body = socket.readBytes(header.getBodyLength());
                    if (body == null) {
                        // critical error
                        closeOnFailure(0, new IMException(-9, "body is null"));
                    } else {
                        IMPacket packet = new IMPacket(header, body);
                        packetDispatcher.handlePacket(packet);
                    }
                } else {
                    handleFailureNoSeq(false, 3, new IMException(-8, "magic number error = " + (int) header.getMagic()));
                }
            } else if (header.getBodyLength() < 0) {
                closeOnFailure(0, new IMException(-7, "receive null"));
            } else if (header.getBodyLength() > maxPacketSize) {
                closeOnFailure(0, new IMException(-7, "packet body is too large, length = " + header.getBodyLength()));
            }
        }
    }

    /**
     * 发送心跳检测数据包
     */
    private void sendHeartbeat() {
        // Example: with heartbeatFreq 30, a heartbeat goes out once 30,000 ms have passed since
        // lastHeartbeatTime. lastHeartbeatTime starts at 0, so the first round after auth sends
        // one at once.
        if (connected && authenticated && System.currentTimeMillis() - lastHeartbeatTime >= (long) (config.getHeartbeatFreq() * 1000)) {
            // Heartbeat is code 8, proto 8, with no body and an ack required; a code-8 ack in
            // onCodeAck resets heartbeatMisses.
            sendPacket((short) 8, (short) 8, null, "heartBeat", new ResultCallback() {
                @Override
                public void onProgress(String sysId, long syncKey, long serverTime) {
                    // do nothing
                }

                @Override
                public void onError(int proto, String sysId, IMException e) {
                    // Counts errors since the last code-8 ack; example: 1 and 2 keep the link, and
                    // the third (maxRetryCount) closes it with -1 as a connection failure.
                    heartbeatMisses++;
                    if (heartbeatMisses >= maxRetryCount) {
                        Logger2.getInstance().logInfo("message", "heartbeat onSendFailed" + e.getMessage());

                        closeOnFailure(0, new IMException(-1, "heartbeat timeout"));
                    }
                }
            });
        }
    }

    /**
     * 弹出要发送的包
     */
    private IMPacket pollPacket() {
        if (sendQueue != null) {
            // Non-blocking poll; returns null when the queue is empty.
            return sendQueue.poll();
        }

        return null;
    }

    /**
     * 把数据包发送出去
     */
    private void writePackets() {
        Logger2.getInstance().logInfo("CoreIM", "AsyncClient start writePacket");
        IMPacket packet = pollPacket();

        // Writes every queued packet in order, passing the header code along with the bytes.
        while (packet != null) {
            socket.writeBytes(packet.toBytes(), packet.getHeader().getCode());
            packet = pollPacket();
        }

        socket.read();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() {
        Logger2.getInstance().logInfo("CoreIM", "开始关闭 im.");
        // Reports every pending packet before the map is cleared below. Auth packets (code 0)
        // reach the listener as callback code 1; the others reach only the resolver, because no
        // seq is passed.
        checkTimeouts(true);

        // Setting stopped ends the run loop after its current round.
        stopped = true;
        connected = false;
        socket.close();
        // resetState also clears authenticated and empties the queue and the pending map, so
        // nothing queued before close is written later.
        resetState();
    }

    /**
     * 发送无需回执的数据包
     */
    public void sendNoAck(short code, short proto, byte[] bytes) {
        // With needAck false, the packet never enters pendingPackets, so it cannot time out and
        // gets no result callback.
        sendPacket(code, proto, bytes, false, 0, "", null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void sendPacket(short code, short proto, byte[] body, String sysId, ResultCallback callback) {
        // Packets sent here need an ack; a timeout of 0 leaves the packet's default timeout.
        sendPacket(code, proto, body, true, 0, sysId, callback);
    }

    // ---------------自定义协议实现-------
    /**
     * {@inheritDoc}
     */
    @Override
    public void onCodeAck(short code, int seq) {
        // Code 8 is the heartbeat code sendHeartbeat uses; its ack clears the miss count.
        if (code == 8) {
            heartbeatMisses = 0;
        }

        // An ack of any code removes the packet from pendingPackets, so it can no longer time out.
        removePending(seq);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onIntPacket(short proto, short code, int expectLen, int actureLen) {
        Logger2.getInstance().log("body parse fail  code = " + proto + ", proto = " + code);

        Map<String, String> params = new HashMap<String, String>();
        params.put("code", String.valueOf(proto));
        params.put("proto", String.valueOf(code));
        params.put("exceptLength", String.valueOf(expectLen));
        params.put("actureLength", String.valueOf(actureLen));
        // Records the length mismatch as a tracking event with the expected and actual lengths.
        Logger2.getInstance().trackEvent("im_error_parse_body_error", params);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSendAck(int seq, SendAckBody ackBody) {
        try {
            Logger2.getInstance().logInfo("CoreIM", "AsyncClient  onSendResult");
            // Code 1 is success; a missing syncKey or timestamp falls back to the message
            // defaults.
            if (ackBody.code == 1) {
                handleAck(2, Wire.get(ackBody.syncKey, SendAckBody.DEFAULT_SYNCKEY), Wire.get(ackBody.timestamp, SendAckBody.DEFAULT_TIMESTAMP), seq);
            } else {
                // Any other code fails the callback for this seq with the server's code and error
                // text, without closing.
                handleFailure(false, 2, new IMException(Wire.get(ackBody.code, SendAckBody.DEFAULT_CODE), Wire.get(ackBody.err, ""), true), seq);
            }
        } catch (Exception e) {
            // Errors from decoding or callbacks are only logged; they do not close the connection.
            e.printStackTrace();
            Logger2.getInstance().logInfo("CoreIM", "AsyncClient sendResult 出错:" + e.toString() + CallSite.stackTraceOf(e));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRawPacket(short code, short proto, byte packageType, byte[] body) {
        // Forwards with the caller's package type, so the proto-based mapping in doSendPacket
        // applies only if that type is 0; no ack is tracked.
        doSendPacket(code, proto, body, packageType, false, 0, "", null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBytesPacket(short code, short proto, byte[] body) {
        Logger2.getInstance().logInfo("CoreIM", "AsyncClient  onSendPacket");
        // Sent without ack tracking.
        sendNoAck(code, proto, body);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAuthAck(AuthAckBody authAckBody) {
        try {
            Logger2.getInstance().logInfo("CoreIM", "AsyncClient  onAuthResult");
            // Only code 1 sets authenticated, which enables heartbeats and makes isRunning true;
            // seq -1 means no per-packet callback.
            if (authAckBody.code == 1) {
                // 标记已鉴权
                authenticated = true;
                handleAck(1, 0, Wire.get(authAckBody.timestamp, AuthAckBody.DEFAULT_TIMESTAMP), -1);
            } else {
                // Any other code closes the connection as an auth failure with the server's code
                // and error text.
                closeOnFailure(1, new IMException(Wire.get(authAckBody.code, AuthAckBody.DEFAULT_CODE), "auth fail = " + Wire.get(authAckBody.err, "")));
            }
        } catch (Exception e) {
            e.printStackTrace();

            Logger2.getInstance().logInfo("CoreIM", "AsyncClient 鉴权结果回调出错，error:" + e.toString() + CallSite.stackTraceOf(e));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBatchAck(int type, List locationList, String sysId, int packageType) {
        Logger2.getInstance().logInfo("CoreIM", "AsyncClient 收到消息,type:" + type + ",sid:" + sysId + ",packageType:" + packageType);

        // Without a listener, received messages are dropped after logging.
        if (listener == null) {
            return;
        }

        // Types 3 and 6 share onLocations and get the type passed along; 4 and 5 share onBidding;
        // other types are ignored.
        switch (type) {
            case 1:
                listener.onChat(locationList, sysId, packageType);
                break;

            case 3:
            case 6:
                listener.onLocations(type, locationList, sysId);
                break;

            case 0:
                listener.onPush(locationList);
                break;

            case 4:
            case 5:
                listener.onBidding(locationList);
                break;

            case 9:
                listener.onSCLocations(locationList);
                break;

            case 10:
                listener.onOrderRefresh(locationList);
                break;

            default:
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAckWithTime(int type, String sysId, long serverTime, int packageType) {
        // Only type-1 status acks reach the listener.
        if (listener != null && type == 1) {
            // 状态回调，更新本地时间
            listener.onStatus(sysId, serverTime, packageType);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onError(int type, int errCode, String errMsg, String exceptionStr) {
        // Every reported socket error closes the connection as a connection failure (callback code
        // 0); the type argument is not used.
        closeOnFailure(0, new IMException(errCode, errMsg, exceptionStr));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String resolveHost(String host) {
        return resolver.lookup(host);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDisconnect() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onUnresolvedHost(String host) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reconnect() {
    }

    /**
     * 将发送带回应的数据包放到请求队列
     */
    private void trackPending(IMPacket packet) {
        // Only packets needing an ack are tracked, keyed by op sequence; a later packet with the
        // same sequence replaces the earlier one.
        if (packet != null && packet.isNeedTimeoutAck()) {
            pendingPackets.put(packet.getHeader().getOpSeq(), packet);
        }
    }

    /**
     * 加入到消息队列
     */
    private boolean enqueuePacket(IMPacket packet) {
        if (sendQueue == null || packet == null || packet.getHeader() == null) {
            return false;
        }

        try {
            // The send time is stamped before the offer, so the timeout clock includes any wait
            // for room in the queue.
            packet.setSendTime();
            boolean result = sendQueue.offer(packet, 300L, TimeUnit.MILLISECONDS);
            if (result) {
                // A packet is tracked only after a successful offer, so a rejected one never times
                // out later.
                trackPending(packet);
            }
            return result;
        } catch (InterruptedException e) {
            // An interrupt while waiting is logged and treated as a failed enqueue.
            e.printStackTrace();
            Logger2.getInstance().logInfo("CoreIM", "AsyncClient im 包入队发生异常:" + CallSite.stackTraceOf(e));
        }
        return false;
    }

    /**
     * 重置状态
     */
    private void resetState() {
        stopped = true;
        authenticated = false;
        connected = false;
        sendQueue.clear();
        pendingPackets.clear();
    }

    /**
     * 发送自定义协议到队列
     */
    private void doSendPacket(short code, short proto, byte[] body, byte packageType, boolean needAck, long timeout, String sysId, ResultCallback callback) {
        try {
            Logger2.getInstance().logInfo("CoreIM", "AsyncClient start send data");
            if (isConnected()) {
                if (code == 8 && proto == 8) {
                    // The heartbeat time is recorded as soon as a heartbeat is attempted, even if
                    // the enqueue below fails.
                    lastHeartbeatTime = System.currentTimeMillis();
                }

                // 未指定包类型时按协议号决定
                if (packageType == 0) {
                    // Example: proto 21 with type 0 becomes type 2; a proto not listed keeps type
                    // 0.
                    if (proto == 20) {
                        packageType = 3;
                    } else if (proto == 21 || proto == 10 || proto == 13 || proto == 15) {
                        packageType = 2;
                    } else if (proto == 25) {
                        packageType = 5;
                    } else if (proto == 26) {
                        packageType = 6;
                    }

                }
                IMPacket packet = new IMPacket(code, proto, packageType, body);
                // The sys id and callback are attached only when a callback exists.
                if (callback != null) {
                    packet.setSysId(sysId);
                    packet.setSendMessageCallback(callback);
                }

                // An oversize packet fails with -4 without closing.
                if (packet.getPacketLength() > maxPacketSize) {
                    IMException im = new IMException(-4, "package is too large");
                    if (callback != null) {
                        callback.onError(proto, sysId, im);
                    }

                    // The callback was already told directly, and seq -1 keeps handleFailure from
                    // calling it again; here only the resolver hears of it.
                    handleFailureNoSeq(false, 2, im);
                    return;
                }
                packet.setNeedTimeoutAck(needAck);

                // A timeout of 0 keeps the packet's own default.
                if (needAck && timeout != 0) {
                    packet.setTimeout(timeout);
                }

                if (enqueuePacket(packet)) {
                    // Enables write interest on the socket so the queued packet can be written.
                    socket.enableWrite();
                } else {
                    // The queue stayed full for 300 ms or the wait was interrupted: fails with -6
                    // without closing.
                    IMException im = new IMException(-6);
                    if (callback != null) {
                        callback.onError(proto, sysId, im);
                    }

                    handleFailureNoSeq(false, 2, im);
                }
            } else {
                // Sending while not connected fails with -3 and also closes, resetting all state.
                IMException im = new IMException(-3);
                if (callback != null) {
                    callback.onError(proto, sysId, im);
                }

                closeOnFailure(0, im);
            }
        } catch (Exception e) { // 网络通信异常
            e.printStackTrace();
            // Any other exception fails with -1001 and closes the connection.
            IMException im = new IMException(-1001, e.getMessage());
            if (callback != null) {
                callback.onError(proto, sysId, im);
            }

            closeOnFailure(0, im);
            Logger2.getInstance().logInfo("CoreIM", "AsyncClient 发送消息发送异常:" + CallSite.stackTraceOf(e));
        }

        Logger2.getInstance().logInfo("CoreIM", "AsyncClient start send data end");
    }

    /**
     * 发送自定义协议到队列
     */
    private void sendPacket(short code, short proto, byte[] body, boolean needAck, long timeout, String sysId, ResultCallback callback) {
        doSendPacket(code, proto, body, (byte) 0, needAck, timeout, sysId, callback);
    }

    /**
     * 移除待确认的消息
     */
    private void removePending(int seq) {
        if (pendingPackets != null) {
            pendingPackets.remove(seq);
        }
    }

    /**
     * 处理消息超时
     */
    private void checkTimeouts(boolean closeIM) {
        // Nothing to do when no packet awaits an ack.
        if (pendingPackets == null || pendingPackets.size() < 1) {
            return;
        }

        // ConcurrentHashMap iterators are weakly consistent, so acks removing entries during the
        // scan do not throw.
        Iterator<Integer> iterator = pendingPackets.keySet().iterator();

        while (iterator.hasNext()) {
            Integer seq = iterator.next();
            // A null key or a packet removed between next and get stops the whole scan; the
            // remaining packets wait for the next round.
            if (seq == null) {
                break;
            }

            IMPacket pkt = pendingPackets.get(seq);
            if (pkt == null || pkt.getHeader() == null) {
                break;
            }

            if (closeIM) {
                // Code 0 is auth and is reported as callback code 1; everything else as code 2.
                int callbackCode = pkt.getHeader().getCode() == 0 ? 1 : 2;
                handleFailureNoSeq(false, callbackCode, new IMException(-1, "head code = " + pkt.getHeader().getCode() + " timeout"));
            } else {
                if (pkt.isSendTimeout()) {
                    Logger2.getInstance().logInfo("message", "request timeout, code = " + seq + " and " + pkt.getHeader().getCode() + ", proto = " + pkt.getHeader().getProto());

                    // An auth timeout closes the connection, which clears pendingPackets, so the
                    // scan must stop here.
                    if (pkt.getHeader().getCode() == 0) {
                        closeOnFailure(1, new IMException(-1, "auth timeout"));
                        break;
                    } else {
                        // handleFailure runs before the remove, because notifyFailure finds the
                        // callback through pendingPackets; removing first would drop the callback.
                        handleFailure(false, 2, new IMException(-1, "send timeout"), pkt.getHeader().getOpSeq());
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * 发送消息回调成功
     */
    private void notifySendSuccess(int seq, long syncKey, long serverTime) {
        notifySendResult(seq, true, syncKey, null, serverTime);
    }

    /**
     * 发送消息回调失败
     */
    private void notifyFailure(int seq, IMException imException) {
        notifySendResult(seq, false, 0, imException, 0);
    }

    /**
     * 发送消息回调
     */
    private void notifySendResult(int seq, boolean succeed, long syncKey, IMException imException, long serverTime) {
        // Callbacks are found only through pendingPackets, so a packet already removed, or sent
        // without ack, gets no callback; the entry is not removed here.
        IMPacket pkt = pendingPackets.get(seq);
        if (pkt != null && pkt.getSendMessageCallback() != null) {
            if (succeed) {
                pkt.getSendMessageCallback().onProgress(pkt.getSysId(), syncKey, serverTime);
            } else {
                // A packet without a header reports proto -1.
                pkt.getSendMessageCallback().onError(pkt.getHeader() != null ? pkt.getHeader().getProto() : -1, pkt.getSysId(), imException);
            }
        }
    }

    /**
     * 关闭连接并处理异常
     */
    private void closeOnFailure(int callbackCode, IMException imException) {
        // Callback code 0 is a connection failure, 1 an auth failure and 2 a per-message failure.
        handleFailureNoSeq(true, callbackCode, imException);
    }

    /**
     * 处理无请求的异常
     */
    private void handleFailureNoSeq(boolean closeIM, int callbackCode, IMException exception) {
        handleFailure(closeIM, callbackCode, exception, -1);
    }

    /**
     * 处理异常
     */
    private void handleFailure(boolean closeIM, int callbackCode, IMException exception, int seq) {
        Logger2.getInstance().logInfo("message", "onFail, " + (closeIM ? "closeIM" : "") + ", callbackCode = " + callbackCode + ", exception = " + exception + ", seq = " + seq);
        //  重置当前的连接状态
        if (closeIM) {
            // Closing comes before any notification, so the resolver and listener see the
            // connection already reset.
            close();
        }

        // The resolver hears of every failure, whatever the callback code.
        resolver.onException(callbackCode, exception);

        // 鉴权异常，连接异常,回调鉴权结果
        if (callbackCode == 1 || callbackCode == 0) {
            if (listener != null) {
                listener.onError(exception);
            }
        } else if (callbackCode == 2) {
            // 回复消息错误回调
            if (seq != -1) {
                // Only callback code 2 with a real seq reaches a packet's callback; code 3 and
                // other values stop at the resolver.
                notifyFailure(seq, exception);
            }
        }
    }

    /**
     * 处理回调
     */
    private void handleAck(int callbackCode, long syncKey, long serverTime, int seq) {
        // 通知调度器状态与时间
        resolver.onStatusTime(callbackCode, syncKey);

        // 鉴权的结果
        if (callbackCode == 1) {
            // A successful auth calls onReady and returns; if there is no listener, it falls
            // through, and its seq of -1 skips the packet step.
            if (listener != null) {
                listener.onReady();
                return;
            }
        }
        // A seq of -1 means there is no packet callback to notify.
        if (seq != -1) {
            // 消息发送响应
            notifySendSuccess(seq, syncKey, serverTime);
        }
    }
}
