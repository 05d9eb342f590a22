/*
 * Handles vivo push callbacks: it passes a new registration id to the shared push channel once,
 * and logs message contents only in debug mode.
 */
package com.evterix.lib.push.provider.vivo;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import push.channel.PushChannelHolder;
import push.util.PushLog;
import h.r.a.z.d_2;

public class VIVOPushReceiver extends OpenClientPushMessageReceiver implements PushChannelHolder {
    @Override
    public void a(Context context, String regId) {
        // The id is reported under "VIVO" only when it is non-empty and the channel has no result
        // yet, so a repeated registration callback is not reported again.
        if (!TextUtils.isEmpty(regId) && channel.getResult() == null) {
            channel.onRegisterSuccess("VIVO", regId);
        }
    }

    @Override
    public void a(final Context context, d_2 vivoPushMessage) {
        // The message's two values are read only when debug is on, so nothing is logged in release
        // mode.
        if (channel.isDebug()) {
            PushLog.logMessage(vivoPushMessage.b() + "" + vivoPushMessage.a());
        }
    }
}
