/*
 * Runs on the main thread after a successful placeCall in the plain login. It sets the stored
 * session's channel name from the returned value, opens HollyPhoneCallActivity and closes the init
 * page without a transition. When RtcManager holds no session, nothing happens and the page stays
 * open.
 */
package com.caltavex.hollyphonesdk_a.page;

import android.content.Intent;

import app.helper.RtcManager;
import app.model2.CallInfo;

public class StartCallActivityRunnable implements Runnable {
    public StartCallActivityRunnable(LoginResultCallback resultCallback, String value) {
        this.resultCallback = resultCallback;
        this.value = value;
    }

    public final LoginResultCallback resultCallback;
    public final String value;
    /**
     * 设置频道名（取"@"之前的部分）并打开呼叫页面
     */
    @Override
    public void run() {
        CallInfo callInfo = RtcManager.getInstance().getSession();
        if (callInfo != null) {
            String token = this.value;
            int indexOf = token.indexOf("@");
            String channel;
            // Only the text before the first "@" is kept: "abc@host" gives "abc", "a@b@c" gives
            // "a", "abc" stays "abc", and "@x" gives an empty name.
            if (indexOf != -1) {
                channel = token.substring(0, indexOf);
            } else {
                channel = token;
            }
            callInfo.setChannelName(channel);
            Intent intent = new Intent(this.resultCallback.readyRunnable.loginCallback.activity, HollyPhoneCallActivity.class);
            this.resultCallback.readyRunnable.loginCallback.activity.startActivity(intent);
            this.resultCallback.readyRunnable.loginCallback.activity.finish();
            this.resultCallback.readyRunnable.loginCallback.activity.overridePendingTransition(0, 0);
        }
    }
}
