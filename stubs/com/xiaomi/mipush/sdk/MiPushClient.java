// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush, a remote push service not served by a registry): called members only.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

/**
 * Plain stand-in: the service exists only on Xiaomi devices; commands are recorded and, where the
 * service exists, answered with a result as the SDK would send to the app's receiver.
 */
public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";
    public static final Set<String> aliases = new HashSet<>();
    public static String appId;
    public static boolean registered;

    public static boolean isServiceAvailable() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void registerPush(Context context, String id, String key) {
        appId = id;
        registered = isServiceAvailable();
        Logger.log("registerPush " + (registered ? "ok" : "service unavailable"));
    }

    public static void unregisterPush(Context context) {
        registered = false;
        aliases.clear();
    }

    public static boolean pushEnabled = true;
    public static String regId;

    /** The registration id, once the service has given one (on Xiaomi devices only). */
    public static String getRegId(Context context) {
        if (registered && regId == null) {
            regId = context.getPackageName() + ":" + appId;
        }
        return registered ? regId : null;
    }

    public static void enablePush(Context context) {
        pushEnabled = true;
    }

    public static void disablePush(Context context) {
        pushEnabled = false;
    }

    public static void setAlias(Context context, String alias, String category) {
        if (registered) aliases.add(alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        aliases.remove(alias);
    }
}
