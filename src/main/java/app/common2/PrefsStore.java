/*
 * Wraps one named SharedPreferences file opened in multi-process mode, with typed get and put
 * helpers. Most methods use the application context from LiteApplication. getPrefsFor and
 * getStringFrom take the caller's context instead and return null when it is null. Every put uses
 * commit, so it writes synchronously and returns whether the write succeeded.
 */
package app.common2;

import android.content.Context;
import android.content.SharedPreferences;

import com.belralor.library.base.android.LiteApplication;

/**
 * 封装所有SharedPreference的调用
 */
public class PrefsStore {
    /**
     * Changing this name points every method at a different file and leaves existing values
     * behind.
     */
    public static final String PREFS_NAME = "sp_dida_taxi_driver";

    public SharedPreferences getPrefsFor(Context context) {
        if (context != null) {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        } else {
            return null;
        }
    }

    public SharedPreferences getPrefs() {
        return LiteApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
    }

    /**
     * Each put opens a fresh editor and commits a single key, so several puts mean several disk
     * writes.
     */
    public SharedPreferences.Editor edit2() {
        return getPrefs().edit();
    }

    public boolean putString2(String key, String value) {
        return edit2().putString(key, value).commit();
    }

    public String getString2(String key, String def) {
        return getPrefs().getString(key, def);
    }

    public boolean putBoolean2(String key, boolean value) {
        return edit2().putBoolean(key, value).commit();
    }

    public String getStringFrom(String key, String def, Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = getPrefsFor(context);
        return prefs == null ? null : prefs.getString(key, def);
    }

    public boolean putInt2(String key, int value) {
        return edit2().putInt(key, value).commit();
    }

    public boolean putLong2(String key, long value) {
        return edit2().putLong(key, value).commit();
    }

    public int getInt2(String key, int def) {
        return getPrefs().getInt(key, def);
    }

    public long getLong2(String key, long def) {
        return getPrefs().getLong(key, def);
    }

    public boolean getBoolean2(String key, boolean def) {
        return getPrefs().getBoolean(key, def);
    }

    public boolean contains2(String key) {
        return getPrefs().contains(key);
    }
}
