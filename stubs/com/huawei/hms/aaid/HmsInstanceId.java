// Stand-in for the Huawei push kit (com.huawei.hms, a remote push service not served by a registry): called members only.
package com.huawei.hms.aaid;

import android.content.Context;
import android.os.Build;

/** Token of this app instance; the service exists only on Huawei devices, elsewhere it fails. */
public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws Exception {
        if (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            throw new Exception("push service unavailable on this device");
        }
        return context.getPackageName() + ":" + appId + ":" + scope;
    }
}
