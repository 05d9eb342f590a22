/*
 * Carries the activity, service number and phone from resolveServiceUrl to the lookup result. It
 * hands each outcome to AMUtils.runOnUiThread as a ResolveSuccessTask or a ResolveErrorTask, which
 * read these fields back.
 */
package com.caltavex.pjsip.page;

import sdk.pjsip.core.api.ApiCallback;
import sdk.pjsip.core.util.AMUtils;

import java.util.Map;

public class ServiceUrlCallback implements ApiCallback<Map<String, String>> {
    public final PjsipMainActivity activity;
    public final String serviceNumber;
    public final String phone;

    public ServiceUrlCallback(PjsipMainActivity activity, String serviceNumber, String phone) {
        this.activity = activity;
        this.serviceNumber = serviceNumber;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Map<String, String> data) {
        AMUtils.runOnUiThread(new ResolveSuccessTask(this, data));
    }

    @Override
    public void onError(String error) {
        AMUtils.runOnUiThread(new ResolveErrorTask(this, error));
    }
}
