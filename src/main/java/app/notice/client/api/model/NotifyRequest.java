package app.notice.client.api.model;

import android.app.PendingIntent;

/**
 * One notification to post for a target package. The short form leaves the title, icon, channel
 * and priority to CallSender's defaults.
 */
public class NotifyRequest {

    public final String sourcePackage;
    public final String targetPackage;
    public final String title;
    public final int icon;
    public final String message;
    public final PendingIntent contentIntent;
    public final String channel;
    public final int priority;

    public NotifyRequest(String targetPackage, String message) {
        this(targetPackage, targetPackage, null, 0, message, null, null, 0);
    }

    public NotifyRequest(String sourcePackage, String targetPackage, String title, int icon,
                         String message, PendingIntent contentIntent, String channel, int priority) {
        this.sourcePackage = sourcePackage;
        this.targetPackage = targetPackage;
        this.title = title;
        this.icon = icon;
        this.message = message;
        this.contentIntent = contentIntent;
        this.channel = channel;
        this.priority = priority;
    }
}
