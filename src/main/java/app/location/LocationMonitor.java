/*
 * Watchdog for LocationProvider's sources, running two self-reposting tasks on the main-thread
 * Handler. Every 120 s it restarts any source whose last fix is missing or more than 120 s away
 * from now, and every 56 s it asks the provider for a single fix. start resets both chains, stop
 * and cancel remove them, and each run reports through LocationSdk.logCode.
 */
package app.location;

import android.os.Handler;
import android.os.Looper;

import com.evterix.dordetec.location.entity.DDLocation;

import app.common.LocationSdk;
import app.location.provider.LocationSource;
import app.nav.walk.Logger2;

public class LocationMonitor {
  
  private Handler handler;
  private LocationProvider provider;
  public static final int CHECK_INTERVAL_MS = 120 * 1000;
  public static final int REQUEST_INTERVAL_MS = 56 * 1000;
  public static final int CODE_RESTART = -2;
  public static final int CODE_ERROR = -1;
  public static final int CODE_INFO = 0;
  
  public LocationMonitor(LocationProvider provider) {
    this.handler = new Handler(Looper.getMainLooper());
    this.provider = provider;
  }
  
  public void start() {
    if (LocationSdk.getInstance().isDebugMode()) {
      Logger2.verbose("monitor start work");
    }
    // Clearing first keeps repeated start calls from running duplicate chains.
    handler.removeCallbacksAndMessages(null);
    handler.postDelayed(checkRunnable, CHECK_INTERVAL_MS);
    handler.postDelayed(requestRunnable, REQUEST_INTERVAL_MS);
    LocationSdk.getInstance().logCode(CODE_INFO, "start  location monitor ");
  }
  
  public void stop() {
    handler.removeCallbacksAndMessages(null);
    LocationSdk.getInstance().logCode(CODE_INFO, "stop  location monitor ");
  }
  
  // 定期检查各定位源，过期的重新启动
  private Runnable checkRunnable = new Runnable() {
    @Override
    public void run() {
      if (provider == null || provider.sources == null) {
        return;
      }
      // Reads the provider's public sources list directly.
      for (LocationSource source : provider.sources) {
        if (isLocationInvalid(source)) {
          source.restart();
          LocationSdk.getInstance().logCode(CODE_RESTART, "check loc valid and loc restart " + source.getClass().getCanonicalName());
        } else {
          LocationSdk.getInstance().logCode(CODE_INFO, "check loc not valid ");
        }
      }
      handler.postDelayed(this, CHECK_INTERVAL_MS);
    }
  };
  
  // 定期请求一次单次定位
  private Runnable requestRunnable = new Runnable() {
    @Override
    public void run() {
      if (provider != null) {
        provider.requestOnce();
        LocationSdk.getInstance().logCode(CODE_INFO, "request single loc");
      }
      // Removing before reposting keeps at most one pending copy of this task.
      handler.removeCallbacks(this);
      handler.postDelayed(this, REQUEST_INTERVAL_MS);
    }
  };
  
  private boolean isLocationInvalid(LocationSource source) {
    DDLocation location = source.getLocation();
    if (location == null) {
      return true;
    }
    // abs makes a timestamp far in the future count as stale too; example: a fix 130,000 ms old
    // exceeds 120,000 and triggers a restart.
    long timeGap = Math.abs(System.currentTimeMillis() - location.timeStamp);
    return timeGap > CHECK_INTERVAL_MS;
  }
  
  /**
   * Same as stop, but without logging.
   */
  public void cancel() {
    handler.removeCallbacksAndMessages(null);
  }
}
