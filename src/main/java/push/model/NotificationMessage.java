/*
 * Plain mutable holder for the fields a push notification is built from.
 */
package push.model;

import android.graphics.Bitmap;

public class NotificationMessage {

    public int channel;
    public int notifyId;
    public String title;
    public String content;
    public Bitmap largeIcon;
    public String url;

}
