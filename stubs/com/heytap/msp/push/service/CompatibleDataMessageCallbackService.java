// Stand-in for the OPPO (HeyTap) push SDK, a remote push service not served by a registry, under the names the app imports: called members only.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import h.j.b.a.e.b_2;

public class CompatibleDataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A data message arrived. */
    public void a(Context context, b_2 message) {
    }
}
