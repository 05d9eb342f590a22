/*
 * Receives the placeCall result for the plain login and hands it to the main thread: a String
 * value goes to StartCallActivityRunnable and an error to LoginFailedRunnable. It keeps the
 * OnTokenReadyRunnable that created it, through which later runnables reach the activity.
 */
package com.caltavex.hollyphonesdk_a.page;

import app.helper.AppHelper;
import app.listener.Callback2;

public class LoginResultCallback implements Callback2 {
    public LoginResultCallback(OnTokenReadyRunnable onTokenReadyRunnable) {
        this.readyRunnable = onTokenReadyRunnable;
    }

    public final OnTokenReadyRunnable readyRunnable;
    @Override
    public void onSuccess(Object value) {
        onTokenReceived((String) value);
    }

    /**
     * 获取到token后的处理方法
     *
     * @param token 获取到的token字符串
     */
    public void onTokenReceived(String token) {
        // 在主线程中运行
        AppHelper.runOnMainThread(new StartCallActivityRunnable(this, token));
    }

    @Override
    public void onError(String errMsg) {
        AppHelper.runOnMainThread(new LoginFailedRunnable(this, errMsg));
    }
}
