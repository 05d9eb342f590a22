/*
 * Receives the fetchInitConfig result for the service login and keeps the activity, serviceNumber,
 * serviceIcon, phoneNum and params for the later stages. Both outcomes are posted to the main
 * thread: the token map goes to OnServiceTokenReadyRunnable and an error message to
 * ServiceLoginErrorRunnable. Later runnables reach the activity through this object.
 */
package com.caltavex.hollyphonesdk_a.page;

import app.helper.AppHelper;
import app.listener.Callback2;

import java.util.Map;

public class ServiceLoginCallback implements Callback2<Map<String, String>> {
    public ServiceLoginCallback(HollyPhoneInitActivity activity, String number, int serviceIcon, String phoneNum, Map<String, String> params) {
        this.activity = activity;
        this.serviceNumber = number;
        this.serviceIcon = serviceIcon;
        this.phoneNum = phoneNum;
        this.params = params;
    }

    public final HollyPhoneInitActivity activity;
    public final String serviceNumber;
    public final int serviceIcon;
    public final String phoneNum;
    public final Map<String, String> params;
    @Override
    public void onSuccess(Map<String, String> tokens) {
        AppHelper.runOnMainThread(new OnServiceTokenReadyRunnable(this, tokens));
    }

    @Override
    public void onError(String errMsg) {
        // 在主线程中运行
        AppHelper.runOnMainThread(new ServiceLoginErrorRunnable(this, errMsg));
    }
}
