/*
 * Singleton that runs location sources and hands their fixes to registered callbacks. init must
 * come first: it stores the Application, picks an optional filter, copies the mock setting into
 * the option, and creates the cache, monitor and system monitor. startLocation then adds a mock or
 * real source, which reports back through onPosition; that records the latest fix, notifies
 * listeners and feeds the cache. Readers such as getLocation fall back from the latest fix to the
 * system's last known fix and then to the cache. The lifecycle methods act on every source and
 * need the static started flag, which only the real-source path sets.
 */
package app.location;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.evterix.dordetec.entity.LogLevel;
import com.evterix.dordetec.entity.LogSource;
import com.evterix.dordetec.location.SystemMonitor;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.location.entity.LocationOption;

import app.common.LocationSdk;
import app.location.callback.FlagListener;
import app.location.callback.LifecycleListener;
import app.location.callback.LocationCallback;
import app.location.callback.PositionListener;
import app.location.provider.LocationSource;
import app.location.provider.MockLocationProvider;
import app.location.provider.TencentLocationProviderV2;
import app.map.location.accuracy.AccuracyLocationFilter;
import app.map.location.time.TimeAccuracyLocationFilter;
import app.nav.walk.CoordinateTransform;
import app.nav.walk.Logger2;
import app.nav.walk.SolarCalculator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationProvider implements PositionListener {
  private Application application;
  private CachedLocation cachedLocation;
  private FlagListener stopPolicy;
  public static final int MODE_SMOOTH = 1;
  public static final int MODE_SCTX = 3;
  public static final int MODE_RESERVED = 2;
  /**
   * A fix whose timestamp differs from now by more than 12000 ms counts as stale in isFresh.
   */
  public static final int STALE_THRESHOLD_MS = 12000;
  public static final int FALLBACK_INTERVAL = 999;
  
  /**
   * Starts at 2000; setMinDistance raises any value below 100 to 100. It is only stored and
   * returned here.
   */
  private float minDistance = 2000;
  /**
   * Makes getLastLocation load the persisted fix at most once, even when that load returned null.
   */
  private boolean cacheLoaded = false;
  private LocationFilter locationFilter;
  /**
   * Zero-length array used only as the monitor guarding collect-interval updates to the option.
   */
  private final byte[] lock = new byte[0];
  private SystemMonitor systemMonitor;
  private LocationOption locationOption;
  private LocationManager locationManager;
  /**
   * Static and set only when a real source starts; nothing in this class sets it back to false.
   */
  private static boolean started;
  
  public static boolean isStarted() {
    return started;
  }
  
  /**
   * No-op lifecycle callbacks handed to SystemMonitor, so system state changes trigger no action
   * here.
   */
  private final LifecycleListener stateListener = new LifecycleListener() {
    @Override
    public void stop() {
    }
    
    @Override
    public void start() {
    }
    
    @Override
    public void resume() {
    }
    
    @Override
    public void pause() {
    }
  };
  
  public static LocationProvider getInstance() {
    return LocationProvider.LocationProviderHolder.getInstance();
  }
  
  /**
   * Duplicates are ignored; the copy-on-write list lets onPosition iterate while listeners are
   * added or removed.
   */
  public void addListener(LocationCallback listener) {
    if (!this.listeners.contains(listener)) {
      this.listeners.add(listener);
    }
  }
  
  public void removeListener(LocationCallback listener) {
    this.listeners.remove(listener);
  }
  
  /**
   * Returns the last live fix; if none has arrived, loads the persisted fix once and keeps it as
   * lastLocation, so later calls reuse it. Before init there is no cache, so it returns null.
   */
  public DDLocation getLastLocation() {
    if (lastLocation != null) {
      return lastLocation;
    }
    if(cachedLocation != null && !cacheLoaded) {
      DDLocation location = cachedLocation.loadPersisted();
      cacheLoaded = true;
      lastLocation = location;
    }
    System.out.println("taxi_tag，使用缓存定位");
    return lastLocation;
  }
  
  
  /**
   * A fix up to 12 s old is returned as is; otherwise the system's last GPS or network fix is
   * preferred, and lastLocation, stale or null, is returned only when that is missing too.
   */
  public DDLocation getCurrentLocation() {
    if (!isFresh(lastLocation)) {
      DDLocation gpsLocation = getGpsLocation();
      if (gpsLocation != null) {
        System.out.println("taxi_tag,gps 定位不为空:" + gpsLocation.toString());
        LocationSdk.getInstance().log(LogSource.LOC, LogLevel.INFO, "sdk location is invalid,bug gps location is not null");
        return gpsLocation;
      }
    }
    LocationSdk.getInstance().log(LogSource.LOC, LogLevel.INFO, "sdk location is valid");
    return lastLocation;
  }
  
  /**
   * Walks sources from the most recently added to the oldest, skipping any without a fix, and
   * returns a read-only list.
   */
  public List<DDLocation> getRecentLocations() {
    ArrayList<DDLocation> locations = new ArrayList<>();
    for (int i = sources.size() - 1; i >= 0; i--) {
      DDLocation ddLocation = sources.get(i).getLocation();
      if (ddLocation != null) {
        locations.add(ddLocation);
      }
    }
    return Collections.unmodifiableList(locations);
  }
  
  public float getMinDistance() {
    return minDistance;
  }
  
  public void setMinDistance(float minDistance) {
    // E.g. 50 becomes 100 while 150 is kept.
    this.minDistance = (minDistance < 100) ? 100 : minDistance;
  }
  
  public LocationOption getLocationOption() {
    return locationOption;
  }
  
  /**
   * Returns null before init or without a system fix; otherwise passes today's calendar,
   * longitude, then latitude to SolarCalculator.
   */
  public Pair<Long, Long> getTimeRange() {
    if (locationManager == null) {
      return null;
    }
    DDLocation loc = getGpsLocation();
    if (loc != null) {
      return SolarCalculator.getSunTimes(Calendar.getInstance(Locale.getDefault()),
          loc.getLng(),
          loc.getLat());
    } else {
      return null;
    }
  }
  
  public boolean isGpsEnabled() {
    return systemMonitor.isGpsEnabled();
  }
  
  public boolean isNetworkEnabled() {
    return locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  }
  
  public boolean isPassiveEnabled() {
    return systemMonitor.hasLocationPermission();
  }
  
  /**
   * Public field; startLocation and release modify it under the instance lock.
   */
  public ArrayList<LocationSource> sources = new ArrayList<>();
  private volatile DDLocation lastLocation = null;
  private List<LocationCallback> listeners = new CopyOnWriteArrayList<>();
  private LocationMonitor monitor;
  private boolean paused = false;
  
  /**
   * Requires init, since it reads locationOption and application. Each call adds another source,
   * and only the real-source branch sets started, so in mock mode the lifecycle methods keep
   * returning false.
   */
  public synchronized void startLocation() {
    if (locationOption.isUseMockLocation()) {
      MockLocationProvider mockProvider = new MockLocationProvider();
      mockProvider.start(application, locationOption);
      mockProvider.setLocationListener(this);
      sources.add(mockProvider);
    } else {
      TencentLocationProviderV2 tencentProvider = new TencentLocationProviderV2();
      tencentProvider.start(application, locationOption);
      tencentProvider.setLocationFilter(locationFilter);
      tencentProvider.setLocationListener(this);
      sources.add(tencentProvider);
      started = true;
    }
  }
  
  public boolean isPaused() {
    return paused;
  }
  
  /**
   * Two-bit result: the higher bit is set when location permission is missing and the lower bit
   * when background permission is missing; both missing gives 3, only background missing gives 1.
   */
  public int getStatusFlags() {
    int flag = 0;
    boolean hasPermission = systemMonitor.hasLocationPermission();
    if (!hasPermission) {
      flag += 1;
    }
    flag = flag << 1;
    boolean hasBgPermission = systemMonitor.hasBackgroundLocationPermission();
    if (!hasBgPermission) {
      flag += 1;
    }
    return flag;
  }
  
  /**
   * Decimal-weighted sum keeping each condition readable as a digit: airplane mode adds 100,
   * screen off 10, background 1; screen off while in background gives 11.
   */
  public int getQualityScore() {
    int isAirPlaneMode = systemMonitor.isAirplaneModeOn() ? 100 : 0;
    int isScreenOff = systemMonitor.isScreenOff() ? 10 : 0;
    int isProgressBackground = systemMonitor.isInBackground() ? 1 : 0;
    return isAirPlaneMode + isScreenOff + isProgressBackground;
  }
  
  private static class LocationProviderHolder {
    
    private static final LocationProvider INSTANCE = new LocationProvider();
    
    public static LocationProvider getInstance() {
      return INSTANCE;
    }
  }
  
  /**
   * 释放所有定位源并清空监听
   */
  public synchronized void release() {
    // Each source is paused and its mock stopped before the list is emptied; started is left as it
    // was.
    for (LocationSource source : sources) {
      source.pause();
      source.stopMock();
    }
    sources.clear();
    listeners.clear();
    paused = false;
  }
  
  /**
   * Refused before a real source has started or without location permission; otherwise every
   * source is resumed.
   */
  public synchronized boolean requestOnce() {
    if (!isStarted()) return false;
    if (!systemMonitor.hasLocationPermission()) {
      return false;
    }
    for (LocationSource source : sources) {
      source.resume();
    }
    return true;
  }
  
  public synchronized boolean pause() {
    if (!isStarted()) return false;
    if (!systemMonitor.hasLocationPermission()) {
      return false;
    }
    for (LocationSource source : sources) {
      source.restart();
    }
    monitor.start();
    paused = true;
    return true;
  }
  
  public synchronized boolean resume() {
    if (!isStarted()) return false;
    if (!systemMonitor.hasLocationPermission()) {
      return false;
    }
    for (LocationSource source : sources) {
      source.startMock();
    }
    monitor.start();
    paused = true;
    return true;
  }
  
  public void stop() {
    if (!isStarted()) {
      Logger2.error("call init first");
      return;
    }
    stopInternal(true);
  }
  
  /**
   * A stop policy returning true cancels the stop entirely; isLogout only changes the logged
   * reason and what the policy is asked.
   */
  private synchronized void stopInternal(boolean isLogout) {
    if (stopPolicy != null && stopPolicy.check(isLogout)) {
      return;
    }
    if (Logger2.enabled) {
      Logger2.error("stop location reason = " + (isLogout ? " code handle stop" : "progress to background"));
    }
    if (this.monitor != null) {
      this.monitor.stop();
    }
    for (LocationSource source : sources) {
      source.stopMock();
    }
    paused = false;
  }
  
  /**
   * Tries the last GPS fix, then the last network fix, and converts it from WGS-84 to GCJ-02.
   */
  public DDLocation getGpsLocation() {
    DDLocation ddLocation = null;
    // Before init (a request made before the user agreed) there is no context to ask: no fix.
    if (application == null) {
      return null;
    }
    try {
      if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
          ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
        System.out.println("LocTag,开始获取 gps 定位");
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
          location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);// gps为空时使用network定位
        }
        if (location != null) {
          double[] wgs84ToBaidu = CoordinateTransform.wgs84ToGcj02(location.getLongitude(), location.getLatitude());
          ddLocation = new DDLocation(wgs84ToBaidu[1], wgs84ToBaidu[0]);
          ddLocation.type = 1;
          ddLocation.from = 2;
          // Stamped with the current time rather than the fix time, so freshness checks treat it
          // as new while locationTime keeps the real fix time.
          ddLocation.timeStamp = System.currentTimeMillis();
          ddLocation.accuracy = location.getAccuracy();
          ddLocation.speed = location.getSpeed();
          ddLocation.altitude = location.getAltitude();
          ddLocation.direction = location.getBearing();
          ddLocation.isCache = true;
          ddLocation.locationTime = String.valueOf(location.getTime());
        }
        return ddLocation;
      }
    } catch (SecurityException e) {
      e.printStackTrace();
    }
    return ddLocation;
  }
  
  /**
   * Routes the monitor's lifecycle events to the no-op listener; when called before init, init
   * keeps this monitor instead of creating one.
   */
  public synchronized void setSystemMonitor(SystemMonitor systemMonitor) {
    this.systemMonitor = systemMonitor;
    this.systemMonitor.setListener(stateListener);
  }
  
  /**
   * Accepts any Context but keeps its Application. Filter mode 1 selects the accuracy filter and 2
   * the time-accuracy filter; any other mode leaves the previous filter, which is null on the
   * first init.
   */
  public synchronized void init(Context context, LocationOption option) {
    if (context instanceof Application) {
      this.application = (Application) context;
    } else {
      this.application = (Application) context.getApplicationContext();
    }
    if (option.getFilterMode() == 1) {
      this.locationFilter = new AccuracyLocationFilter();
    } else if (option.getFilterMode() == 2) {
      this.locationFilter = new TimeAccuracyLocationFilter();
    }
    // The persisted mock setting overrides whatever the caller put in the option.
    option.setUseMockLocation(LocationSdk.getInstance().isMockLocationEnabled());
    this.locationOption = option;
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    cachedLocation = new CachedLocation(locationManager);
    
    this.monitor = new LocationMonitor(this);
    if (this.systemMonitor == null) {
      this.systemMonitor = new SystemMonitor(this.application, stateListener);
    }
  }
  
  /**
   * Takes seconds and stores milliseconds with a 3000 ms floor: 1 gives 3000 and 5 gives 5000.
   * Ignored before init.
   */
  public void setCollectInterval(int interval) {
    if (this.locationOption == null) {
      return;
    }
    interval = Math.max(interval * 1000, 3000);
    synchronized (lock) {
      this.locationOption.updateCollectInterval(interval);
    }
  }
  
  public void setStopPolicy(FlagListener listener) {
    this.stopPolicy = listener;
  }
  
  /**
   * In the background while not paused, only the last live or persisted fix is used. Otherwise the
   * current fix is tried first; only when it is null does the cache answer, limited by the
   * option's cache valid time, and that cache result then goes through the filter if one is set.
   */
  public DDLocation getLocation() {
    if (!paused && systemMonitor != null && systemMonitor.isInBackground()) {
      return getLastLocation();
    }
    DDLocation location = getCurrentLocation();
    if (location != null) {
      return location;
    }
    if (this.cachedLocation != null) {
      location = this.cachedLocation
          .getValidLocation(locationOption.getCacheValidTime());
    }
    if (locationFilter != null) {
      location = locationFilter.filter(location);
    }
    return location;
  }
  
  private boolean isFresh(DDLocation l) {
    if (l == null) {
      return false;
    } else {
      // Math.abs makes a timestamp more than 12 s in the future stale too.
      long timeGap = Math.abs(System.currentTimeMillis() - l.timeStamp);
      if (timeGap > STALE_THRESHOLD_MS) {
        LocationSdk.getInstance().log(LogSource.LOC, LogLevel.INFO, "current sdk location is invalid");
        System.out.println("LocTag,位置过期");
        return false;
      } else {
        return true;
      }
    }
  }
  
  @Override
  public void onPosition(int from, DDLocation location) {
    lastLocation = location;
    lastLocation.setFrom(from);
    for (LocationCallback listener : listeners) {
      listener.onLocation(location);
    }
    if (cachedLocation != null) {
      cachedLocation.save(location);
    }
    if(location != null){
      System.out.println("LocTag，定位成功:"+location.toString());
    }
  }
}
