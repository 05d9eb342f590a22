/*
 * Runnable posted by ServiceUrlCallback with the lookup response. It picks a SIP server address
 * and then either starts the call or closes the screen.
 */
package com.caltavex.pjsip.page;

import android.text.TextUtils;

import sdk.pjsip.core.log.EventLog;
import sdk.pjsip.core.sip.SipManager;
import sdk.pjsip.core.util.AMUtils;

import java.util.Map;

public class ResolveSuccessTask implements Runnable {
    public final ServiceUrlCallback callback;
    public final Map response;

    public ResolveSuccessTask(ServiceUrlCallback callback, Map response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        String serviceInitUrl = (String) response.get("");
        String serviceBackUpUrl = (String) response.get("pbxStandbySipServer");
        SipManager.getInstance();
        String serverUrl = "";
        // The first address wins if it is non-empty and passes AMUtils.isValidAddress. Only
        // otherwise is pbxStandbySipServer tried, and if neither qualifies, serverUrl stays empty.
        if (!TextUtils.isEmpty(serviceInitUrl) && AMUtils.isValidAddress(serviceInitUrl)) {
            serverUrl = serviceInitUrl;
        } else if (!TextUtils.isEmpty(serviceBackUpUrl) && AMUtils.isValidAddress(serviceBackUpUrl)) {
            serverUrl = serviceBackUpUrl;
        }

        if (TextUtils.isEmpty(serverUrl)) {
            AMUtils.showToast(AMUtils.getContext(), "");
            EventLog.warn(EventLog.SERVER_ERROR, "");
            callback.activity.finish();
        } else {
            // Stored under the service number, so resolveServiceUrl can skip the lookup next time
            // for that number.
            AMUtils.putPreference("serviceURL", callback.serviceNumber, serverUrl);
            callback.activity.connectCall(callback.serviceNumber, callback.phone, serverUrl, callback.activity.headers);
        }
    }
}
