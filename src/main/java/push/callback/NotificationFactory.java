/*
 * Turns a push NotificationMessage into an Android Notification object.
 */
package push.callback;

import android.app.Notification;

import push.model.NotificationMessage;

public interface NotificationFactory {
    Notification buildNotification(NotificationMessage message);
}
