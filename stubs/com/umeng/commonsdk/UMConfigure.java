// Stand-in for the Umeng common SDK's UMConfigure (not served by any registry): remembers the
// init values; there is no back end.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean preInited;
    private static boolean inited;
    private static boolean logEnabled;
    private static String appKey;
    private static String channel;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        preInited = true;
    }

    /**
     * Unlike the Umeng SDK, which starts its services here, this stub only stores key and channel
     * and ignores deviceType and pushSecret.
     */
    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        inited = true;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isPreInited() {
        return preInited;
    }

    public static boolean isInit() {
        return inited;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }
}
