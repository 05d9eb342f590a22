// Stand-in for the Tencent navigation SDK's location API: its observers get the device's GPS fixes
// (android.location), turned to GCJ-02, and the same fix again with its city, address and street once
// the map web service (reverse geocode, through AppConfig.toEnvUrl) names them; fences and settings
// are kept but have no engine behind them.
package com.tencent.navix.core;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentGeofence;
import com.tencent.navix.api.location.GeoLocationObserver;
import com.tencent.navix.api.location.LocationApi;
import com.tencent.navix.api.location.PosMatchLocationObserver;
import com.tencent.navix.core.location.LocationRecorder;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.config3.AppConfig;
import app.nav.walk.CoordinateTransform;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

final class DeviceLocationApi implements LocationApi {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private final LocationManager locationManager;
    private final Map<GeoLocationObserver, LocationListener> listeners = new HashMap<>();
    private final Map<String, TencentGeofence> fences = new HashMap<>();

    DeviceLocationApi(Context context) {
        locationManager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    static TencentGeoLocation toGeoLocation(Location l) {
        TencentGeoLocation g = new TencentGeoLocation();
        g.status = 0;
        g.location = new TencentGeoLocation.Location();
        double[] gcj = CoordinateTransform.wgs84ToGcj02(l.getLongitude(), l.getLatitude());
        g.location.longitude = gcj[0];
        g.location.latitude = gcj[1];
        g.location.accuracy = l.getAccuracy();
        g.location.direction = l.getBearing();
        g.location.speed = l.getSpeed();
        g.location.altitude = l.getAltitude();
        g.location.time = l.getTime();
        g.location.provider = l.getProvider();
        g.location.street = ""; // no street until the map web service names one
        return g;
    }

    @SuppressLint("MissingPermission")
    @Override
    public synchronized void addLocationObserver(GeoLocationObserver observer, int interval) {
        if (observer == null || locationManager == null || listeners.containsKey(observer)) return;
        LocationListener l = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                TencentGeoLocation fix = toGeoLocation(location);
                LocationRecorder.getInstance().record(fix);
                observer.onGeoLocationChanged(fix);
                addAddress(fix, observer);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, Math.max(0, interval), 0f, l, Looper.getMainLooper());
            listeners.put(observer, l);
        } catch (SecurityException | IllegalArgumentException e) {
            TencentGeoLocation failed = new TencentGeoLocation();
            failed.status = 1;
            failed.reason = e.getMessage();
            observer.onGeoLocationChanged(failed);
        }
    }

    /** Asks the map web service for the fix's address; a fix it names one for goes to the observer again. */
    private void addAddress(TencentGeoLocation fix, GeoLocationObserver observer) {
        String url = AppConfig.toEnvUrl("https://apis.map.qq.com/ws/geocoder/v1/?location=" + fix.location.latitude + "," + fix.location.longitude);
        HTTP.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    JSONObject result = new JSONObject(r.body().string()).optJSONObject("result");
                    if (result == null) return;
                    JSONObject component = result.optJSONObject("address_component");
                    fix.location.address = result.optJSONObject("formatted_addresses").optString("recommend", null);
                    fix.location.city = component == null ? null : component.optString("city", null);
                    fix.location.street = component == null ? null : component.optString("street", null);
                    fix.location.cityCode = result.optJSONObject("ad_info") == null ? null : result.optJSONObject("ad_info").optString("city_code", null);
                } catch (Exception e) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    synchronized (DeviceLocationApi.this) {
                        if (!listeners.containsKey(observer)) return;
                    }
                    observer.onGeoLocationChanged(fix);
                });
            }
        });
    }

    @Override
    public void addLocationObserver(PosMatchLocationObserver listener, Config config) {
    }

    @Override
    public synchronized void removeLocationObserver(GeoLocationObserver observer) {
        LocationListener l = listeners.remove(observer);
        if (l != null && locationManager != null) locationManager.removeUpdates(l);
    }

    @Override
    public void setEnableAntiMock(boolean enable) {
    }

    @Override
    public void setFirstPoiUpdateExpirationTime(int expirationTime) {
    }

    @Override
    public void setCellInfoGetInterval(int interval) {
    }

    @Override
    public synchronized void addFence(TencentGeofence geofence, PendingIntent pendingIntent) {
        if (geofence != null) fences.put(geofence.getTag(), geofence);
    }

    @Override
    public synchronized void removeFence(String fenceId) {
        fences.remove(fenceId);
    }

    @Override
    public synchronized void removeFence(TencentGeofence geofence) {
        if (geofence != null) fences.remove(geofence.getTag());
    }

    @Override
    public void setOfflineDBSize(int size) {
    }
}
