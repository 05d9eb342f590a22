/*
 * Runs on the main thread when fetchInitConfig fails for the service login. It shows the error
 * through the activity's application context and finishes the activity, with no channel joined
 * yet.
 */
package com.caltavex.hollyphonesdk_a.page;

import app.helper.AppHelper;

public class ServiceLoginErrorRunnable implements Runnable {
    public ServiceLoginErrorRunnable(ServiceLoginCallback serviceLoginCallback, String errMsg) {
        this.serviceCallback = serviceLoginCallback;
        this.errMsg = errMsg;
    }

    public final ServiceLoginCallback serviceCallback;
    public final String errMsg;
    @Override
    public void run() {
        AppHelper.showToastIfAttached(this.serviceCallback.activity.getApplicationContext(), errMsg);
        this.serviceCallback.activity.finish();
    }
}
