/*
 * Runs on the main thread with the init-config map for the service login. It sets
 * ApiConfig.apiBaseUrl from the returned domain and joins the RTC channel with the returned token
 * and channel. If the join is enabled, it stores a CallInfo session for the service call and asks
 * CallApi to place it, with ServiceLoginResultCallback taking the outcome. Otherwise it shows the
 * name from the join result and closes the page.
 */
package com.caltavex.hollyphonesdk_a.page;

import app.api.ApiConfig;
import app.api.CallApi;
import app.helper.AppHelper;
import app.helper.RtcManager;
import app.model2.CallInfo;
import app.model2.Setting;

import java.util.Map;

public class OnServiceTokenReadyRunnable implements Runnable {

    public OnServiceTokenReadyRunnable(ServiceLoginCallback serviceCallback, Map<String, String> token) {
        this.serviceCallback = serviceCallback;
        this.tokens = token;
    }

    public final ServiceLoginCallback serviceCallback;
    public final Map<String, String> tokens;
    @Override
    public void run() {
        String server = tokens.get("xswitchToken");
        String account = tokens.get("channel");
        String token = tokens.get("token");
        ApiConfig.apiBaseUrl = "https://" + tokens.get("xswitchHollyDomain");
        Setting setting = RtcManager.getInstance().joinChannel(0, token, account
        );

        if (setting.isEnabled()) {
            CallInfo callInfo = new CallInfo();
            // Compared with the plain login session, this one sets maxCount to 1, uses
            // serviceNumber as phoneNumber and carries serviceIcon, which is -1 when the Intent
            // had none.
            callInfo.status = 2;
            callInfo.type = 1;
            callInfo.uuid = account;
            callInfo.token = token;
            callInfo.logEnabled = true;
            callInfo.state = 1;
            callInfo.setSpeakerOn(false);
            callInfo.maxCount = 1;
            callInfo.phoneNumber = this.serviceCallback.serviceNumber;
            callInfo.serverUrl = server;
            callInfo.serviceIcon = this.serviceCallback.serviceIcon;
            // The session is stored before placeCall, so the result runnables can read it back
            // from RtcManager or, on failure, clear it.
            RtcManager.getInstance().setSession(callInfo);

            // 发起呼叫
            CallApi.getInstance().placeCall(this.serviceCallback.phoneNum,
                    this.serviceCallback.serviceNumber, account, token, server, this.serviceCallback.params, new ServiceLoginResultCallback(this));
        } else {
            // No session has been stored on this path, so finishing the activity is the only
            // cleanup.
            AppHelper.showToastIfAttached(this.serviceCallback.activity.getApplicationContext(), setting.getName());
            this.serviceCallback.activity.finish();
        }
    }

}
