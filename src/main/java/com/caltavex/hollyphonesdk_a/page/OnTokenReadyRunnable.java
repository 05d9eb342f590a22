/*
 * Runs on the main thread with the init-config map for the plain login. It sets
 * ApiConfig.apiBaseUrl from the returned domain and joins the RTC channel with the returned token
 * and channel. If the join is enabled, it stores a CallInfo session and places the call through
 * CallApi, with LoginResultCallback handling the result. Otherwise it shows the name from the join
 * result and finishes the activity.
 */
package com.caltavex.hollyphonesdk_a.page;

import app.api.ApiConfig;
import app.api.CallApi;
import app.helper.AppHelper;
import app.helper.RtcManager;
import app.model2.CallInfo;
import app.model2.Setting;

import java.util.Map;

public class OnTokenReadyRunnable implements Runnable {
    public OnTokenReadyRunnable(LoginCallback loginCallback, Map<String, String> tokens) {
        this.loginCallback = loginCallback;
        this.tokens = tokens;
    }

    public final LoginCallback loginCallback;
    public final Map<String, String> tokens;
    @Override
    public void run() {
        String server = tokens.get("xswitchToken");
        String account = tokens.get("channel");
        String token = tokens.get("token");
        ApiConfig.apiBaseUrl = "https://" + tokens.get("xswitchHollyDomain");

        // This fixed string goes into placeCall's first argument, the slot the service flow fills
        // with phoneNum; here phoneNum moves to the second slot.
        String sipAccount = "19900000000";
        Setting setting = RtcManager.getInstance().joinChannel(0, token, account);

        if (setting.isEnabled()) {
            CallInfo callInfo = new CallInfo();
            callInfo.status = 2;
            callInfo.type = 1;
            callInfo.uuid = account;
            callInfo.token = token;
            callInfo.logEnabled = true;
            callInfo.state = 1;
            callInfo.setSpeakerOn(false);
            // maxCount is 0 here and no serviceIcon is set, while phoneNumber takes the
            // caller-supplied phoneNum rather than a service number.
            callInfo.maxCount = 0;
            callInfo.phoneNumber = this.loginCallback.phoneNum;
            callInfo.serverUrl = server;
            RtcManager.getInstance().setSession(callInfo);

            // 发起呼叫
            CallApi.getInstance().placeCall(sipAccount,
                    this.loginCallback.phoneNum, account, token, server, this.loginCallback.params, new LoginResultCallback(this));
        } else {
            AppHelper.showToastIfAttached(this.loginCallback.activity.getApplicationContext(), setting.getName());
            this.loginCallback.activity.finish();
        }
    }
}
