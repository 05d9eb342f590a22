/*
 * Foreground service that keeps an ongoing notification showing one of three listening-status
 * texts, whose tap opens the activity named in targetActivityName. Static helpers start it through
 * startForegroundService, and every start, including the stop request, calls startForeground with
 * a freshly built notification, which is how the text gets refreshed. isOrderListening and
 * targetActivityName are static state set by startListening and stopListening and read when the
 * notification is built. ensureRunning starts the service only for a user with a cid who is not
 * unverified.
 */
package com.belralor.taxidriver.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;

import app.common2.UserSession;
import app.state.LocationStateManager;

/**
 * 前台服务，通过常驻通知展示听单状态
 */
public class KeepService extends Service {

    public static final int COMMAND_NONE = -1;
    public static final int COMMAND_STOP = 0;

    /**
     * Chooses between the two listening texts in getContentText; it only matters while
     * LocationStateManager reports started.
     */
    public static boolean isOrderListening;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Runs before the command is read because a service launched with startForegroundService
        // must call startForeground promptly, and stopKeepService launches it that way too.
        startForegroundSafely();

        int command = intent != null ? intent.getIntExtra(EXTRA_COMMAND, COMMAND_NONE) : COMMAND_NONE;

        if (command == COMMAND_STOP) {
            try {
                stopForeground(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            stopSelf();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * SDK版本不低于26时创建Channel，否则什么都不做
     */
    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // The channel is created once; an existing channel keeps its current settings.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {

                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                        CHANNEL_ID,
                        NotificationManager.IMPORTANCE_HIGH);

                notificationChannel.setVibrationPattern(new long[]{});
                notificationChannel.setSound(null, null);

                notificationManager.createNotificationChannel(notificationChannel);
            }

        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 根据听单状态文案，封装notification
     */
    @Nullable
    private Notification buildNotification() {
        String contentText = getContentText();
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setOngoing(true)
                        .setOnlyAlertOnce(true)
                        .setSmallIcon(R.mipmap.icon_launch)
                        .setSound(null)
                        .setVibrate(new long[]{})
                        .setContentTitle(NOTIFICATION_TITLE)
                        .setContentText(contentText);

        // Null when targetActivityName does not resolve to a class, in which case the notification
        // has no tap action.
        PendingIntent contentIntent = createContentIntent(contentText);

        if (contentIntent != null) {
            notificationBuilder.setContentIntent(contentIntent);
        }

        return notificationBuilder.build();
    }

    /**
     * Restarts the service to refresh the notification only when setStarted returns true.
     */
    public static void onListeningChanged(boolean isStarted) {
        if (LocationStateManager.getInstance().setStarted(isStarted)) {
            ensureRunning();
        }
    }

    public static final String CHANNEL_ID = "消息通知";
    public static final String NOTIFICATION_TITLE = "示例应用";
    public static final String EXTRA_COMMAND = "command_key";
    public static final String EXTRA_CONTENT = "resident_notification_content";
    public static final int NOTIFICATION_ID = 100;

    public static void startKeepService() {
        Intent startIntentService = new Intent(TaxiDriverApplication.getContext(), KeepService.class);
        ContextCompat.startForegroundService(TaxiDriverApplication.getContext(), startIntentService);
    }

    public static void stopKeepService() {
        // Cleared before sending COMMAND_STOP, so later notifications have no tap target until
        // startListening sets a name again.
        targetActivityName = null;
        Intent startIntentService = new Intent(TaxiDriverApplication.getContext(), KeepService.class);
        startIntentService.putExtra(EXTRA_COMMAND, COMMAND_STOP);
        ContextCompat.startForegroundService(TaxiDriverApplication.getContext(), startIntentService);

    }

    public static void ensureRunning() {
//service在未登录或者实名未通过的情况下不需要启动
        if (UserSession.getInstance().hasCid() && !UserSession.getInstance().isUnverified()) {
            startKeepService();
        }
    }

    /**
     * 点击通知时打开的Activity类名
     */
    public static String targetActivityName = null;

    public static void startListening(String name) {
        isOrderListening = true;
        targetActivityName = name;
        ensureRunning();
    }

    public static void stopListening() {
        isOrderListening = false;
        ensureRunning();
    }

    /**
     * Class.forName throws NullPointerException for a null name; both caught failures make this
     * return null.
     */
    private Class<?> getTargetClass() {
        Class cls = null;
        try {
            cls = Class.forName(targetActivityName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return cls;
    }

    /**
     * Started with isOrderListening true gives the first text, started without it the second, and
     * not started gives the rest text whatever isOrderListening is.
     */
    private String getContentText() {
        if (LocationStateManager.getInstance().isStarted()) {

            return isOrderListening ? "听单中，系统将持续为您派单" : "听单中，为了给您更精准派单，建议您点击打开App";
        } else {

            return "您已休息，点击接单开始听单";
        }
    }

    @Nullable
    private PendingIntent createContentIntent(String text) {
        Class<?> cls = getTargetClass();
        if (cls == null) {
            return null;
        }

        Intent intent = new Intent(this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_CONTENT, text);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so the tapped activity receives the latest content text.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void startForegroundSafely() {
        try {

            createChannel();
            // Failures here, including in channel creation, are printed and ignored, so
            // onStartCommand goes on to read the command.
            startForeground(NOTIFICATION_ID, buildNotification());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
