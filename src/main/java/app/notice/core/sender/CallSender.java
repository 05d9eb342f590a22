package app.notice.core.sender;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.notice.client.api.model.NotifyRequest;

import java.util.List;

/**
 * Posts a batch of notification requests through the system NotificationManager. Only requests
 * for this app's own package can be posted; the batch succeeds when it is not empty and every
 * request was posted.
 */
public final class CallSender {

    public static final String DEFAULT_CHANNEL = "phone_notice";
    private static int nextId = 1000;

    private CallSender() {
    }

    public static boolean send(Context ctx, List<NotifyRequest> requests) {
        if (ctx == null || requests == null || requests.isEmpty()) {
            return false;
        }
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return false;
        }
        boolean all = true;
        for (NotifyRequest request : requests) {
            if (request == null || !ctx.getPackageName().equals(request.targetPackage)
                    || TextUtils.isEmpty(request.message)) {
                all = false;
                continue;
            }
            String channel = TextUtils.isEmpty(request.channel) ? DEFAULT_CHANNEL : request.channel;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channel) == null) {
                manager.createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, channel)
                    .setSmallIcon(request.icon != 0 ? request.icon : ctx.getApplicationInfo().icon)
                    .setContentText(request.message)
                    .setPriority(request.priority)
                    .setAutoCancel(true);
            if (!TextUtils.isEmpty(request.title)) {
                builder.setContentTitle(request.title);
            }
            if (request.contentIntent != null) {
                builder.setContentIntent(request.contentIntent);
            }
            synchronized (CallSender.class) {
                manager.notify(nextId++, builder.build());
            }
        }
        return all;
    }
}
