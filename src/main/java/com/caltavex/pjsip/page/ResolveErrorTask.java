/*
 * Runnable posted by ServiceUrlCallback when the service lookup fails. It logs the message as a
 * login error, shows it as a toast, and finishes the activity held by the callback.
 */
package com.caltavex.pjsip.page;

import sdk.pjsip.core.log.EventLog;
import sdk.pjsip.core.util.AMUtils;

public class ResolveErrorTask implements Runnable {
    public final ServiceUrlCallback callback;
    public final String message;

    public ResolveErrorTask(ServiceUrlCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        EventLog.error(EventLog.LOGIN_ERROR, message);
        AMUtils.showToast(AMUtils.getContext(), message);
        callback.activity.finish();
    }
}
