// Stand-in for the Honor push SDK (com.hihonor.push.sdk, a remote push service not served by a registry): called members only.
package com.hihonor.push.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/** The service exists only on Honor devices; elsewhere token requests fail. */
public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private Context context;

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void init(Context context, boolean autoInit) {
        this.context = context.getApplicationContext();
    }

    public void getPushToken(final HonorPushCallback<String> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (context == null || !checkSupportHonorPush(context)) {
            main.post(() -> callback.onFailure(8001, "push service unavailable"));
        } else {
            final String token = context.getPackageName() + ":honor";
            main.post(() -> callback.onSuccess(token));
        }
    }
}
