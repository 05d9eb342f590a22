package com.evterix.dordetec.location.entity;

import android.content.Context;
import android.content.SharedPreferences;

/** What the location layer keeps across starts (shared preferences): flags and the last fix. */
public class DefaultPersist {

    private static final String PREFS = "dordetec_location";
    private static final String KEY_LAT = "cache_lat";
    private static final String KEY_LNG = "cache_lng";
    private static final String KEY_TIME = "cache_time";
    private static final String KEY_DIRECTION = "cache_direction";
    private static final String KEY_SPEED = "cache_speed";
    private static final String KEY_ACCURACY = "cache_accuracy";
    private static final String KEY_ALTITUDE = "cache_altitude";
    private static final String KEY_TYPE = "cache_type";
    private static final String KEY_FROM = "cache_from";

    private final SharedPreferences prefs;

    public DefaultPersist(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void saveString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** The saved text, or null when none was saved. */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void saveLocation(DDLocation location) {
        if (location == null) {
            return;
        }
        prefs.edit()
                .putLong(KEY_LAT, Double.doubleToRawLongBits(location.latitude))
                .putLong(KEY_LNG, Double.doubleToRawLongBits(location.longitude))
                .putLong(KEY_TIME, location.timeStamp)
                .putLong(KEY_DIRECTION, Double.doubleToRawLongBits(location.direction))
                .putFloat(KEY_SPEED, location.speed)
                .putFloat(KEY_ACCURACY, location.accuracy)
                .putLong(KEY_ALTITUDE, Double.doubleToRawLongBits(location.altitude))
                .putInt(KEY_TYPE, location.type)
                .putInt(KEY_FROM, location.from)
                .apply();
    }

    /** The last saved fix, marked as cached; null when none was saved. */
    public DDLocation getCacheLocation() {
        if (!prefs.contains(KEY_LAT)) {
            return null;
        }
        DDLocation location = new DDLocation(Double.longBitsToDouble(prefs.getLong(KEY_LAT, 0)),
                Double.longBitsToDouble(prefs.getLong(KEY_LNG, 0)));
        location.timeStamp = prefs.getLong(KEY_TIME, 0);
        location.direction = Double.longBitsToDouble(prefs.getLong(KEY_DIRECTION, 0));
        location.speed = prefs.getFloat(KEY_SPEED, 0);
        location.accuracy = prefs.getFloat(KEY_ACCURACY, 0);
        location.altitude = Double.longBitsToDouble(prefs.getLong(KEY_ALTITUDE, 0));
        location.type = prefs.getInt(KEY_TYPE, 0);
        location.from = prefs.getInt(KEY_FROM, 0);
        location.isCache = true;
        location.locationTime = String.valueOf(location.timeStamp);
        return location;
    }
}
