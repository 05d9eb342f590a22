/*
 * A singleton over PrefsStore in which each public accessor forwards to one inherited method:
 * boolean getters and the flag check to getBoolean2, int getters to getInt2, long and String
 * likewise, and each writer to the matching put method, whose result it returns. Apart from the
 * Context form of getString, the variants of one type differ only in name, so a key written
 * through one reads back through any other.
 */
package app.prefs;

import android.content.Context;

import app.common2.PrefsStore;

/**
 * The app's one settings store (file {@link PrefsStore#PREFS_NAME}). The numbered accessors read
 * and write the same file as the plain ones.
 */
public class PrefStore extends PrefsStore {

    /**
     * Built once when the class loads; getInstance returns this same object on every call.
     */
    private static final PrefStore INSTANCE = new PrefStore();

    public static PrefStore getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean def) {
        return getBoolean2(key, def);
    }

    public boolean getBoolean3(String key, boolean def) {
        return getBoolean2(key, def);
    }

    public boolean putBoolean(String key, boolean value) {
        return putBoolean2(key, value);
    }

    public boolean putBoolean3(String key, boolean value) {
        return putBoolean2(key, value);
    }

    public int getInt(String key, int def) {
        return getInt2(key, def);
    }

    public int getInt3(String key, int def) {
        return getInt2(key, def);
    }

    public int getUserInt(String key, int def) {
        return getInt2(key, def);
    }

    public boolean putInt(String key, int value) {
        return putInt2(key, value);
    }

    public boolean putInt3(String key, int value) {
        return putInt2(key, value);
    }

    public long getLong(String key, long def) {
        return getLong2(key, def);
    }

    public long getLong3(String key, long def) {
        return getLong2(key, def);
    }

    public boolean putLong(String key, long value) {
        return putLong2(key, value);
    }

    public boolean putLong3(String key, long value) {
        return putLong2(key, value);
    }

    public boolean storeLong(String key, long value) {
        return putLong2(key, value);
    }

    public String getString(String key, String def) {
        return getString2(key, def);
    }

    public String getString3(String key, String def) {
        return getString2(key, def);
    }

    /**
     * Unlike the other getters, this one reads through getStringFrom with the given context
     * instead of getString2.
     */
    public String getString(String key, String def, Context context) {
        return getStringFrom(key, def, context);
    }

    public boolean putString(String key, String value) {
        return putString2(key, value);
    }

    public boolean putString3(String key, String value) {
        return putString2(key, value);
    }

    public boolean isFlagSet(String key, boolean def) {
        return getBoolean2(key, def);
    }

    public boolean setFlag(String key, boolean value) {
        return putBoolean2(key, value);
    }

    public boolean removeKey(String key) {
        // Removes the key through the editor from edit2 and commits synchronously, returning
        // whether the write succeeded.
        return edit2().remove(key).commit();
    }
}
