// Stand-in for the Tencent navigation SDK's feedback Reporter, which submits an uploaded feedback token to the SDK's
// feedback service. That service is not reachable here: each submission fails.
package com.tencent.map.navi.report.upload.net;

import android.content.Context;

public class Reporter {

    public interface Callback {
        void onSubmitted();

        void onFailed(String reason);
    }

    private final Callback callback;

    public Reporter(Context context, Callback callback) {
        this.callback = callback;
    }

    public void submit(String token) {
        if (callback != null) callback.onFailed("feedback service not reachable");
    }
}
