/*
 * Runs on service-login failure: it shows the error as a toast, leaves the RTC channel, sets the
 * RtcManager session to null and then finishes the activity reached through the service callback's
 * field chain.
 */
package com.caltavex.hollyphonesdk_a.page;

import app.helper.AppHelper;
import app.helper.RtcManager;

public class ServiceLoginFailedRunnable implements Runnable {
    public ServiceLoginFailedRunnable(ServiceLoginResultCallback resultCallback,String errMsg) {
        this.resultCallback = resultCallback;
        this.errMsg = errMsg;
    }
    public final ServiceLoginResultCallback resultCallback;
    public final String errMsg;

    /**
     * 登录失败时的处理方法
     * 显示错误消息，退出频道并结束当前活动
     */
    @Override
    public void run() {
        AppHelper.showToast(errMsg);
        RtcManager.getInstance().leaveChannel();
        RtcManager.getInstance().setSession(null);
        this.resultCallback.readyRunnable.serviceCallback.activity.finish();
    }
}
