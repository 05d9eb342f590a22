/*
 * Runs on normal-login failure: it shows the error as a toast, leaves the RTC channel, clears the
 * RtcManager session and then finishes the activity reached through the result callback's field
 * chain.
 */
package com.caltavex.hollyphonesdk_a.page;

import app.helper.AppHelper;
import app.helper.RtcManager;

public class LoginFailedRunnable implements Runnable {
    public LoginFailedRunnable(LoginResultCallback resultCallback, String errMsg) {
        this.resultCallback = resultCallback;
        this.errMsg = errMsg;
    }
    public final LoginResultCallback resultCallback;
    public final String errMsg;

    /**
     * 处理登录失败的逻辑
     */
    @Override
    public void run() {
        AppHelper.showToast(errMsg);
        RtcManager.getInstance().leaveChannel();
        RtcManager.getInstance().setSession(null);
        this.resultCallback.readyRunnable.loginCallback.activity.finish();
    }
}
