/*
 * Persists one push token in the private "push-lib" preferences, with its value under "value" and
 * the moment it was saved under "time". Each save replaces the previous entry, so only the latest
 * token is kept.
 */
package push.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import push.model.PushToken;

public class PushCache {
    public static PushToken loadCache(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("push-lib", Context.MODE_PRIVATE);
        String token = preferences.getString("value", "");
        // Both a missing and an empty stored value give null.
        if (!TextUtils.isEmpty(token)) {
            PushToken pushToken = new PushToken(token);
            // The timestamp defaults to 0 if "time" was never written.
            pushToken.setTimestamp(preferences.getLong("time", 0));
            return pushToken;
        }
        return null;
    }

    public static PushToken saveCache(PushToken pushToken, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("push-lib", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("value", pushToken.getValue());
        // The stored time is when saveCache ran, not any timestamp already on the token.
        editor.putLong("time", System.currentTimeMillis());
        // apply() writes in the background, so a loadCache right after sees the in-memory value.
        editor.apply();
        return pushToken;
    }
}
