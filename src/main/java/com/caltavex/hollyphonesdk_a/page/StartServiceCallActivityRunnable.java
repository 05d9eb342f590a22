/*
 * Runs on the main thread after a successful placeCall in the service flow. It takes the session
 * from RtcManager, sets its channel name from the returned value, starts HollyPhoneCallActivity
 * and finishes the init page with no transition. If the session is null, it does nothing and the
 * init page stays open.
 */
package com.caltavex.hollyphonesdk_a.page;

import android.content.Intent;

import app.helper.RtcManager;
import app.model2.CallInfo;

public class StartServiceCallActivityRunnable implements Runnable {
    public StartServiceCallActivityRunnable(ServiceLoginResultCallback serviceResultCallback, String value) {
        this.resultCallback = serviceResultCallback;
        this.value = value;
    }
    public final ServiceLoginResultCallback resultCallback;
    public final String value;
/**
 * 根据接收到的字符串（取"@"之前的部分）设置频道名，
 * 然后启动呼叫活动页面
 */
    @Override
    public void run() {
        CallInfo callInfo = RtcManager.getInstance().getSession();
        if (callInfo != null) {
            String token = this.value;
            int indexOf = token.indexOf("@");
            String channel;
            // The value is cut at its first "@": "abc@host" becomes "abc", "a@b@c" becomes "a",
            // and a value without "@", such as "abc", is used whole.
            if (indexOf != -1) {
                channel = token.substring(0, indexOf);
            } else {
                channel = token;
            }
            callInfo.setChannelName(channel);
            Intent intent = new Intent(this.resultCallback.readyRunnable.serviceCallback.activity, HollyPhoneCallActivity.class);
            this.resultCallback.readyRunnable.serviceCallback.activity.startActivity(intent);
            this.resultCallback.readyRunnable.serviceCallback.activity.finish();
            this.resultCallback.readyRunnable.serviceCallback.activity.overridePendingTransition(0, 0);
        }
    }
}
