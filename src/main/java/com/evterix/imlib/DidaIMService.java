/*
 * Runs the IM connection as an Android bound service and lets other processes control it and
 * receive its traffic over Binder. Binder control calls only post messages to a main-looper
 * Handler, so changes to the config, closes and foreground changes run on one thread in the order
 * they arrive. Outgoing chat, sync, ETA, refresh and location data are encoded by the IMSession
 * writer and sent through the single connection. Incoming traffic reaches the IMListener methods,
 * is converted to entity lists and broadcast to the remote callback lists that clients fill
 * through CallbackRegister; one lock guards every list. imCallback reacts to connect and auth
 * results by resetting or advancing reconnectCount and scheduling reconnectTask or checkHostTask.
 * A config has to be set before any connect can succeed.
 */
package com.evterix.imlib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.im.aidl.CallbackRegister;
import app.im.aidl.ConnectCallback;
import app.im.aidl.DnsCallback;
import app.im.aidl.IMHelper;
import app.im.aidl.IMListener;
import app.im.aidl.IMManager;
import app.im.aidl.MessageCallback;
import app.im.aidl.MessageDispatcher;
import app.im.aidl.IMSession;
import app.im.aidl.ResultCallback;

import app.im.async.AsyncClient;
import app.im.async.SocketDispatcher;

import app.im.log.Logger2;

import app.im.core.util.CallSite;
import app.booster.NamedThread;

import h.f.e.api.ClientCallback;
import h.f.e.api.ImClient;

import com.evterix.imlib.entity.IMBiddingEntity;
import com.evterix.imlib.entity.IMChatEntity;
import com.evterix.imlib.entity.IMETAEntity;
import com.evterix.imlib.entity.IMLocEntity;
import com.evterix.imlib.entity.IMPushEntity;
import com.evterix.imlib.entity.IMRefreshEntity;
import com.evterix.imlib.impl.IMException;
import com.evterix.imlib.impl.impacket.BiddingWrapper;
import com.evterix.imlib.impl.impacket.ChatSendBody;
import com.evterix.imlib.impl.impacket.ChatWrapper;
import com.evterix.imlib.impl.impacket.LocSendBody;
import com.evterix.imlib.impl.impacket.LocWrapper;
import com.evterix.imlib.impl.impacket.OrderRefreshBody;
import com.evterix.imlib.impl.impacket.OrderRefreshWrapper;
import com.evterix.imlib.impl.impacket.PushWrapper;
import com.evterix.imlib.impl.impacket.RsendBody;
import com.evterix.imlib.impl.impacket.SCLocSendBody;
import com.evterix.imlib.impl.impacket.SCLocWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * imservice
 */

public class DidaIMService extends Service implements IMListener {

    public static final String TAG = "DidaIMService";
    /**
     * Codes for the messages the handler below handles. Binder calls only post these codes, so
     * each connection change runs on the main looper in the order the calls were posted.
     */
    public  final int MSG_CONNECT=1,MSG_UPDATE_CONFIG=2, MSG_CLOSE=3, MSG_CLOSE_AND_STOP=4, MSG_START_FOREGROUND=5, MSG_STOP_FOREGROUND=6,MSG_HOST_LOST=7;
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger2.getInstance().logInfo(TAG, "DidaImService handleMessage ");
            // Each case is a full action. Binder callers remove any queued message with the same
            // code before posting, so a burst of identical requests runs once.
            switch (msg.what) {
                case MSG_CONNECT:
                    Logger2.getInstance().logWithLocation(TAG, "handleMessage connect ");
                    // connect() goes through all of connectIm's guards, so this does nothing but
                    // track a reject when there is no config, no network or the service is
                    // destroyed.
                    connect();
                    break;
                case MSG_UPDATE_CONFIG:
                    // A message whose obj is null or not an IMConfig changes nothing and leaves
                    // the current config in place.
                    if (msg.obj instanceof IMConfig) {
                        Logger2.getInstance().logWithLocation(TAG, "handleMessage updateconfig ");
                        imConfig = (IMConfig) msg.obj;
                        // A config that arrives before the first connect is only stored. connectIm
                        // later builds the connection from it.
                        if (imConnection != null) {
                            imConnection.configure(imConfig);
                        }
                    }
                    break;
                case MSG_CLOSE:
                    // imConfig is cleared before closing. Any reconnectTask or connectIm that
                    // still runs then stops on the null config instead of opening the connection
                    // again.
                    imConfig = null;
                    handler.removeCallbacks(reconnectTask);
                    closeIm();
                    Logger2.getInstance().logWithLocation(TAG, "handleMessage close im ");
                    break;
                case MSG_CLOSE_AND_STOP:
                    // arg1 is 1 only when setLogEnabled was called with true. That value also ends
                    // the process below.
                    boolean exit = msg.arg1 == 1;
                    imConfig = null;
                    handler.removeCallbacks(reconnectTask);
                    closeIm();
                    stopSelfAndForeground();
                    // System.exit does not return, so in this branch the closing log line below is
                    // never written.
                    if (exit) {
                        System.exit(0); // 杀死进程
                    }
                    Logger2.getInstance().logWithLocation(TAG, "handleMessage close and stop ");
                    break;
                case MSG_START_FOREGROUND:
                    startForegroundNotification();
                    Logger2.getInstance().logWithLocation(TAG, "handleMessage set foreground service ");
                    break;
                case MSG_STOP_FOREGROUND:
                    // A failure of stopForeground is only logged, so the handler keeps working.
                    try {
                        stopForeground(true);
                        Logger2.getInstance().logWithLocation(TAG, "handleMessage stopForeground ");
                    } catch (Exception e) {
                        Logger2.getInstance().logWithLocation(TAG, "handleMessage stopForeground ,error:" + e.toString());
                    }
                    break;
                case MSG_HOST_LOST:
                    // Posted when a registered MessageDispatcher's process dies. The connection is
                    // closed and the config dropped just as for MSG_CLOSE, and hostLost stays true
                    // until a dispatcher is added again.
                    imConfig = null;
                    handler.removeCallbacks(reconnectTask);
                    closeIm();
                    hostLost = true;
                    Logger2.getInstance().logWithLocation(TAG, "oh my god lost host wait reconnect and start check Host Task @_@");
            }
        }
    };
    /**
     * Zero-length array used only as a monitor. Every register, unregister and broadcast on the
     * four callback lists holds it, because a RemoteCallbackList allows only one
     * beginBroadcast/finishBroadcast pair at a time.
     */
    public final byte[] lock = new byte[0];
    public RemoteCallbackList<ConnectCallback> connectCallbacks = new RemoteCallbackList<>();
    /**
     * This is the only list that reacts when a client dies. Losing a dispatcher posts
     * MSG_HOST_LOST, which shuts the connection down.
     */
    public RemoteCallbackList<MessageDispatcher> messageDispatchers = new RemoteCallbackList<MessageDispatcher>() {
        @Override
        public void onCallbackDied(MessageDispatcher callback) {
            super.onCallbackDied(callback);
            handler.sendEmptyMessage(MSG_HOST_LOST);
        }
    };
    public RemoteCallbackList<MessageCallback> messageCallbacks = new RemoteCallbackList<>();
    public RemoteCallbackList<DnsCallback> dnsCallbacks = new RemoteCallbackList<>();
    /**
     * Built once by connectIm and reused after that. It is volatile so that binder threads that
     * check isConnected or send packets see the newest instance.
     */
    public volatile ImClient imConnection;
    /**
     * Set only by MSG_UPDATE_CONFIG and cleared by close, close-and-stop and host loss.
     * reconnectTask also writes a replacement address into this object.
     */
    public volatile IMConfig imConfig;
    /**
     * True after onDestroy and reset by onStartCommand. connectIm refuses to connect while it is
     * true.
     */
    public volatile boolean destroyed;
    /**
     * Records the key_new_im extra from the last bind that carried an intent.
     */
    public volatile boolean newIM;
    /**
     * Number of reconnectTask runs since the last connect or auth success status. It sets the
     * retry delay, and from 2 on it also makes reconnectTask look up another address.
     */
    public volatile int reconnectCount = 0;
    /**
     * When reconnectCount reaches 6, getRetryDelay resets it to 0 and returns no delay, so the
     * backoff starts over.
     */
    public static final int MAX_RETRY_COUNT = 6;
    /**
     * Set by MSG_HOST_LOST and cleared by the next addMessageDispatcher.
     */
    public volatile boolean hostLost=false;
    /**
     * Register handed out by getChannel. Remote clients add and remove their callbacks through it,
     * and each change holds lock so it is serialized with the broadcasts.
     */
    public final CallbackRegister callbackRegister = new CallbackRegister.Stub() {
        @Override
        public void removeConnectCallback(ConnectCallback callback) {
            synchronized (lock) {
                connectCallbacks.unregister(callback);
                Logger2.getInstance().logInfo("DiDaIM", "CallbackRegister removeConnectCallback ");
            }
        }

        @Override
        public void addConnectCallback(ConnectCallback callback) {
            synchronized (lock) {
                // RemoteCallbackList keys each entry by its binder, so registering the same
                // callback twice keeps one entry. A client whose process dies is dropped
                // automatically.
                connectCallbacks.register(callback);
                Logger2.getInstance().logInfo("DiDaIM", "CallbackRegister addConnectCallback ");
            }
        }

        @Override
        public void removeMessageDispatcher(MessageDispatcher dispatcher) {
            synchronized (lock) {
                messageDispatchers.unregister(dispatcher);
                Logger2.getInstance().logInfo("DiDaIM", "CallbackRegister removeMessageDispatcher ");
            }
        }

        @Override
        public void addMessageDispatcher(MessageDispatcher dispatcher) {
            // Adding any dispatcher counts as the host coming back. The flag is checked and
            // cleared outside lock, and only the registration itself is locked.
            if(hostLost) {
                Logger2.getInstance().logInfo("process", "host  reconnect success :-)");
            }
            hostLost=false;
            synchronized (lock) {
                messageDispatchers.register(dispatcher);
            }
        }

        @Override
        public void removeMessageCallback(MessageCallback callback) {
            synchronized (lock) {
                messageCallbacks.unregister(callback);
                Logger2.getInstance().logInfo("DiDaIM", "CallbackRegister removeMessageCallback ");
            }
        }

        @Override
        public void addMessageCallback(MessageCallback messageCallback) {
            synchronized (lock) {
                messageCallbacks.register(messageCallback);
                Logger2.getInstance().logInfo("DiDaIM", "CallbackRegister addMessageCallback ");
            }
        }

        @Override
        public void addDnsCallback(DnsCallback callback) throws RemoteException {
            synchronized (lock) {
                dnsCallbacks.register(callback);
                Logger2.getInstance().logInfo("DiDaIM", "CallbackRegister addDnsCallBack ");
            }
        }

        @Override
        public void removeDnsCallback(DnsCallback callback) throws RemoteException {
            synchronized (lock) {
                dnsCallbacks.unregister(callback);
                Logger2.getInstance().logInfo("DiDaIM", "CallbackRegister removeDnsCallBack ");
            }
        }
    };
    public NetChangeReceiver netChangeReceiver;
    /**
     * Connectivity broadcast action that the receiver matches together with screen-on.
     */
    public static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * Binder returned by every onBind. Its lifecycle methods only post handler messages, each
     * first removing a queued message of the same kind. getConfig and isConnected read the
     * volatile fields directly instead of going through the handler.
     */
    public final IBinder binder = new IMHelper.IMHelperStub() {
        @Override
        public void connect() {
            // Removing a queued connect first means several quick calls lead to a single connectIm
            // run.
            handler.removeMessages(MSG_CONNECT);
            handler.sendEmptyMessage(MSG_CONNECT);
            Logger2.getInstance().logWithLocation(TAG, "IBinder connect.");
        }

        @Override
        public void disconnect() {
            // Removing a queued close first makes repeated disconnects collapse into one
            // MSG_CLOSE.
            handler.removeMessages(MSG_CLOSE);
            handler.sendEmptyMessage(MSG_CLOSE);
            Logger2.getInstance().logWithLocation(TAG, "IBinder disconnect.");
        }

        @Override
        public void setConfig(IMConfig config) {
            Logger2.getInstance().logWithLocation(TAG, "IBinder update config:" + config.toString());
            // Dropping any queued update means only the newest config from a burst of calls is
            // applied.
            handler.removeMessages(MSG_UPDATE_CONFIG);
            handler.sendMessage(Message
                    .obtain(handler, MSG_UPDATE_CONFIG, config));
        }

        @Override
        public IMConfig getConfig() {
            Logger2.getInstance().logInfo(TAG, "IBinder getCofig:" + imConfig);
            // Returns the live config object, which is null after close or host loss.
            return imConfig;
        }

        @Override
        public boolean isConnected() {
            // Uses the connection's isConnected at call time, which is a different check from the
            // isRunning test used inside the service.
            return imConnection != null && imConnection.isConnected();
        }

        @Override
        public void setLogEnabled(boolean enabled) {
            // Posts MSG_CLOSE_AND_STOP with arg1 1 for true and 0 for false. The handler then
            // closes the connection, stops the service and, for 1, ends the process.
            handler.removeMessages(MSG_CLOSE_AND_STOP);
            handler.sendMessage(Message
                    .obtain(handler, MSG_CLOSE_AND_STOP, enabled ? 1 : 0, 0));
            Logger2.getInstance().logWithLocation(TAG, "IBinder stop service.");
        }

        @Override
        public CallbackRegister getChannel() {
            Logger2.getInstance().logInfo(TAG, "IBinder getRegister.");
            // Returns the same register instance every time, so all clients share the four
            // callback lists.
            return callbackRegister;
        }

        @Override
        public void release() {
            // Removes the foreground notification but leaves the service and the connection
            // running.
            handler.removeMessages(MSG_STOP_FOREGROUND);
            handler.sendEmptyMessage(MSG_STOP_FOREGROUND);
            Logger2.getInstance().logWithLocation(TAG, "IBinder stop foreground.");
        }

        @Override
        public void flush() {
            // Makes the service a foreground service with the notification built in
            // startForegroundNotification.
            handler.removeMessages(MSG_START_FOREGROUND);
            handler.sendEmptyMessage(MSG_START_FOREGROUND);
            Logger2.getInstance().logWithLocation(TAG, "IBinder start foreground.");
        }

        @Override
        public IMSession getSession() {
            // The writer is one shared instance for all clients.
            return messageWriter;
        }
    };
    /**
     * Encodes outgoing data into protocol bodies and hands the bytes to sendPacket. Each method
     * does nothing while there is no connection.
     */
    public final IMSession messageWriter = new IMSession.Stub() {
        @Override
        public void sendChat(IMChatEntity imChatEntity, String sid, int messageId, boolean foreground) {
            Logger2.getInstance().logInfo("DiDaIM", "MessageWriter sendChatList ");
            // Chat is dropped without notice unless the entity, a non-empty sid and a connection
            // are all present. It is the only send that passes sendCallback, so only chat sends
            // produce receipts or errors on the message callbacks, tagged with the entity's
            // message text.
            if (imChatEntity != null && !TextUtils.isEmpty(sid) && imConnection != null) {
                ChatSendBody body = new ChatSendBody.Builder().sendType(1)
                        .sid(sid)
                        .packageType(messageId)
                        .message(imChatEntity.toChat())
                        .build();
                sendPacket((short) 6, (short) 21, ChatSendBody.ADAPTER.encode(body), imChatEntity.getMessage(), sendCallback);
            }
        }

        @Override
        public void sendSyncKey(String sid, long timestamp, int type, boolean foreground) {
            Logger2.getInstance().logInfo("DiDaIM", "MessageWriter sendReadable ");
            if (imConnection == null) {
                return;
            }
            // The timestamp goes into the body's message field, and type becomes its package type.
            RsendBody body = new RsendBody.Builder().rsendType(1)
                    .sid(sid)
                    .packageType(type)
                    .message(timestamp)
                    .build();
            // Sent with an empty tag and no result callback, so the caller gets no delivery
            // result.
            sendPacket((short) 10, (short) 10, RsendBody.ADAPTER.encode(body), "", null);
        }

        @Override
        public void sendEta(IMETAEntity eta, String sid, boolean foreground) throws RemoteException {
            Logger2.getInstance().logInfo("DiDaIM", "MessageWriter sendETA ");
            if (imConnection == null) {
                return;
            }
            // sendTime comes from the device clock when the body is encoded, not from the ETA
            // entity.
            SCLocSendBody scLocSendBody = new SCLocSendBody.Builder().sendType(9)
                    .sendTime(System.currentTimeMillis())
                    .sid(sid)
                    .loc(eta.toSCLoc())
                    .build();
            sendPacket((short) 6, (short) 25, SCLocSendBody.ADAPTER.encode(scLocSendBody), "", null);
        }

        @Override
        public void sendRefresh(IMRefreshEntity refreshEntity, String sid, boolean foreground) throws RemoteException {
            if (imConnection == null) {
                return;
            }
            Logger2.getInstance().logInfo("DiDaIM", "MessageWriter sendRefresh ");
            // Like sendEta, the refresh body carries the current device time and a fixed send type
            // of 10.
            OrderRefreshBody orderRefreshBody = new OrderRefreshBody.Builder().sendTime(System.currentTimeMillis())
                    .sendType(10)
                    .sid(sid)
                    .orderRefresh(refreshEntity.toOrderRefresh())
                    .build();
            sendPacket((short) 6, (short) 26, OrderRefreshBody.ADAPTER.encode(orderRefreshBody), "", null);
        }

        @Override
        public void registerSession(String sid) {
            // Locks on the IMSession class object, not on the service or on lock. It only keeps
            // concurrent registerSession calls from overlapping each other.
            synchronized (IMSession.class) {
                if (imConnection != null) {
                    imConnection.sendAuth(sid);
                    Logger2.getInstance().logInfo("DiDaIM", "MessageWriter deleteFriend ");
                }
            }
        }

        @Override
        public void sendLocations(List<IMLocEntity> list, String sid, boolean foreground) {
            // A null or empty list is ignored. sendType is 6 when IMManager.appType is 2 and 3 for
            // any other app type.
            if (list == null || list.size() < 1 || imConnection == null) return;
            Logger2.getInstance().logInfo("DiDaIM", "MessageWriter sendLocList ");
            LocSendBody locSendBody = new LocSendBody.Builder()
                    .sendType(IMManager.appType == 2 ? 6 : 3)
                    .sid(sid)
                    .sendTime(System.currentTimeMillis())
                    .locList(IMLocEntity.toLocList(list))
                    .build();
            sendPacket((short) 6, (short) 20, LocSendBody.ADAPTER.encode(locSendBody), "", null);
        }
    };
    /**
     * Result callback given only to chat sends. It relays each result to every registered
     * MessageCallback while holding lock.
     */
    public final ResultCallback sendCallback = new ResultCallback() {
        @Override
        public void onProgress(String sid, long syncKey, long timeStamp) {
            Logger2.getInstance().logInfo(TAG, "DidaImservice onSendSuccess:" + sid + ",synKey"
                    + syncKey + ",timeStamp" + timeStamp);
            synchronized (lock) {
                // beginBroadcast returns the number of live callbacks, and the loop calls them
                // from index N-1 down to 0. A RemoteException from one client is printed so the
                // rest still get the call. finishBroadcast must follow each beginBroadcast, or the
                // next broadcast on this list throws.
                int N = messageCallbacks.beginBroadcast();
                while (N > 0) {
                    N--;
                    try {
                        if (messageCallbacks.getBroadcastItem(N) != null) {
                            messageCallbacks.getBroadcastItem(N).onReceipt(sid, syncKey, timeStamp);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                messageCallbacks.finishBroadcast();
            }
        }

        @Override
        public void onError(int packageType, String sid, IMException e) {
            Logger2.getInstance().logInfo(TAG, "DidaImservice onSendFailed:" + sid + ",synKey,exception:" + e.toString());
            synchronized (lock) {
                int N = messageCallbacks.beginBroadcast();
                while (N > 0) {
                    N--;
                    try {
                        if (messageCallbacks.getBroadcastItem(N) != null) {
                            // Send errors reach clients through onMessage, which gets the package
                            // type, sid, the exception's code, retryable flag and message.
                            messageCallbacks.getBroadcastItem(N).onMessage(packageType, sid
                                    , e.getCode(), e.retryable, e.getMessage());
                        }
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                }
                messageCallbacks.finishBroadcast();
            }
        }
    };

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Every bind returns the same binder. An intent without key_new_im sets newIM to false.
        Logger2.getInstance().logWithLocation(TAG, "onBind");
        if (intent != null) {
            newIM = intent.getBooleanExtra("key_new_im", false);
            Logger2.getInstance().logWithLocation(TAG, "isNewIM:" + newIM);
        }
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The receiver stays registered for the whole life of the service and is removed in
        // onDestroy. It reconnects on connectivity changes and on screen-on whenever a network is
        // available.
        IntentFilter filter = new IntentFilter();
        filter.addAction(CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        netChangeReceiver = new NetChangeReceiver(this);
        registerReceiver(netChangeReceiver, filter);
        Logger2.getInstance().logWithLocation(TAG, "onCreate");

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new start command clears destroyed so that connectIm accepts requests again.
        destroyed = false;
        Logger2.getInstance().logWithLocation(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Logger2.getInstance().logWithLocation(TAG, "onDestroy");
        super.onDestroy();
        // Removing every pending message and runnable first stops reconnectTask and checkHostTask
        // from running after teardown.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(netChangeReceiver);
        // destroyed is set before closeIm, so any connectIm that runs afterwards rejects with
        // serviceDestroy.
        destroyed = true;
        closeIm();
        // kill unregisters every callback. Holding lock makes sure no broadcast is still walking
        // the lists.
        synchronized (lock) {
            connectCallbacks.kill();
            messageDispatchers.kill();
            messageCallbacks.kill();
            dnsCallbacks.kill();
        }
    }

    /**
     * start foreground
     */
    private void startForegroundNotification() {
        // The channel id, which is also its visible name, is one string for appType 2 and another
        // for every other value.
        String channelId = IMManager.appType == 2 ? "星途车队服务" : "星途服务";
        // Channels exist only from API 26. The channel is created once and then reused, with high
        // importance, an empty vibration pattern and no sound, so the ongoing notification stays
        // silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            if (channel == null) {
                channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                channel.setVibrationPattern(new long[0]);
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }
        }
        // Sound and vibration are also cleared on the builder, where they apply on devices below
        // API 26.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSound(null);
        builder.setVibrate(new long[0]);

        // Only appType 1 gets a tap action: an activity intent for a fixed URI, started in a new
        // task. Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one
        // PendingIntent.
        if (IMManager.appType == 1) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("belralor://IMAction"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
        }
        // smallIconRes is used as a small-icon resource id and largeIconRes as a large-icon
        // resource id. A value of 0 skips each one.
        if (IMManager.smallIconRes != 0) {
            builder.setSmallIcon(IMManager.smallIconRes);
        }
        // Any Throwable while decoding is swallowed. mBitmap then stays null and the title-only
        // layout below is used.
        Bitmap mBitmap = null;
        if (IMManager.largeIconRes != 0) {
            try {
                mBitmap = BitmapFactory.decodeResource(
                        getResources(), IMManager.largeIconRes);
            } catch (Throwable ignored) {
            }
            if (mBitmap != null) {
                builder.setLargeIcon(mBitmap);
            }

        }
        // Without a large icon only a longer title is shown. With one, a shorter title is shown
        // together with a content line.
        if (mBitmap == null) {
            String title = IMManager.appType == 2 ? "星途车队正在运行" : "星途正在运行";
            builder.setContentTitle(title);
        } else {
            String title = IMManager.appType == 2 ? "星途车队" : "星途";
            String content = IMManager.appType == 2 ? "星途车队正在运行" : "星途正在运行";
            builder.setContentTitle(title);
            builder.setContentText(content);
        }
        // The notification id is 100 for appType 2 and 200 otherwise. Calling again with the same
        // id replaces the shown notification.
        startForeground(IMManager.appType == 2 ? 100 : 200, builder.build());
    }

    /**
     * Time of the last reported connect failure. 0 means nothing was reported since the last
     * success, so the next failure is reported at once.
     */
    public long lastTrackTime = 0;

    /**
     * Resets the failure throttle and reports the address and network type in use. The event name
     * depends on whether appType is 1. Does nothing without a config.
     */
    private void trackConnectSuccess() {
        if (imConfig == null) {
            return;
        }
        lastTrackTime = 0;
        Map<String, String> map = new HashMap<>();
        map.put("ipPort", imConfig.getAddress());
        map.put("net_type", CallSite.getNetType(getApplicationContext()));
        Logger2.getInstance().trackEvent(IMManager.appType == 1 ?
                "ckd_im_connect_success" : "sjd_im_connect_success", map);
    }

    /**
     * Entry point for the handler, reconnectTask and the network receiver. It always passes false,
     * while checkHostTask passes true.
     */
    public synchronized void connect() {
        connectIm(false);
    }

    /**
     * Returns the wait before the next reconnectTask: 0 for counts 0 and 1, then (count-1) ×
     * getReconnectDur × 1000 ms. With a duration of 5: count 2 gives 5000 ms, 3 gives 10000 and 5
     * gives 20000. At count 6 the counter goes back to 0 and 0 is returned. It reads imConfig, and
     * both callers in onException check it for null first.
     */
    public long getRetryDelay() {
        if (reconnectCount >= MAX_RETRY_COUNT) {
            reconnectCount = 0;
            return 0L;
        }
        long delay = 0L;
        if (reconnectCount > 1) {
            delay = (reconnectCount - 1) * imConfig.getReconnectDur() * 1000L;
        }
        return delay;
    }

    /**
     * Posted after a connect or auth failure with getRetryDelay's delay. Without a config or
     * network it only logs, and nothing schedules another try. Otherwise it increments
     * reconnectCount before connecting.
     */
    public Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            if (imConfig == null || !CallSite.isNetworkAvailable(DidaIMService.this)) {
                Logger2.getInstance().logWithLocation(TAG, imConfig == null ? "reconnectTask imConfigNpl" : "reconnectTask netNoAvailable");
                return;
            }
            reconnectCount += 1;
            Logger2.getInstance().logWithLocation(TAG, " reconnectTask current count = " + reconnectCount);
            //尝试更换IP
            try {
                String addr = imConfig.getAddress();
                // From the second attempt on, asks a content provider for another address. The
                // authority depends on appType, and the current address is the only selection
                // argument. The first column of each row is read and the last non-empty value
                // wins. With no usable row the address stays the same.
                if (reconnectCount > 1) {
                    Uri mNewUri = Uri.parse(IMManager.appType == 1 ? "content://com.evterix.carpool.provider/URL" : "content://com.evterix.taxi.provider/URL");
                    Cursor cursor = getContentResolver().query(mNewUri, null, null, new String[]{addr}, null);
                    while (cursor.moveToNext()) {
                        String ipportString = cursor.getString(0);
                        if (!TextUtils.isEmpty(ipportString)) {
                            addr = ipportString;
                        }
                    }
                    Logger2.getInstance().logWithLocation(TAG, "reconnectTask old: " + imConfig.getAddress() + ",new: " + addr);
                    cursor.close();
                }
                // The address is written back into the shared config, so later attempts and
                // getConfig see the replacement.
                imConfig.setAddress(addr);
            } catch (Exception e) {
                Logger2.getInstance().logWithLocation(TAG, "reconnectTask exception " + e.getMessage());
            }
            connect();
        }
    };
    /**
     * Posted at once, with no delay and without touching reconnectCount, when a form 0 failure
     * carries code -1002.
     */
    public Runnable checkHostTask = new Runnable() {
        @Override
        public void run() {
            connectIm(true);
        }
    };

    /**
     * Checks in order: destroyed, a missing or invalid config, no network. Each failed check is
     * only logged and tracked, and no retry is scheduled. The first successful pass builds a
     * SocketDispatcher from the service, the config and imCallback. Later passes point the
     * existing connection at the config's ip and port.
     */
    public synchronized void connectIm(boolean force) {
        if (destroyed) {
            rejectConnect("serviceDestroy");
            return;
        }
        if (imConfig == null || !imConfig.isValid()) {
            rejectConnect(imConfig == null ? "imConfigNpl" : "imConfigParamError");
            return;
        }
        if (!CallSite.isNetworkAvailable(this)) {
            rejectConnect("netNoAvailable");
            return;
        }
        if (imConnection == null) {
            Logger2.getInstance().logWithLocation(TAG, "connectIM newIM");
            imConnection = new SocketDispatcher(this, imConfig, imCallback, this);
        } else {
            imConnection.connectTo(imConfig.getIp(), imConfig.getPort());
        }
        Logger2.getInstance().logWithLocation(TAG, "connectIM start");
        // Any pending reconnectTask is dropped, because this attempt replaces it.
        handler.removeCallbacks(reconnectTask);
        // A running connection is left alone and reported as hasConnected. Otherwise a
        // SocketDispatcher is reconnected in place, and an AsyncClient goes through closeIm and is
        // then run on a new named thread.
        if (!isImConnected()) {
            Logger2.getInstance().logWithLocation(TAG, "connectIM url: " + imConfig.getAddress());
            if (imConnection instanceof SocketDispatcher) {
                imConnection.reconnect();
            } else if (imConnection instanceof AsyncClient) {
                closeIm();
                NamedThread.setThreadName(new NamedThread((AsyncClient) imConnection, "\u200bcom.evterix.imlib.DidaIMService"),
                        "\u200bcom.evterix.imlib.DidaIMService").start();
            }
        } else {
            rejectConnect("hasConnected");
        }
        Logger2.getInstance().logWithLocation(TAG, "connectIM end");
    }

    /**
     * Closes the connection only if it reports running. The object stays in imConnection so the
     * next connectIm can reuse it.
     */
    public synchronized void closeIm() {
        Logger2.getInstance().logWithLocation(TAG, "closeIM");
        if (imConnection != null) {
            if (isImConnected()) {
                imConnection.close();
                Logger2.getInstance().logWithLocation(TAG, "closeIM end");
            } else {
                Logger2.getInstance().logWithLocation(TAG, "closeIM No");
            }
        }
    }

    /**
     * A failure of stopForeground is logged, and stopSelf runs anyway.
     */
    public void stopSelfAndForeground() {
        try {
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.getInstance().logInfo("DiDaIM", "DidaImservice stopForeground  " + e.toString());
        }
        stopSelf();
    }

    /**
     * Here connected means the connection reports running.
     */
    private boolean isImConnected() {
        return imConnection != null && imConnection.isRunning();
    }

    /**
     * Every refused connect attempt is reported under the form connectIM with its reason.
     */
    private void rejectConnect(String reason) {
        trackReject("connectIM", reason);
    }

    /**
     * Logs the refusal and tracks a connect_im_reject event. form names the step that stopped, and
     * reason says why.
     */
    private void trackReject(String form, String reason) {
        Map<String, String> map = new HashMap<>();
        map.put("form", form);
        map.put("reason", reason);
        Logger2.getInstance().logWithLocation(TAG, form + " " + reason);
        Logger2.getInstance().trackEvent("connect_im_reject", map);
    }

    /**
     * Reports a connect or send failure. Nothing is reported without a config or network, or for
     * code -1002, the code that form 0 answers with checkHostTask.
     */
    private void trackConnectFailure(int form, IMException exception) {
        if (imConfig == null) {
            return;
        }
        if (!CallSite.isNetworkAvailable(this)) {
            return;
        }
        if (exception.getCode() == -1002) return;
        Logger2.getInstance().logWithLocation(TAG, "trackerConnectFailure reason: " + exception.getMessage());
        // report at most once every two minutes
        if (lastTrackTime != 0 && Math.abs(System.currentTimeMillis() - lastTrackTime) < 120 * 1000) {
            return;
        }
        // Reached when nothing has been reported since the last success or the last report is at
        // least 120000 ms old. For example, a report at time T blocks a failure at T+60 s but lets
        // one at T+130 s through.
        Map<String, String> map = new HashMap<>();
        map.put("ipPort", imConfig == null ? "NULL" : imConfig.getAddress());
        map.put("net_type", CallSite.getNetType(getApplicationContext()));
        map.put("reason", exception.getMessage());
        map.put("reason_code", String.valueOf(exception.getCode()));
        map.put("code", String.valueOf(form));
        // Forms 0 and 1 are connect errors, and codes -3 and -1001 among them are also reported as
        // send errors. Any other form is reported only as a send error.
        if (form != 0 && form != 1) {
            Logger2.getInstance().trackEvent(IMManager.appType == 1 ? "ckd_im_send_error" : "sjd_im_send_error", map);
        } else {
            Logger2.getInstance().trackEvent(IMManager.appType == 1 ? "ckd_im_connect_error" : "sjd_im_connect_error", map);
            if (exception.getCode() == -3 || exception.getCode() == -1001) {
                Logger2.getInstance().trackEvent(IMManager.appType == 1 ? "ckd_im_send_error" : "sjd_im_send_error", map);
            }
        }
        // Only a report that was actually sent moves the throttle window.
        lastTrackTime = System.currentTimeMillis();
    }

    /**
     * Status callback passed to the SocketDispatcher. Its success and failure methods drive the
     * retry loop, and its DNS methods forward to the registered DnsCallbacks.
     */
    public ClientCallback imCallback = new ClientCallback() {

        @Override
        public void onStatusTime(int type, long timeStamp) {
            Logger2.getInstance().logWithLocation(TAG, "imCallback onSuccess code: " + type);
            // Any status cancels a pending reconnect. Types 0 and 1 also reset the backoff counter
            // and report success, and errors from the success tracking are swallowed.
            handler.removeCallbacks(reconnectTask);
            switch (type) {
                case 1:
                case 0:
                    reconnectCount = 0;
                    try {
                        trackConnectSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onException(int form, IMException e) {
            // Every failure first cancels a pending reconnect. Forms 0 and 1 then stop with a
            // reject event, and without failure tracking, when the connection is running, there is
            // no network or there is no config.
            Logger2.getInstance().logWithLocation(TAG, "onFailed im code: " + form + ",exception code: " + e.getCode());
            handler.removeCallbacks(reconnectTask);
            switch (form) {
                case 0:
                    if (isImConnected()) {
                        trackReject("callbackConnection", "connectAvailable");
                        return;
                    }
                    if (!CallSite.isNetworkAvailable(DidaIMService.this)) {
                        trackReject("callbackConnection", "netNoAvailable");
                        return;
                    }
                    if (imConfig == null) {
                        trackReject("callbackConnection", "imConfigNpl");
                        return;
                    }
                    // -1002 retries at once through checkHostTask. Any other code waits
                    // getRetryDelay before reconnectTask runs.
                    if (e.getCode() == -1002) {
                        handler.post(checkHostTask);
                    } else {
                        handler.postDelayed(reconnectTask, getRetryDelay());
                    }
                    break;
                case 1:
                    if (isImConnected()) {
                        trackReject("callbackAuth", "connectAvailable");
                        return;
                    }
                    if (!CallSite.isNetworkAvailable(DidaIMService.this)) {
                        trackReject("callbackAuth", "netNoAvailable");
                        return;
                    }
                    // Codes 205 and 201 stop retrying and are tracked as tokenUnable and
                    // userNotExist. Another connect then has to come from a binder call or the
                    // network receiver.
                    if (e.getCode() == 205 || e.getCode() == 201) {
                        trackReject("callbackAuth", e.getCode() == 205 ? "tokenUnable" : "userNotExist");
                        return;
                    }
                    if (imConfig == null) {
                        trackReject("callbackAuth", "imConfigNpl");
                        return;
                    }
                    handler.postDelayed(reconnectTask, getRetryDelay());
                    break;
            }
            // Reached after a retry was scheduled for forms 0 and 1, and directly for any other
            // form, which schedules no retry.
            trackConnectFailure(form, e);
        }

        // Tells every DnsCallback which host failed. When none are registered this is only logged.
        @Override
        public void onHostFailed(String host) {
            Logger2.getInstance().logWithLocation(TAG, "connectFail hostName: " + host);
            synchronized (lock) {
                int M = dnsCallbacks.beginBroadcast();
                if (M == 0) {
                    Logger2.getInstance().logInfo("process", "transmit fate error  dnsCallBacks is empty");
                }
                while (M > 0) {
                    M--;
                    try {
                        if (dnsCallbacks.getBroadcastItem(M) != null) {
                            dnsCallbacks.getBroadcastItem(M).onResolved(host);
                        }
                    } catch (RemoteException ex) {
                        ex.printStackTrace();
                        Logger2.getInstance().logInfo("process", "transmit fate error  dnsCallBacks error");
                    }
                }
                dnsCallbacks.finishBroadcast();
            }
        }

        // Asks each DnsCallback to resolve host, from the highest index down to 0. Each answer
        // replaces the previous one, so the lowest index that answers wins. With no callbacks host
        // is returned as given, and a callback that throws leaves the previous answer in place.
        @Override
        public String lookup(String host) {
            String ip = host;
            synchronized (lock) {
                int M = dnsCallbacks.beginBroadcast();
                if (M == 0) {
                    Logger2.getInstance().logInfo("process", "transmit fate error  dnsCallBacks is empty");
                }
                while (M > 0) {
                    M--;
                    try {
                        if (dnsCallbacks.getBroadcastItem(M) != null) {
                            ip = dnsCallbacks.getBroadcastItem(M).resolveHost(host);
                        }
                    } catch (RemoteException ex) {
                        ex.printStackTrace();
                        Logger2.getInstance().logInfo("process", "transmit fate error  dnsCallBacks error");
                    }
                }
                dnsCallbacks.finishBroadcast();
            }
            return ip;
        }

    };

    /**
     * Forwards sid, timestamp and type unchanged to every MessageDispatcher while holding lock.
     */
    @Override
    public void onStatus(String sid, long timestamp, int type) {
        Logger2.getInstance().logInfo(TAG, "DidaImService onReadMessageArrived");
        synchronized (lock) {
            int N = messageDispatchers.beginBroadcast();
            if (N == 0) {
                Logger2.getInstance().logInfo("process", "transmit fate error  dispatcher is empty");
            }
            while (N > 0) {
                N--;
                try {
                    if (messageDispatchers.getBroadcastItem(N) != null) {
                        messageDispatchers.getBroadcastItem(N).dispatchStatus(sid, timestamp, type);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Logger2.getInstance().logInfo("process", "transmit fate error  dispatcher error");
                }
            }
            messageDispatchers.finishBroadcast();
        }
    }

    /**
     * All wrappers are converted before lock is taken, so lock is held only for the broadcast.
     * Every dispatcher receives the same entity list.
     */
    @Override
    public void onBidding(List<BiddingWrapper> wrappers) {
        Logger2.getInstance().logInfo(TAG, "DidaImService onBiddingMessageArrived");
        List<IMBiddingEntity> entities = new ArrayList<>();
        for (BiddingWrapper wrapper : wrappers) {
            IMBiddingEntity entity = IMBiddingEntity.fromWrapper(wrapper);
            entities.add(entity);
        }
        synchronized (lock) {
            int N = messageDispatchers.beginBroadcast();
            if (N == 0) {
                Logger2.getInstance().logInfo("process", "transmit fate error  dispatcher is empty");
            }
            while (N > 0) {
                N--;
                try {
                    if (messageDispatchers.getBroadcastItem(N) != null) {
                        messageDispatchers.getBroadcastItem(N).dispatchBidding(entities);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Logger2.getInstance().logInfo("process", "transmit fate error  dispatcher error");
                }
            }
            messageDispatchers.finishBroadcast();
        }
    }

    /**
     * Same convert-then-broadcast steps as onBidding, with sid and subType passed along with the
     * chat list.
     */
    @Override
    public void onChat(List<ChatWrapper> wrappers, String sid, int subType) {
        Logger2.getInstance().logInfo(TAG, "DidaImService onChatMessageArrived");
        List<IMChatEntity> entities = new ArrayList<>();
        for (ChatWrapper chatWrapper : wrappers) {
            IMChatEntity entity = IMChatEntity.fromWrapper(chatWrapper);
            entities.add(entity);
        }
        synchronized (lock) {
            int N = messageDispatchers.beginBroadcast();
            if (N == 0) {
                Logger2.getInstance().logInfo("process", "transmit fate error  dispatcher is empty");
            }
            while (N > 0) {
                N--;
                try {
                    if (messageDispatchers.getBroadcastItem(N) != null) {
                        messageDispatchers.getBroadcastItem(N).dispatchChat(entities, sid, subType);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Logger2.getInstance().logInfo("process", "transmit fate error  dispatcher error");
                }
            }
            messageDispatchers.finishBroadcast();
        }

    }

    /**
     * Location wrappers become IMLocEntity objects and are dispatched with the subType and session
     * id they came with.
     */
    @Override
    public void onLocations(int subType, List<LocWrapper> wrappers, String sessionId) {
        Logger2.getInstance().logInfo(TAG, "DidaImService onLocMessageArrived");
        List<IMLocEntity> entities = new ArrayList<>();
        for (LocWrapper locWrapper : wrappers) {
            IMLocEntity entity = IMLocEntity.fromWrapper(locWrapper);
            entities.add(entity);
        }
        synchronized (lock) {
            int N = messageDispatchers.beginBroadcast();
            if (N == 0) {
                Logger2.getInstance().logInfo("process", "transmit fate error  dispatcher is empty");
            }
            while (N > 0) {
                N--;
                try {
                    if (messageDispatchers.getBroadcastItem(N) != null) {
                        messageDispatchers.getBroadcastItem(N).dispatchLocations(subType, entities, sessionId);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Logger2.getInstance().logInfo("process", "transmit fate error  dispatcher error");
                }
            }
            messageDispatchers.finishBroadcast();
        }
    }

    /**
     * Connection failures reach ConnectCallback clients as a code and message. Retrying is handled
     * separately by imCallback.
     */
    @Override
    public void onError(IMException e) {
        Logger2.getInstance().logWithLocation(TAG, "onConnectFail，IMException:" + e.toString());
        synchronized (lock) {
            int N = connectCallbacks.beginBroadcast();
            if (N == 0) {
                Logger2.getInstance().logWithLocation(TAG, "onConnectFail process transmit fate error  dispatcher is empty");
            }
            while (N > 0) {
                N--;
                try {
                    if (connectCallbacks.getBroadcastItem(N) != null) {
                        connectCallbacks.getBroadcastItem(N).onFailure(e.getCode(), e.getMessage());
                    }
                } catch (RemoteException e1) {
                    e1.printStackTrace();
                    Logger2.getInstance().logWithLocation(TAG, "process transmit fate error dispatcher error");
                }
            }
            connectCallbacks.finishBroadcast();
        }
    }

    /**
     * Notifies every ConnectCallback that the connection is ready.
     */
    @Override
    public void onReady() {
        Logger2.getInstance().logWithLocation(TAG, "onConnectSuccess");
        synchronized (lock) {
            int N = connectCallbacks.beginBroadcast();
            if (N == 0) {
                Logger2.getInstance().logInfo("process", "transmit fate error  dispatcher is empty");
            }
            while (N > 0) {
                N--;
                try {
                    if (connectCallbacks.getBroadcastItem(N) != null) {
                        connectCallbacks.getBroadcastItem(N).onConnected();
                    }
                } catch (RemoteException e1) {
                    e1.printStackTrace();
                    Logger2.getInstance().logInfo("process", "transmit fate error  dispatcher error");
                }
            }
            connectCallbacks.finishBroadcast();
        }
    }

    /**
     * Push wrappers are converted one by one and then dispatched as one list through dispatchPush.
     */
    @Override
    public void onPush(List<PushWrapper> pushList) {
        Logger2.getInstance().logInfo(TAG, "DidaImService onPushMessageArrived");
        List<IMPushEntity> entities = new ArrayList<>();
        for (PushWrapper wrapper : pushList) {
            entities.add(IMPushEntity.fromWrapper(wrapper));
        }
        synchronized (lock) {
            int N = messageDispatchers.beginBroadcast();
            if (N == 0) {
                Logger2.getInstance().logInfo("process", "transmit fate error  dispatcher is empty");
            }
            while (N > 0) {
                N--;
                try {
                    if (messageDispatchers.getBroadcastItem(N) != null) {
                        messageDispatchers.getBroadcastItem(N).dispatchPush(entities);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Logger2.getInstance().logInfo("process", "transmit fate error  dispatcher error");
                }
            }
            messageDispatchers.finishBroadcast();
        }
    }

    /**
     * SC location wrappers become ETA entities and are dispatched through dispatchEta.
     */
    @Override
    public void onSCLocations(List<SCLocWrapper> etaWrapperList) {
        Logger2.getInstance().logInfo(TAG, "DidaImService onETAMessageArrived");
        List<IMETAEntity> entities = new ArrayList<>();
        for (SCLocWrapper scLocWrapper : etaWrapperList) {
            entities.add(IMETAEntity.fromWrapper(scLocWrapper));
        }
        synchronized (lock) {
            int N = messageDispatchers.beginBroadcast();
            if (N == 0) {
                Logger2.getInstance().logInfo("process", "transmit fate error  dispatcher is empty");
            }
            while (N > 0) {
                N--;
                try {
                    if (messageDispatchers.getBroadcastItem(N) != null) {
                        messageDispatchers.getBroadcastItem(N).dispatchEta(entities);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Logger2.getInstance().logInfo("process", "transmit fate error  dispatcher error");
                }
            }
            messageDispatchers.finishBroadcast();
        }
    }

    /**
     * Order refresh wrappers become IMRefreshEntity objects and are dispatched through
     * dispatchRefresh.
     */
    @Override
    public void onOrderRefresh(List<OrderRefreshWrapper> refreshList) {
        Logger2.getInstance().logInfo(TAG, "DidaImService onRefreshArrived");
        List<IMRefreshEntity> entities = new ArrayList<>();
        for (OrderRefreshWrapper wrapper : refreshList) {
            entities.add(IMRefreshEntity.fromWrapper(wrapper));
        }
        synchronized (lock) {
            int N = messageDispatchers.beginBroadcast();
            if (N == 0) {
                Logger2.getInstance().logInfo("process", "transmit fate error  dispatcher is empty");
            }
            while (N > 0) {
                N--;
                try {
                    if (messageDispatchers.getBroadcastItem(N) != null) {
                        messageDispatchers.getBroadcastItem(N).dispatchRefresh(entities);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Logger2.getInstance().logInfo("process", "transmit fate error  dispatcher error");
                }
            }
            messageDispatchers.finishBroadcast();
        }
    }

    /**
     * Drops the packet without notice when no connection exists. Holding the service monitor keeps
     * a send from running at the same time as connectIm or closeIm.
     */
    public synchronized void sendPacket(short op, short subOp, byte[] msg, String tag, ResultCallback callback) {
        if (imConnection != null) {
            imConnection.sendPacket(op, subOp, msg, tag, callback);
        }
    }

    /**
     * Inner receiver registered in onCreate. It reaches connect through the outer service
     * instance.
     */
    public class NetChangeReceiver extends BroadcastReceiver {
        public Context context;

        public NetChangeReceiver(Context context) {
            this.context = context;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only connectivity and screen-on actions are handled. Without a network the broadcast
            // is only logged and no connect is tried.
            if (intent.getAction().equals(CONNECTIVITY_ACTION) || Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                if (CallSite.isNetworkAvailable(context)) {
                    if (intent.getAction().equals(CONNECTIVITY_ACTION)) {
                        Logger2.getInstance().logWithLocation(TAG, "network changed current net = " + CallSite.getNetType(context));
                    } else {
                        Logger2.getInstance().logWithLocation(TAG, "screen on current net = " + CallSite.getNetType(context));
                    }
                    // connect also holds the service monitor, and an already running connection
                    // only leads to a hasConnected reject.
                    synchronized (binder) {
                        connect();
                    }
                } else {
                    Logger2.getInstance().logWithLocation(TAG, "network changed current net disable");
                }
            }
        }
    }

}
