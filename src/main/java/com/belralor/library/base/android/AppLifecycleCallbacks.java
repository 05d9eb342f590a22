package com.belralor.library.base.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Keeps the activity counters of {@link BaseApplication}: aliveActivityCount counts created and
 * not yet destroyed activities, activityCount started and not yet stopped ones. When the app
 * comes to the front or goes to the background it sends a local broadcast
 * ({@link BaseApplication#APP_BROUGHT_TO_FRONT} / {@link BaseApplication#APP_TO_BACKGROUND}) and
 * tracks the matching event.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final BaseApplication application;

    public AppLifecycleCallbacks(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        BaseApplication.aliveActivityCount++;
        BaseApplication.recordActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (BaseApplication.activityCount == 0) {
            if (application.isFirstOpenApp) {
                application.isFirstOpenApp = false;
            } else {
                notifyState(BaseApplication.APP_BROUGHT_TO_FRONT, BaseApplication.EVENT_SJD_FOREGROUND);
            }
        }
        BaseApplication.activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (BaseApplication.activityCount > 0) {
            BaseApplication.activityCount--;
        }
        if (BaseApplication.activityCount == 0) {
            notifyState(BaseApplication.APP_TO_BACKGROUND, BaseApplication.EVENT_SJD_BACKGROUND);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (BaseApplication.aliveActivityCount > 0) {
            BaseApplication.aliveActivityCount--;
        }
        BaseApplication.removeActivity(activity);
    }

    private void notifyState(String action, String eventId) {
        LocalBroadcastManager.getInstance(application).sendBroadcast(new Intent(action));
        LiteApplication.trackEvent(eventId, null);
    }
}
