/*
 * Tracks how many activities are started to tell when the app moves between foreground and
 * background. A single shared instance registers lifecycle callbacks on the application: each
 * start raises the count and each stop lowers it. The points where the count leaves or reaches
 * zero send foreground or background tracking events. The first foreground edge sends no events,
 * and neither does any edge while the privacy prompt still needs showing.
 */
package app.state;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.app.TaxiDriverApplication;

import app.ad.util.TrackEventUtils;
import app.util2.PrivacyUtils;
import im.handler.LocationHandler;

public final class ActivityTracker {

    /**
     * Activities started but not yet stopped; zero means none is visible.
     */
    public int activityCount;

    /**
     * Cleared on the first foreground edge, so the launch itself is not reported as a return to
     * the foreground.
     */
    public boolean firstStart = true;

    public static final class InstanceHolder {
        public static final ActivityTracker INSTANCE = new ActivityTracker();

        public static ActivityTracker getInstance() {
            return ActivityTracker.InstanceHolder.INSTANCE;
        }
    }

    public ActivityTracker(){}

    public static ActivityTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Each call registers a new callback, so calling it more than once would count every start and
     * stop more than once.
     */
    public void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

            @Override
            public void onActivityStarted(Activity activity) {
                if (activityCount == 0) {
                    // Only the 0 to 1 edge reaches here, because the check runs before the
                    // increment below. On launch, or while the privacy prompt is pending, this
                    // only clears the flag; otherwise it sends foreground events and reports the
                    // current location.
                    if (firstStart || PrivacyUtils.shouldShowPrivacy(TaxiDriverApplication.getmApplication())) {
                        firstStart = false;
                    } else {
                        TrackEventUtils.onHarleyTEvent("T_sjd_foreground");
                        TrackEventUtils.onEvent(activity, "sjd_foreground");
                        LocationHandler.getInstance().reportCurrentLocation();
                    }
                }
                activityCount++;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                // The decrement comes first, so zero here means the last started activity has just
                // stopped.
                if (activityCount == 0) {
                    if (!PrivacyUtils.shouldShowPrivacy(TaxiDriverApplication.getmApplication())) {
                        TrackEventUtils.onHarleyTEvent("T_sjd_background");
                        TrackEventUtils.onEvent(activity, "sjd_background");
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

}
