/*
 * Process-wide configuration hub for location and map features, reached through a lazily created
 * singleton. init or initWithOption must run first: they build the coordinate converter and the
 * preference-backed persist store, record the application context and log callback, and can start
 * the LocationProvider singleton. Before that, getPersist returns null, so the mock-location flag
 * reads false and is not saved, and convertCoordinate has no converter to use. Logging and event
 * methods forward to whichever callbacks are registered and do nothing when none is set. Several
 * setters return the same instance so calls can be chained.
 */
package app.common;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.LogLevel;
import com.evterix.dordetec.entity.LogSource;
import com.evterix.dordetec.location.entity.DefaultPersist;
import com.evterix.dordetec.location.entity.LocationOption;
import com.evterix.dordetec.map.model.TYPE;

import app.callback.EventListener;
import app.callback.LogCallback;
import app.location.LocationProvider;
import app.map.overlay.LocationOverlay;
import app.map.overlay2.TencentMapView;
import app.nav.walk.CoordinateConverter;
import app.nav.walk.Logger2;
import app.network.NetworkConfig;

import java.util.Map;

public class LocationSdk {
  public static final String SMOOTH_EXTRA_KEY = "SMOOTH_EXTRA";
  public static final String SCTX_EXTRA_KEY = "SCTX_EXTRA";
  /**
   * Preference key under which the mock-location flag is stored through persist; of these keys it
   * is the only one read or written in this class.
   */
  public static final String MOCK_LOC_KEY = "mock_loc_key";
  public static final String CARPOOL_CHANGE_CAR_KEY = "sp_carpool_change_car";
  public static final String NAVI_STRATEGY_CACHE_KEY = "sp_navi_strategy_cache";
  public static final String GD_POI_CACHE_KEY = "sp_gd_poi_cache";
  public static final String MULTI_ORDER_ROUTE_KEY = "sp_multi_order_route_key";
  public static final String MULTI_ORDER_ROUTE_PAG_KEY = "sp_multi_order_route_pag_key";
  
  /**
   * Defaults to BAIDU; createMapService builds a view only when this is TENCENT.
   */
  private TYPE mapType = TYPE.BAIDU;
  
  /**
   * Class initialization of SingletonHolder happens on the first call, so the instance is created
   * lazily and exactly once, even when first calls race.
   */
  public static LocationSdk getInstance() {
    return LocationSdk.SingletonHolder.getInstance();
  }
  
  /**
   * Returns this so configuration can chain, e.g.
   * getInstance().setSessionKey(k).setTrackingEnabled(true).setChannel(c).
   */
  public LocationSdk setSessionKey(String sessionKey) {
    this.sessionKey = sessionKey;
    return this;
  }
  
  public LocationSdk setTrackingEnabled(boolean enable) {
    this.trackingEnabled = enable;
    return this;
  }
  
  public void setLocationMode(int mode) {
    this.locationMode = mode;
  }
  
  public void setMapType(TYPE mapType) {
    this.mapType = mapType;
  }
  
  public void setEventListener(EventListener listener) {
    this.eventListener = listener;
  }
  
  /**
   * Stays null until initLocationClient runs through init, so convertCoordinate depends on init
   * having been called.
   */
  private CoordinateConverter locationClient = null;
  /**
   * Set by init to the Application; CachedLocation reads it for its location permission checks.
   */
  public Context appContext;
  
  public void initLocationClient(Application context) {
    locationClient = new CoordinateConverter(context);
  }
  
  /**
   * Delegates entirely to the converter, passing the two TYPE arguments in the order given.
   */
  public LatLng convertCoordinate(double latitude, double longitude, TYPE mapType,
      TYPE mapType2) {
    return locationClient.convert(latitude, longitude, mapType, mapType2);
  }
  
  public void setNetworkConfig(NetworkConfig networkConfig) {
    this.networkConfig = networkConfig;
  }
  
  /**
   * Events are dropped without error when no listener is registered.
   */
  public void onEvent(String eventId, Map<String, Object> attributes) {
    if (eventListener != null) {
      eventListener.onEvent(eventId, attributes);
    }
  }
  
  private boolean debugMode = false;
  private NetworkConfig networkConfig;
  private EventListener eventListener;
  /**
   * Created in init; each reader in this class checks it for null first.
   */
  private DefaultPersist persist = null;
  private LogCallback logCallback;
  private int locationMode = 0;
  private boolean trackingEnabled = false;
  private String sessionKey = "";
  private String channel = "";
  private String cityCode = "";
  
  public LocationSdk setChannel(String channel) {
    this.channel = channel;
    return this;
  }
  
  public String getChannel() {
    return this.channel;
  }
  
  public int getLocationMode() {
    return this.locationMode;
  }
  
  public TYPE getMapType() {
    return this.mapType;
  }
  
  public NetworkConfig getNetworkConfig() {
    return this.networkConfig;
  }
  
  public LogCallback getLogCallback() {
    return logCallback;
  }
  
  public DefaultPersist getPersist() {
    return persist;
  }
  
  /**
   * 保存是否使用模拟定位
   */
  public void setMockLocationEnabled(boolean enable) {
    // Without init there is no store, so the flag is discarded rather than remembered.
    if (persist != null) {
      persist.saveBoolean(MOCK_LOC_KEY, enable);
    }
  }
  
  /**
   * Also flips the static Logger2 switch, so the setting affects debug logging everywhere Logger2
   * is used, not only this instance.
   */
  public void setDebugMode(boolean debugMode) {
    this.debugMode = debugMode;
    Logger2.enabled = debugMode;
  }
  
  public String getCityCode() {
    return cityCode;
  }
  
  public void setCityCode(String cityCode) {
    this.cityCode = cityCode;
  }
  
  public boolean isTrackingEnabled() {
    return trackingEnabled;
  }
  
  public String getSessionKey() {
    return sessionKey;
  }
  
  /**
   * 是否开启调试环境
   */
  public boolean isDebugMode() {
    return debugMode;
  }
  
  /**
   * 是否开启模拟定位
   */
  public boolean isMockLocationEnabled() {
    // Yields false before init, since there is no store to read.
    return persist != null && persist.getBoolean(MOCK_LOC_KEY);
  }
  
  /**
   * Order matters: persist is created before LocationProvider.init runs, because that init reads
   * isMockLocationEnabled from the store; with needStartAll false the provider is left
   * uninitialized.
   */
  public void init(Application context, LogCallback logCallback,
      boolean needStartAll) throws RemoteException {
    initLocationClient(context);
    persist = new DefaultPersist(context);
    this.appContext = context;
    this.logCallback = logCallback;
    
    if (needStartAll) {
      LocationProvider.getInstance().init(context,
          LocationOption.getDefaultCarPoolOption().build());
    }
  }
  
  public void initWithOption(Application context, LogCallback logCallback,
      boolean needStartAll, LocationOption locationOption) throws RemoteException {
    initLocationClient(context);
    persist = new DefaultPersist(context);
    this.appContext = context;
    this.logCallback = logCallback;
    
    if (needStartAll) {
      // Copies the persisted mock setting into the caller's option before starting;
      // LocationProvider.init applies the same setting again.
      locationOption.setUseMockLocation(isMockLocationEnabled());
      LocationProvider.getInstance().init(context, locationOption);
    }
  }
  
  /**
   * INFO and any unlisted level go to onInfo only; WARN and ERROR additionally go to onSourceLog,
   * so only those two levels carry the source.
   */
  public void log(LogSource source, LogLevel level, String msg) {
    if (this.logCallback != null) {
      switch (level) {
        case INFO:
          logCallback.onInfo(msg);
          break;
        case WARN:
          logCallback.onWarn(msg);
          logCallback.onSourceLog(source, msg);
          break;
        case ERROR:
          logCallback.onError(msg);
          logCallback.onSourceLog(source, msg);
          break;
        default:
          logCallback.onInfo(msg);
          break;
      }
    }
  }
  
  public void logCode(int code, String msg) {
    if (this.logCallback != null) {
      logCallback.onCodeLog(code, msg);
    }
  }
  
  public void logException(Exception err) {
    if (this.logCallback != null) {
      logCallback.onException(err);
    }
  }
  
  /**
   * Returns null for every map type other than TENCENT, so callers need a null check.
   */
  public LocationOverlay createMapService(Context context) {
    LocationOverlay locationOverlay = null;
    
    if (mapType == TYPE.TENCENT) {
      locationOverlay = new TencentMapView(context, null);
    }
    
    return locationOverlay;
  }
  
  private static class SingletonHolder {
    private static final LocationSdk INSTANCE = new LocationSdk();
    
    public static LocationSdk getInstance() {
      return INSTANCE;
    }
  }
  
  /**
   * Private so that only SingletonHolder creates the instance.
   */
  private LocationSdk() {
  
  }
}
