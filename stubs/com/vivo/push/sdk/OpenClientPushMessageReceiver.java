// Stand-in for the vivo push SDK, a remote push service not served by a registry, under the names the app imports: called members only.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import h.r.a.z.d_2;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** The registration id arrived. */
    public void a(Context context, String regId) {
    }

    /** A notification was tapped. */
    public void a(Context context, d_2 message) {
    }
}
