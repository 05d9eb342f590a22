package app.prefs;

import android.content.Context;

import app.common2.PrefsStore;

/**
 * The app's one settings store (file {@link PrefsStore#PREFS_NAME}).
 */
public class PrefStore extends PrefsStore {

    private static final PrefStore INSTANCE = new PrefStore();

    public static PrefStore getInstance() {
        return INSTANCE;
    }

    public int getUserInt(String key, int def) {
        return getInt(key, def);
    }

    public boolean storeLong(String key, long value) {
        return putLong(key, value);
    }

    public String getString(String key, String def, Context context) {
        return getStringFrom(key, def, context);
    }

    public boolean isFlagSet(String key, boolean def) {
        return getBoolean(key, def);
    }

    public boolean setFlag(String key, boolean value) {
        return putBoolean(key, value);
    }

    public boolean removeKey(String key) {
        return edit().remove(key).commit();
    }
}
