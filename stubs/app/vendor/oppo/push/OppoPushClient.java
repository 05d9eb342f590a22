// Stand-in for the OPPO (HeyTap) push SDK, a remote push service not served by a registry, under the names the app imports: called members only.
package app.vendor.oppo.push;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.vendor.oppo.push.callback.OppoPushCallback;

/** The service exists only on OPPO devices; registration answers through the callback on the main thread. */
public class OppoPushClient {
    private static OppoPushCallback callback;
    private static String packageName;
    public static boolean debug;

    public static void init(Context context, boolean isDebug) {
        debug = isDebug;
        packageName = context.getPackageName();
    }

    public static boolean isSupportPush(Context context) {
        return "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void register(Context context, String appKey, String appSecret, final OppoPushCallback cb) {
        callback = cb;
        final boolean ok = isSupportPush(context) && appKey != null && appSecret != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                cb.onRegister(0, packageName + ":oppo", packageName, "");
            } else {
                cb.onRegister(-1, null, packageName, "push service unavailable");
            }
        });
    }

    public static void unRegister() {
        final OppoPushCallback cb = callback;
        callback = null;
        if (cb != null) {
            new Handler(Looper.getMainLooper()).post(() -> cb.onUnRegister(0, packageName, ""));
        }
    }

    public static void requestNotificationPermission() {
    }
}
