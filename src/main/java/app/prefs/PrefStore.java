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

    public boolean getBoolean(String key, boolean def) {
        return getBoolean2(key, def);
    }

    public boolean putBoolean(String key, boolean value) {
        return putBoolean2(key, value);
    }

    public int getInt(String key, int def) {
        return getInt2(key, def);
    }

    public int getUserInt(String key, int def) {
        return getInt2(key, def);
    }

    public boolean putInt(String key, int value) {
        return putInt2(key, value);
    }

    public long getLong(String key, long def) {
        return getLong2(key, def);
    }

    public boolean putLong(String key, long value) {
        return putLong2(key, value);
    }

    public boolean storeLong(String key, long value) {
        return putLong2(key, value);
    }

    public String getString(String key, String def) {
        return getString2(key, def);
    }

    public String getString(String key, String def, Context context) {
        return getStringFrom(key, def, context);
    }

    public boolean putString(String key, String value) {
        return putString2(key, value);
    }

    public boolean isFlagSet(String key, boolean def) {
        return getBoolean2(key, def);
    }

    public boolean setFlag(String key, boolean value) {
        return putBoolean2(key, value);
    }

    public boolean removeKey(String key) {
        return edit2().remove(key).commit();
    }
}
