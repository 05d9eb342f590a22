/*
 * Runs on the main thread when fetchInitConfig fails for the plain login. It shows the error
 * through the activity's application context and finishes the activity before any channel has been
 * joined.
 */
package com.caltavex.hollyphonesdk_a.page;

import app.helper.AppHelper;

public class LoginErrorRunnable implements Runnable {
    public LoginErrorRunnable(LoginCallback loginCallback, String errMsg) {
        this.loginCallback = loginCallback;
        this.errMsg = errMsg;
    }

    public final LoginCallback loginCallback;
    public final String errMsg;
    @Override
    public void run() {
        AppHelper.showToastIfAttached(this.loginCallback.activity.getApplicationContext(), errMsg);
        this.loginCallback.activity.finish();
    }
}
