// Stand-in for the SIP call SDK (sdk.pjsip.core, the vendor API and PJSIP front end; not served by a registry): called members only.
package sdk.pjsip.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import lib.sip.core.util.AppUtils;

/** The SDK's helpers: context, main thread, toasts, its preferences and server addresses. */
public class AMUtils {
    private static final String PREFS = "pjsip_sdk";

    public static Context getContext() {
        return AppUtils.getContext();
    }

    public static void runOnUiThread(Runnable runnable) {
        AppUtils.runOnMainThread(runnable);
    }

    public static void showToast(Context context, String message) {
        AppUtils.showToast(context, message);
    }

    private static SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getPreference(String group, String key, String def) {
        return prefs().getString(group + "." + key, def);
    }

    public static void putPreference(String group, String key, String value) {
        prefs().edit().putString(group + "." + key, value).apply();
    }

    /** Removes every value of the group. */
    public static void removePreference(String group) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : prefs().getAll().keySet()) {
            if (key.startsWith(group + ".")) editor.remove(key);
        }
        editor.apply();
    }

    /** host or host:port, with a port from 1 to 65535. */
    public static boolean isValidAddress(String address) {
        if (address == null || address.trim().isEmpty()) {
            return false;
        }
        String host = address;
        int colon = address.lastIndexOf(':');
        if (colon >= 0) {
            host = address.substring(0, colon);
            try {
                int port = Integer.parseInt(address.substring(colon + 1));
                if (port < 1 || port > 65535) return false;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return host.matches("[A-Za-z0-9.-]+");
    }
}
