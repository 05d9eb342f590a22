/*
 * Keeps one shared manager per process that owns three resource configs: the default file, an
 * English file and a Traditional Chinese file. getInstance creates the manager lazily under sLock.
 * destroy drops the shared reference, so the next getInstance builds a fresh manager with
 * mUpdateChecked false again. checkLocalConfig runs the local existence check on all three
 * configs, once per manager instance.
 */
package com.tencent.pangu.mapbiz.internal.config;

import android.content.Context;

import com.tencent.pangu.mapbiz.internal.config.data.MBResourceConfig;
import com.tencent.pangu.mapbiz.internal.util.MBLogUtil;

public class MBConfigManager {
    public static final String TAG = "[MBCfgMgr]";
    public static MBConfigManager sInstance = null;
    public static byte[] sLock = new byte[1];
    public boolean mUpdateChecked = false;
    public MBResourceConfig resourceConfig = new MBResourceConfig();
    public MBResourceConfig resourceConfig_en = new MBResourceConfig("map_biz_resource_en.pat");
    public MBResourceConfig resourceConfig_zh_tw = new MBResourceConfig("map_biz_resource_zh-tw.pat");

    public static MBConfigManager getInstance() {
        MBConfigManager instance;
        synchronized (sLock) {
            if (sInstance == null) {
                sInstance = new MBConfigManager();
            }
            instance = sInstance;
        }
        return instance;
    }

    /**
     * Only the static reference is cleared. Callers still holding the old instance keep using it
     * and its configs.
     */
    public void destroy() {
        synchronized (sLock) {
            sInstance = null;
        }
    }

    public void checkLocalConfig(Context context, String mapBizPath) {
        // A null context returns before the flag is set, so a later call with a real context still
        // runs the checks.
        if (context == null) {
            return;
        }
        MBLogUtil.i("[MBCfgMgr]Check local config");
        if (!this.mUpdateChecked) {
            this.resourceConfig.checkLocalExist(context, mapBizPath);
            this.resourceConfig_en.checkLocalExist(context, mapBizPath);
            this.resourceConfig_zh_tw.checkLocalExist(context, mapBizPath);
            this.mUpdateChecked = true;
        }
    }
}
