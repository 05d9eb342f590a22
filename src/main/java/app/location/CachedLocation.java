/*
 * Keeps one location in memory and mirrors it to the SDK's persist store, accepting a replacement
 * only when it is at least ten minutes newer by fix timestamp. When memory is empty,
 * getValidLocation fills it once from the newer of the persisted fix and the system's last GPS
 * fix, then returns it only if it is younger than the caller's age limit. Both paths rely on
 * LocationSdk having been initialized for its context and store.
 */
package app.location;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.location.entity.DefaultPersist;

import app.common.LocationSdk;
import app.nav.walk.CoordinateTransform;

/**
 * 将定位数据缓存到内存和磁盘，提供缓存的读写
 */
public class CachedLocation {
  /**
   * Volatile so the double-checked fill in getValidLocation publishes a fully built value to other
   * threads.
   */
  private volatile DDLocation cachedLocation;
  LocationManager locationManager;
  
  public CachedLocation(LocationManager locationManager) {
    this.locationManager = locationManager;
  }
  
  /**
   * Once a location is held, a new one replaces it only if its timeStamp is at least 600000 ms
   * later: held at t=0, a fix at t=300000 is ignored and one at t=600000 is stored. Null never
   * replaces a held location and is never persisted.
   */
  public void save(@Nullable DDLocation location) {
    if (this.cachedLocation != null
        && (location == null || (location.timeStamp - this.cachedLocation.timeStamp) < 600000)) {
      return;
    }
    this.cachedLocation = location;
    DefaultPersist persist = LocationSdk.getInstance().getPersist();
    if (persist != null && location != null) {
      persist.saveLocation(location);
    }
  }
  
  /**
   * Gives null without a manager or when neither fine nor coarse permission is granted; any
   * failure, such as no last fix being available, is caught and also gives null.
   */
  private DDLocation readGpsCache() {
    if (locationManager == null) {
      return null;
    }
    if (ContextCompat.checkSelfPermission(LocationSdk.getInstance().appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(LocationSdk.getInstance().appContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {// 没有权限时直接返回null
      return null;
    }
    try {
      Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
      // Converts WGS-84 to GCJ-02; the call takes longitude first, and the result elements are
      // passed to DDLocation in swapped order.
      double[] wgs84ToBaidu = CoordinateTransform.wgs84ToGcj02(location.getLongitude(), location.getLatitude());
      DDLocation ddLocation = new DDLocation(wgs84ToBaidu[1], wgs84ToBaidu[0]);
      ddLocation.type = 6;
      ddLocation.from = 2;
      // Uses the fix's own time, so the age check in getValidLocation sees the real age of this
      // fix.
      ddLocation.timeStamp = location.getTime();
      ddLocation.accuracy = location.getAccuracy();
      ddLocation.speed = location.getSpeed();
      ddLocation.altitude = location.getAltitude();
      ddLocation.direction = location.getBearing();
      ddLocation.isCache = true;
      ddLocation.locationTime = String.valueOf(location.getTime());
      return ddLocation;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
  
  public DDLocation loadPersisted() {
    DefaultPersist persist = LocationSdk.getInstance().getPersist();
    if (persist != null) {
      System.out.println("taxi_tag,获取缓存位置");
      return persist.getCacheLocation();
    } else {
      return null;
    }
  }
  
  /**
   * Fills the memory copy at most once under the instance lock, then applies the age limit; the
   * memory copy is kept even when it is too old to return.
   */
  public DDLocation getValidLocation(long maxCacheTime) {
    if (this.cachedLocation == null) {
      synchronized (this) {
        if (this.cachedLocation == null) {
          DefaultPersist persist = LocationSdk.getInstance().getPersist();
          DDLocation pl = (persist != null) ? persist.getCacheLocation() : null;
          DDLocation gpsL = readGpsCache();
          if (pl == null) {
            cachedLocation = gpsL;
          } else if (gpsL == null) {
            cachedLocation = pl;
          } else {
            // Ties go to the GPS fix: the persisted fix wins only when strictly newer.
            long timeOff = pl.timeStamp - gpsL.timeStamp; // 小于等于0说明缓存不比gps定位新
            cachedLocation = (timeOff > 0) ? pl : gpsL;
          }
        }
      }
    }
    // Wall-clock age test: with maxCacheTime 60000, a location stamped 30 s ago is returned and
    // one stamped 90 s ago gives null.
    if (this.cachedLocation != null
        && System.currentTimeMillis() - this.cachedLocation.timeStamp < maxCacheTime) {
      return this.cachedLocation;
    }
    return null;
  }
}
