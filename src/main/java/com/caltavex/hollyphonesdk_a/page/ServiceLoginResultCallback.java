/*
 * Receives the placeCall result for the service login. A String value is posted to the main thread
 * as StartServiceCallActivityRunnable, and an error as ServiceLoginFailedRunnable. It holds the
 * OnServiceTokenReadyRunnable that created it, the link later runnables use to reach the activity.
 */
package com.caltavex.hollyphonesdk_a.page;

import app.helper.AppHelper;
import app.listener.Callback2;

public class ServiceLoginResultCallback implements Callback2 {
    public ServiceLoginResultCallback(OnServiceTokenReadyRunnable onServiceTokenReadyRunnable) {
        this.readyRunnable = onServiceTokenReadyRunnable;
    }

    public final OnServiceTokenReadyRunnable readyRunnable;
    @Override
    public void onSuccess(Object value) {
        onTokenReceived((String) value);
    }
    /**
     * 获取到token后执行的方法，用于在主线程中启动呼叫活动
     *
     * @param token 获取到的token字符串
     */
    public void onTokenReceived(String token) {
        // 在主线程中运行
        AppHelper.runOnMainThread(new StartServiceCallActivityRunnable(this, token));

    }

    @Override
    public void onError(String errMsg) {
        // 在主线程中运行
        AppHelper.runOnMainThread(new ServiceLoginFailedRunnable(this, errMsg));
    }
}
