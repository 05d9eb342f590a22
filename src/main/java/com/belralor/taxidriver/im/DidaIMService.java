/*
 * Keeps one socket connection to the IM server open for a logged-in driver while the service runs.
 * Bound clients, and broadcasts for network change, screen on and app-to-front, call
 * refreshConnection. It copies the user's token and IM settings into the shared SocketConfig, then
 * either updates a live connection or gets the server IP list and connects on a worker thread. The
 * listeners feed results back: auth success resets the retry count, a close or type-0 failure
 * schedules reconnectRunnable on the handler with a growing delay, and incoming data goes to the
 * MessageDispatcher. The connecting flag stops a refresh from starting a second attempt while one
 * is in flight.
 */
package com.belralor.taxidriver.im;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.belralor.business.config.IpListManager;
import com.belralor.business.config.ServerConfig;
import com.belralor.business.user.UserManager;
import com.belralor.library.event.EventDispatcher;
import com.belralor.library.im.IMClient;
import com.belralor.library.im.internal.IMException;
import com.belralor.library.im.internal.SocketConfig;
import com.belralor.library.im.internal.connection.IMConnection;
import com.belralor.library.im.listener.ConnectionListener;
import com.belralor.library.im.listener.MessageListener;
import com.belralor.library.log.Logger;
import com.belralor.library.util.LogUtil;
import com.belralor.library.util.NetUtil;
import com.belralor.library.util.StatisticsUtil;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.CommonConfigEntity;
import com.belralor.taxidriver.entity.IMConfigEntity;
import com.belralor.taxidriver.im.message.IMStateManager;
import com.belralor.taxidriver.im.message.MessageDispatcher;

import org.json.JSONArray;

/**
 * onCreate only sets up state and registers the receiver; the first connection starts when
 * refreshConnection runs, from the binder or from a broadcast.
 */
public class DidaIMService extends Service {
    public static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * 间隔时间10秒钟
     **/
    private static final int RETRY_INTERVAL_MS = 10 * 1000;
    public static final int NOTIFICATION_ID = -1119860829;

    /**
     * The same binder instance is returned to every client that binds, so all of them act on this
     * one service and its single connection.
     */
    private LocalBinder binder = new LocalBinder();
    private ConnectivityReceiver connectivityReceiver;
    /**
     * 和服务器的socket连接
     */
    private IMConnection imConnection;
    private Context appContext;

    private MessageDispatcher messageDispatcher;
    private TimerHandler handler;

    /**
     * Shared by connect, reconnect and the dispatcher; refreshConnection writes the user id, token
     * and intervals into it, and the IP list is set on it before each attempt.
     */
    private SocketConfig socketConfig;

    /**
     * Set in onDestroy; onDisconnected, reconnectSocket and loadImConfig check it, so no retry or
     * reconnect starts after teardown.
     */
    private boolean destroyed;

    /**
     * 正在建立Socket连接中的过程中
     */
    private volatile boolean connecting = false;
    /**
     * 已经重新尝试建立Socket连接的次数
     */
    private volatile int reconnectAttempts = 0;

    /**
     * Cleared by auth failure codes 205 and 201, which stops onDisconnected from scheduling
     * retries; only onCreate sets it back to true.
     */
    private volatile boolean autoReconnect = true;

    public DidaIMService() {

    }

    /**
     * Runs on a new Thread started by connectSocket or reconnectSocket, so the connect call never
     * runs on the thread that asked for it.
     */
    Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            if (imConnection != null)
                imConnection.connect();
        }
    };

    /**
     * Posted with a delay by onDisconnected; the attempt counter rises before each retry and sets
     * the next delay, until onAuthSuccess resets it to 0.
     */
    Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            reconnectAttempts++;
            retryConnect();
        }
    };

    /**
     * Socket 连接管理
     */
    ConnectionListener connectionListener = new ConnectionListener() {
        @Override
        public void onSuccess(int type, int parm, long ms) {
            // Only type 0 is handled, as a completed auth; other types are ignored.
            switch (type) {
                case 0:
                    onAuthSuccess();
                    Logger.log("auth success");
                    Logger.log("socket connected = " + socketConfig.getHost() + ":" + socketConfig.getPort());
                    StatisticsUtil.onEvent(TaxiDriverApplication.getContext(), "loc_im_conn");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailure(int type, int parm, IMException ex) {
            // Type 0 is a dropped connection and goes through onDisconnected to a retry; type 1 is
            // an auth failure, which only clears connecting and schedules nothing.
            switch (type) {
                case 0:
                    onDisconnected();
                    Logger.log("socket disconnect, err = " + ex.getMessage());
                    StatisticsUtil.onEvent(TaxiDriverApplication.getContext(), "loc_im_conn_fail");
                    break;
                case 1:
                    StatisticsUtil.onEvent(TaxiDriverApplication.getContext(), "loc_im_conn_fail");
                    connecting = false;
                    if (ex.getCode() != 0) {//auth错误
                        // These codes turn off automatic retries for the rest of this service
                        // instance; a later refresh can still connect directly through
                        // connectSocket.
                        if (ex.getCode() == 205 || ex.getCode() == 201)
                        {
                            autoReconnect = false;
                        } else if (ex.getCode() == 102)
                        {
                        }
                    }
                    Logger.log("auth fail, code = " + ex.getCode());
                    break;
            }
        }
    };

    MessageListener messageListener = new MessageListener() {
        @Override
        public void onClose() {
            // A closed socket takes the same path as a type-0 failure, so it also schedules a
            // reconnect.
            onDisconnected();
        }

        @Override
        public void onMessage(int type, JSONArray jsonArray, String sid) {
            messageDispatcher.dispatch(type, jsonArray, sid);
        }

        @Override
        public void onSync(long syncKey, String sid) {
            // The dispatcher takes the session id first and the sync key second, the reverse of
            // this callback's order.
            messageDispatcher.sync(sid, syncKey);
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        destroyed = false;

        appContext = this;
        // Created in onCreate on the main thread, so the handler's Looper is the main one and
        // reconnectRunnable runs there.
        handler = new TimerHandler();
        messageDispatcher = new MessageDispatcher();

        socketConfig = new SocketConfig();
        final IntentFilter filter = new IntentFilter();
        filter.addAction(CONNECTIVITY_CHANGE_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction("app_brought_to_front");
        filter.addAction("app_to_background");

        connectivityReceiver = new ConnectivityReceiver(this);

        autoReconnect = true;
        registerReceiver(connectivityReceiver, filter);
        promoteToForeground();
    }

    /**
     * Sets connecting first so refreshConnection skips while the IP list request is outstanding;
     * the callback clears it when no list came back, else the flag would block every later
     * refresh. isReconnect picks reconnectSocket, which reuses the existing client, over
     * connectSocket, which builds a new one.
     */
    private void startConnect(final boolean isReconnect) {
        connecting = true;
        IpListManager.requestIpList(ServerConfig.getIpListParam(), new IpListManager.Callback() {
            @Override
            public void onFinish() {
                if (TextUtils.isEmpty(ServerConfig.imIpList)) {
                    connecting = false;
                    Logger.log("ip list is empty");
                } else {
                    socketConfig.setIpList(ServerConfig.imIpList);
                    if (!isReconnect)
                        connectSocket();
                    else
                        reconnectSocket();
                }
            }
        });
    }

    private void onAuthSuccess() {
        // Event 1201 is posted with true here and with false in onDisconnected.
        EventDispatcher.getInstance().post(1201, true);
        connecting = false;
        // Cancels any pending retry and resets the attempt count, so the next drop starts again
        // from the shortest delay.
        handler.removeCallbacks(reconnectRunnable);
        reconnectAttempts = 0;
        IMStateManager.getInstance().onAuthSuccess();
    }

    private void onDisconnected() {
        EventDispatcher.getInstance().post(1201, false);
        connecting = false;
        handler.removeCallbacks(reconnectRunnable);
        // No retry is scheduled when auto-reconnect is off, there is no network, the service is
        // destroyed, or the user is logged out or has IM disabled.
        if (autoReconnect && NetUtil.isNetworkAvailable(this) && !destroyed && loadImConfig() != null) {
            // The delay is the configured reconnect duration in seconds plus a backoff. With a
            // duration of 5, attempts 0, 1 and 2 wait 5, 15 and 25 seconds, and attempt 3 or more
            // waits 5 + 20 = 25 seconds.
            long delayed = (long) socketConfig.getReconnectDuration() * 1000;
            if (reconnectAttempts < 3)
                delayed += reconnectAttempts * 10000;
            else
                delayed += (long) 20 * 1000;
            handler.postDelayed(reconnectRunnable, delayed);
        }
    }

    /**
     * Host must be non-empty and port positive before any connect or reconnect is tried.
     */
    private boolean hasValidSocketConfig() {
        return socketConfig != null && !TextUtils.isEmpty(socketConfig.getHost())
                && socketConfig.getPort() > 0;
    }

    /**
     * 连接Socket服务器
     */
    private void connectSocket() {
        if (hasValidSocketConfig()) {
            Logger.log("socket connecting = " + socketConfig.getHost() + ":" + socketConfig.getPort());
            // Each call replaces any previous client with a new one, and the dispatcher is bound
            // to it before the worker thread starts connecting.
            imConnection = new IMClient(socketConfig, connectionListener, messageListener);
            messageDispatcher.init(imConnection, appContext, socketConfig);
            workerThread = new Thread(connectRunnable);
            workerThread.start();
        }
    }

    private void retryConnect() {
        // The current host and port go to switchServer before the IP list is read again; an empty
        // list falls back to a fresh request through startConnect(true).
        IpListManager.switchServer(3, socketConfig.getHost(), socketConfig.getPort());
        if (TextUtils.isEmpty(ServerConfig.imIpList)) {
            startConnect(true);
        } else {
            socketConfig.setIpList(ServerConfig.imIpList);
            reconnectSocket();
        }
    }


    /**
     * 重新连接Socket服务器
     */
    private void reconnectSocket() {
        // Needs a client from an earlier connectSocket; without one, or after destroy, nothing
        // happens. The existing client gets the new config, and a connect thread starts only if it
        // is not already connected.
        if (hasValidSocketConfig() && imConnection != null && !destroyed) {
            Logger.log("socket reconnecting = " + socketConfig.getHost() + ":" + socketConfig.getPort());
            connecting = true;
            imConnection.updateConfig(socketConfig);
            if (!imConnection.isConnected()) {
                try {
                    workerThread = new Thread(connectRunnable);
                    workerThread.start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private Thread workerThread;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroyed is set before disconnecting, so a close callback sees it and onDisconnected
        // schedules no retry.
        destroyed = true;
        disconnectSocket();
        handler.removeCallbacks(reconnectRunnable);
        unregisterReceiver(connectivityReceiver);
    }

    private void disconnectSocket() {
        Logger.log("socket disconnect, err = close");
        // The dispatcher is released even when no socket is connected; the socket itself is closed
        // only if it is live.
        messageDispatcher.release();
        if (isSocketConnected()) {
            imConnection.disconnect();
        }
    }

    private boolean isSocketConnected() {
        return imConnection != null && imConnection.isConnected();
    }

    private void refreshConnection() {
        IMConfigEntity config = loadImConfig();
        // No config means logged out, destroyed or IM disabled, so any connection is closed and
        // no retry stays pending.
        if (config == null) {
            if (handler != null) {
                handler.removeCallbacks(reconnectRunnable);
            }
            disconnectSocket();
            return;
        }
        // An attempt is already in flight, so this refresh does nothing rather than start a second
        // one.
        if (connecting)
            return;
        // Runs before the new user id is written, so it still compares the stored id with the
        // current user and closes a connection made for another account.
        disconnectIfAccountChanged();

        if (socketConfig == null)
            socketConfig = new SocketConfig();
        socketConfig.setUserId(UserManager.getInstance().getUserId());
        socketConfig.setToken(UserManager.getInstance().getToken());

        socketConfig.setHeartBeatFreq(config.heart_beat_freq);
        socketConfig.setReconnectDuration(config.reconnect_duration);
        socketConfig.setReportLocationFreq(config.report_location_freq);
        socketConfig.setPositionChangeThresh(config.position_change_thresh);

        // A live socket only receives the new settings, plus command 6 carrying them; it is not
        // reconnected.
        if (isSocketConnected()) {
            imConnection.updateConfig(socketConfig);
            messageDispatcher.sendCommand(6, socketConfig);
        } else {
            if (handler != null) {
                handler.removeCallbacks(reconnectRunnable);
            }
            // A cached IP list lets the connection start at once; otherwise startConnect fetches
            // one first.
            if (!TextUtils.isEmpty(ServerConfig.imIpList)) {
                connecting = true;
                socketConfig.setIpList(ServerConfig.imIpList);
                connectSocket();
            } else {
                startConnect(false);
            }
        }
    }

    private IMConfigEntity loadImConfig() {
        // Returns the IM settings only for a logged-in user, a live service and enable equal to 1;
        // every other case gives null, which callers read as do not connect.
        if (UserManager.getInstance().isLogin() && !destroyed) {
            CommonConfigEntity config = (CommonConfigEntity) UserManager.getInstance().getConfig(CommonConfigEntity.class);
            if (config != null && config.im_config != null && config.im_config.enable == 1)
                return config.im_config;
        }
        return null;
    }

    private void disconnectIfAccountChanged() {
        // A null stored user id, as before the first refresh, never counts as an account change.
        if (isSocketConnected() && socketConfig != null && socketConfig.getUserId() != null && !socketConfig.getUserId().equals(UserManager.getInstance().getUserId())) {
            disconnectSocket();
        }
    }

    private void promoteToForeground() {
        // From Android 8 a notification without a channel is rejected after the call returns,
        // which the catch cannot see and which crashes the app, so there the service keeps
        // running without foreground priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return;
        try {
            Notification notification = new Notification();

            startForeground(NOTIFICATION_ID, notification);
        } catch (Throwable ex) {
            LogUtil.e("try to increase priority failed.");
        }
    }

    /**
     * Turns broadcasts into refreshes; the two app visibility actions are logged, and only the
     * front action of the two also triggers a refresh.
     */
    private class ConnectivityReceiver extends BroadcastReceiver {

        public Context context;

        public ConnectivityReceiver(Context context) {
            this.context = context;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("app_to_background".equals(intent.getAction())) {
                Logger.log("app to background.");
            } else if ("app_brought_to_front".equals(intent.getAction())) {
                Logger.log("app to foreground.");
            }


            if (CONNECTIVITY_CHANGE_ACTION.equals(intent.getAction()) || Intent.ACTION_SCREEN_ON.equals(intent.getAction())
                    || "app_brought_to_front".equals(intent.getAction())) {
                // Without a network only a log line is written; since onDisconnected also skips
                // retries without a network, reconnecting resumes from the next broadcast that
                // finds one.
                if (NetUtil.isNetworkAvailable(context)) {
                    refreshConnection();
                    TaxiDriverApplication.initSCTX(null, false);
                    Logger.log("network changed, current net = " + NetUtil.getNetworkType());
                } else {
                    Logger.log("network changed, current net = 0");
                }
            }
        }
    }

    /**
     * Uses the Looper of the thread that creates it and handles no messages of its own; it serves
     * only to post and cancel reconnectRunnable.
     */
    static class TimerHandler extends Handler {

        public TimerHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Lets bound clients check, refresh or close the connection by calling the service's own
     * methods directly.
     */
    public class LocalBinder extends Binder {

        public boolean isConnected() {
            return isSocketConnected();
        }

        /**
         * One of the two ways a connection starts, the other being the receiver's broadcasts.
         */
        public void refresh() {
            refreshConnection();
        }

        public void disconnect() {
            disconnectSocket();
        }
    }


}
