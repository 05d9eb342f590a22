/*
 * Null-safe wrappers that ask a given Umeng message handler for notification icons, returning null
 * or a 0 resource id when no handler is passed.
 */
package push.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class NotificationIcons {

    public static Bitmap getLargeIcon(
            UmengMessageHandler handler, Context context, UMessage msg) {
        return handler != null ? handler.getLargeIcon(context, msg) : null;
    }

    public static int getSmallIconId(
            UmengMessageHandler handler, Context context, UMessage msg) {
        return handler != null ? handler.getSmallIconId(context, msg) : 0;
    }

}
