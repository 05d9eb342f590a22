package com.belralor.business.dp;

import com.belralor.business.manager.UserManager;
import com.belralor.library.manager.DataPersistence;

/**
 * The app's preferences: global values as DataPersistence keeps them, and user values kept apart
 * for each signed-in user (the key is prefixed with the user's cid).
 */
public class SpManager extends DataPersistence {

    private static final class Singleton {
        private static final SpManager INSTANCE = new SpManager();
    }

    public static SpManager getInstance() {
        return Singleton.INSTANCE;
    }

    private SpManager() {
    }

    private String userKey(String key) {
        return UserManager.getInstance().getCid() + "_" + key;
    }

    public String getUserString(String key, String defValue) {
        return getGlobalString(userKey(key), defValue);
    }

    public boolean setUserString(String key, String value) {
        return setGlobalString(userKey(key), value);
    }

    public int getUserInt(String key, int defValue) {
        return getGlobalInt(userKey(key), defValue);
    }

    public boolean setUserInt(String key, int value) {
        return setGlobalInt(userKey(key), value);
    }
}
