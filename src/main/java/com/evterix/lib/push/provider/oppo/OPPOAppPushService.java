/*
 * Extends the OPPO data-message callback service with a handler that ignores every incoming
 * message.
 */
package com.evterix.lib.push.provider.oppo;

import android.content.Context;

import com.heytap.msp.push.service.DataMessageCallbackService;

import h.j.b.a.e.b_2;

public class OPPOAppPushService extends DataMessageCallbackService {
    @Override
    public void a(Context context, b_2 message) {
    }
}
