/*
 * Receives the fetchInitConfig result for the plain login and holds the activity, phoneNum and
 * params, which later stages read back through it. Both outcomes are posted to the main thread:
 * the token map goes to OnTokenReadyRunnable and an error message to LoginErrorRunnable.
 */
package com.caltavex.hollyphonesdk_a.page;

import app.helper.AppHelper;
import app.listener.Callback2;

import java.util.Map;

public class LoginCallback implements Callback2<Map<String, String>> {
    public LoginCallback(HollyPhoneInitActivity activity, String phoneNum, Map<String, String> params) {
        this.activity = activity;
        this.phoneNum = phoneNum;
        this.params = params;
    }

    public final HollyPhoneInitActivity activity;
    public final String phoneNum;
    public final Map<String, String> params;

    @Override
    public void onSuccess(Map<String, String> tokens) {
        AppHelper.runOnMainThread(new OnTokenReadyRunnable(this, tokens));
    }

    @Override
    public void onError(final String errMsg) {
        AppHelper.runOnMainThread(new LoginErrorRunnable(this, errMsg));
    }
}
