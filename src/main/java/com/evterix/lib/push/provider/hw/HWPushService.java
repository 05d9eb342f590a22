/*
 * Receives HmsMessageService callbacks and keeps the latest token in the static token field. A
 * non-empty new token is reported to channel as a "HUAWEI" registration success, but only while
 * the agent's current channel is a HuaweiPushProvider; an empty one clears the field. A token
 * error clears the field and reports through onRegisterToken, and received messages are ignored.
 */
package com.evterix.lib.push.provider.hw;

import android.text.TextUtils;

import com.evterix.lib.push.PushAgent;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import push.channel.PushChannelHolder;
import app.push.huawei.HuaweiPushProvider;

public class HWPushService extends HmsMessageService implements PushChannelHolder {
    public static final String TAG = "HWNewPush";
    public static volatile String token = "";

    @Override
    public void onMessageSent(String msgId) {
        super.onMessageSent(msgId);
    }

    @Override
    public void onNewToken(String msg) {
        String data = "onNewToken is called = " + msg;

        if (!TextUtils.isEmpty(msg)) {
            token = msg;
            if (channel != null && PushAgent.getInstance().getChannel() instanceof HuaweiPushProvider) {
                channel.onRegisterSuccess("HUAWEI", msg);
            }
        } else {
            token = "";
        }
    }

    @Override
    public void onTokenError(Exception e) {
        token = "";
        if (channel != null) {
            channel.onRegisterToken("HUAWEI");
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
    }
}
