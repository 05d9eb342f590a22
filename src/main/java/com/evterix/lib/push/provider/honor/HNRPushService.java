/*
 * Honor message service that stores the latest push token in the static token field. It reports
 * that token as a successful "HONOR" registration only when the agent's current channel is a
 * HonorPushProvider.
 */
package com.evterix.lib.push.provider.honor;

import android.text.TextUtils;

import com.evterix.lib.push.PushAgent;
import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

import push.channel.PushChannelHolder;
import app.push.honor.HonorPushProvider;

public class HNRPushService extends HonorMessageService implements PushChannelHolder {
    public static final String TAG = "HNRNewPush";
    public static volatile String token = "";

    @Override
    public void onMessageReceived(HonorPushDataMsg message) {
        super.onMessageReceived(message);
    }

    @Override
    public void onNewToken(String msg) {
        String data = "onNewToken is called = " + msg;

        // An empty token clears the field and reports nothing. A token that arrives while another
        // provider is selected is stored but not reported.
        if (!TextUtils.isEmpty(msg)) {
            token = msg;
            if (channel != null && PushAgent.getInstance().getChannel() instanceof HonorPushProvider) {
                channel.onRegisterSuccess("HONOR", msg);
            }
        } else {
            token = "";
        }
    }
}
