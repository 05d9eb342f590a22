/*
 * Keeps a running count of activities that are started and not yet stopped, using lifecycle
 * callbacks registered on the Application, and treats a count of zero or less as background. When
 * a stop brings the app to the background and KeepAliveState is not suspended, the keep-alive task
 * is started or moved to the foreground, KeepAliveState is told, and KeepService stops listening.
 * Each resume takes the task out of the foreground and starts listening again. Until
 * registerLifecycleCallbacks runs, the count stays zero and the app reads as background.
 */
package app.main.core.keepalive.floatview.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.belralor.taxidriver.service.KeepService;

import app.main.core.keepalive.KeepAliveState;
import app.main.core.keepalive.floatview.KeepAliveTaskManager;

public final class ForegroundTracker {

  // 已启动且未停止的Activity数量
  public static int sActivityCount = 0;

  /**
   * Post-increment returns the count before the change, e.g. 0 when moving from 0 to 1; the
   * callbacks below ignore the result.
   */
  public static int incrementActivityCount() {
    return sActivityCount++;
  }

  public static int decrementActivityCount() {
    return sActivityCount--;
  }


  public static void onAppResumed() {
    restoreForeground();
  }

  public static boolean isAppInBackground() {
    return isBackground();
  }

  public static void onAppStopped() {
    checkBackground();
  }

  public static void onAppForegrounded() {
    enterForeground();
  }


  public static void enterForeground() {
    KeepAliveTaskManager.onBackgroundDestroy();
  }

  public static void restoreForeground() {
    if (KeepAliveTaskManager.isForeground()) {
      KeepAliveTaskManager.stopForeground();
    }
  }

  public static boolean isBackground() {
    // A count below zero is also treated as background.
    return sActivityCount <= 0;
  }

  public static void checkBackground() {
    // Starts the task if it is not running and promotes a running task to foreground; it does
    // nothing if the task is already in foreground.
    if (!KeepAliveTaskManager.isRunning()) {
      KeepAliveTaskManager.start();
    } else if (!KeepAliveTaskManager.isForeground()) {
      KeepAliveTaskManager.startForeground();
    }
  }

  public static void registerLifecycleCallbacks(Application application) {
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

      @Override
      public void onActivityStopped(Activity activity) {
        // Decrementing first lets the last stopped activity, going from 1 to 0, see the app as
        // background.
        decrementActivityCount();
        if (isAppInBackground() && !KeepAliveState.isSuspended()) {
          onAppStopped();
          KeepAliveState.onAppBackground();
          KeepService.stopListening();
        }
      }

      @Override
      public void onActivityStarted(Activity activity) {
        incrementActivityCount();
      }

      @Override
      public void onActivityResumed(Activity activity) {
        onAppResumed();
        // Listening restarts on every resume, keyed by the resumed activity's class name.
        KeepService.startListening(activity.getClass().getName());
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        if (isAppInBackground() && !KeepAliveState.isSuspended()) {
          onAppForegrounded();
        }

      }

      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

      }

      @Override
      public void onActivityPaused(Activity activity) {

      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

      }
    });
  }


}
