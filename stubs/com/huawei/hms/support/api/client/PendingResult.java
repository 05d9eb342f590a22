// Stand-in for the Huawei mobile services client API (com.huawei.hms, a remote push service not served by a registry): called members only.
package com.huawei.hms.support.api.client;

import android.os.Handler;
import android.os.Looper;

/** A result that arrives later; the callback gets it on the main thread. */
public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
