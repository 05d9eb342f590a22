/*
 * Counts started activities to detect when the app comes to the foreground and when it leaves. The
 * count and the first-launch flag are static and shared by every instance.
 */
package app.tracker.event;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evterix.tracker.core.TrackerManager;

import app.util.AppUtil;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static boolean firstLaunch = true;

    public static int activityCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    /**
     * When the count goes from zero to one, the trace id is renewed. From the second foreground
     * entry on, caching also restarts and an upload is triggered.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (activityCount == 0) {
            if (firstLaunch) {
                TrackerManager.getInstance().setTraceId(AppUtil.randomUuid());
            }
            if (!firstLaunch) {
                TrackerManager.getInstance().setTraceId(AppUtil.randomUuid());
                TrackerManager.getInstance().startCache(activity);
                TrackerManager.getInstance().upload(activity);
            }
            firstLaunch = false;
        }
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // For example, A starts (1), B starts (2), A stops (1) and B stops (0), so caching pauses
        // only once the last started activity stops.
        activityCount--;
        if (activityCount == 0) {
            TrackerManager.getInstance().pauseCache(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
