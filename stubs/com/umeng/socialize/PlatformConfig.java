// Stand-in for the Umeng share SDK's PlatformConfig (no registry serves the SDK): keeps the
// platform keys and file provider authorities the app sets.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    public static final Map<String, String[]> CONFIGS = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        CONFIGS.put("weixin", new String[]{appId, appSecret});
    }

    public static void setWXFileProvider(String authority) {
        CONFIGS.put("weixin_provider", new String[]{authority});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        CONFIGS.put("sina", new String[]{appKey, appSecret, redirectUrl});
    }

    public static void setSinaFileProvider(String authority) {
        CONFIGS.put("sina_provider", new String[]{authority});
    }
}
