/*
 * Wraps one SharedPreferences file with typed global getters and setters. Each call looks the file
 * up again through the application Context, and every setter opens a fresh editor and commits a
 * single key synchronously. The constructor is protected, so instances come from subclasses or
 * this package.
 */
package com.belralor.library.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.belralor.library.base.android.BaseApplication;

/**
 * 持久化实例
 */
public class DataPersistence {

    private static final String SP_FILE_NAME = "sp_dida_taxi_driver";

    protected DataPersistence() {
    }

    /**
     * On API 11 and later the file is opened in multi-process mode so values written by another
     * process are reloaded on access; older releases use private mode.
     */
    public SharedPreferences getPreferences() {
        int mode = Context.MODE_PRIVATE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mode = Context.MODE_MULTI_PROCESS;
        }
        return BaseApplication.getContext().getSharedPreferences(SP_FILE_NAME, mode);
    }
    
    /**
     * Each call returns a new Editor; changes made on it are saved only once the caller commits or
     * applies it.
     */
    public SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }


    public String getGlobalString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public int getGlobalInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }
    
    public long getGlobalLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }
    
    public boolean getGlobalBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }
    
    /**
     * commit() writes to disk before returning and reports whether the write succeeded; the other
     * setters behave the same.
     */
    public boolean setGlobalString(String key, String value) {
        return getEditor().putString(key, value).commit();
    }
    
    public boolean setGlobalBoolean(String key, boolean value) {
        return getEditor().putBoolean(key, value).commit();
    }
    
    public boolean setGlobalInt(String key, int value) {
        return getEditor().putInt(key, value).commit();
    }
    
    public boolean setGlobalLong(String key, long value) {
        return getEditor().putLong(key, value).commit();
    }

    /**
     * 是否存在参数
     */
    public boolean isContainsKey(String key) {
        return getPreferences().contains(key);
    }

}
