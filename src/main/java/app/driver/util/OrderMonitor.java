package app.driver.util;

import app.prefs.PrefStore;
import app.support.MainThreadUtils;

/**
 * call {@link #isTimedOut()} to check if {@link #isMonitoring()} was timed out
 */
public class OrderMonitor {

  public static final int ORDER_TIMEOUT_MS = 10 * 60 * 1000;

  public static boolean recentlyActive; // monitoring and status time within 10min
  public static boolean timedOut; // monitoring but status time older than 10min

  /**
   * records the given time as the latest status time
   */
  public static void recordStatusTime(long time) {
    setStatusTime(time);
  }

  public static boolean isMonitoring() {
    return PrefStore.getInstance().getBoolean3("monitor_order_status", false);
  }

  public static long getStatusTime() {
    return PrefStore.getInstance().getLong3("monitor_order_status_time", 0);
  }

  public static boolean isPendingStop() {
    return PrefStore.getInstance().getBoolean3("start_monitor_order_but_not_stop", false);
  }

  public static boolean isWithinTimeout() {
    return isMonitoring() && System.currentTimeMillis() - getStatusTime() <= ORDER_TIMEOUT_MS;
  }

  public static boolean isTimedOut() {
    return isMonitoring() && System.currentTimeMillis() - getStatusTime() > ORDER_TIMEOUT_MS;
  }

  public static final int POLL_INTERVAL_MS = 2 * 60 * 1000; // frequency to update status
  public static final Runnable pollRunnable = new Runnable() {
    @Override
    public void run() {
      recordStatusTime(System.currentTimeMillis());
      MainThreadUtils.getMainHandler().postDelayed(this, POLL_INTERVAL_MS);
    }
  };

  public static void startPolling() {
    MainThreadUtils.getMainHandler().removeCallbacks(pollRunnable);
    MainThreadUtils.getMainHandler().post(pollRunnable);
  }

  public static void stopPolling() {
    MainThreadUtils.getMainHandler().removeCallbacks(pollRunnable);
    setStatusTime(0);
  }

  public static void refreshState() { // recalculate cached state
    recentlyActive = isWithinTimeout();
    timedOut = isTimedOut();
  }

  public static void setStatusTime(long statusTime) {
    PrefStore.getInstance().putLong3("monitor_order_status_time", statusTime);
  }

  public static void setPendingStop(boolean pendingStop) {
    PrefStore.getInstance().putBoolean3("start_monitor_order_but_not_stop", pendingStop);
  }

  /**
   * stores the monitoring flag and refreshes the cached state;
   * also clears the pending stop state when monitoring is turned off
   */
  public static void setMonitoring(boolean monitor) {
    PrefStore.getInstance().putBoolean3("monitor_order_status", monitor);
    refreshState();
    if (!monitor) { // reset state
      setPendingStop(false);
    }
  }
}
