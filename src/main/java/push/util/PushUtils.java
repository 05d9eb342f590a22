package push.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PushUtils {
    public static final String PREFS = "push_settings";
    public static final String KEY_ALIAS_ENABLED = "alias_enabled";

    /**
     * Whether pushes are addressed to the driver by alias (built from the cid). On unless the
     * setting turned it off.
     */
    public static boolean isAliasEnabled(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_ALIAS_ENABLED, true);
    }
}
