/*
 * Shows the user's position on a map: a compass sensor is started and stopped by the Android
 * lifecycle callbacks, and subclasses do the drawing through drawLocation. Locating starts only
 * when a location style is set and the state is RESUMED. Because of that, setMyLocationStyle and
 * onResume can come in either order. onPause, onDestroy and resetCamera stop the sensor and drop
 * it. Each bearing update is drawn first and then passed to the registered LocationListener. A
 * main-looper Handler clears the refreshing flag one second after markRefreshing.
 */
package app.map.overlay;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.model.MyLocationStyle;

import app.map.view.MapStatus;
import app.map.view.listener.LocationListener;
import app.map.api.MapApi;
import app.map.api.MapLifecycle;
import app.map.listener.ExtendedMapListener;
import app.geo.CompassSensor;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class LocationOverlay implements MapApi, MapLifecycle, CompassSensor.BearingListener {

    public boolean ready;
    public LocationListener locationCallback;
    public MapStatus mapStatus;
    public Context context;
    public MyLocationStyle locationStyle;
    public final int fastIntervalMs = 1000;
    public final int slowIntervalMs = 1500;
    public CompassSensor locationClient;
    public Point mapCenter;
    /**
     * Volatile so a write on one thread is seen on others: setMapStatus and markRefreshing set it,
     * and a Runnable on the main looper clears it.
     */
    public volatile boolean refreshing = false;
    public final String apiKey = "YOUR_MAP_API_KEY";
    /**
     * Copy-on-write, so iterating while a listener is added or removed never throws
     * ConcurrentModificationException; each change copies the backing array.
     */
    public CopyOnWriteArrayList<ExtendedMapListener> listeners = new CopyOnWriteArrayList<>();
    public final String sessionId;
    /**
     * Starts as DESTROYED, so nothing locates until onResume sets RESUMED.
     */
    public Lifecycle.State state = Lifecycle.State.DESTROYED;

    {
        // The instance initializer runs before the constructor body and takes the creation time in
        // milliseconds, so overlays built in the same millisecond share an id.
        sessionId = String.valueOf(System.currentTimeMillis());
    }

    public LocationOverlay(Context context, MyLocationStyle myLocationStyle) {
        this.context = context;
        this.locationStyle = myLocationStyle;
    }

    /**
     * The sensor is built and its listener registered only once, but start() is called on every
     * call that passes the guard.
     */
    private void startLocating() {
        if (null != locationStyle && state == Lifecycle.State.RESUMED) {
            if (null == locationClient) {
                locationClient = new CompassSensor(context);
                locationClient.setListener(this::onBearingChanged);
            }
            locationClient.start();
        }
    }

    private void stopLocating() {
        CompassSensor locationClient = this.locationClient;
        if (null != locationClient) {
            locationClient.stop();
        }
        // Nulling the field makes the next startLocating build a fresh sensor.
        this.locationClient = null;
    }

    public void removeListener(ExtendedMapListener extendedMapListener) {
        if (listeners.isEmpty()) {
            return;
        }
        if (listeners.contains(extendedMapListener)) {
            listeners.remove(extendedMapListener);
        }
    }

    @Override
    public void setLocationListener(LocationListener locationListener) {
        this.locationCallback = locationListener;
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        state = Lifecycle.State.INITIALIZED;
    }

    @Override
    public void onResume() {
        state = Lifecycle.State.RESUMED;
        startLocating();
    }

    @Override
    public void onPause() {
        state = Lifecycle.State.STARTED;
        stopLocating();
    }

    @Override
    public void onDestroy() {
        state = Lifecycle.State.DESTROYED;
        handler.removeCallbacksAndMessages(null);
        // removeCallbacksAndMessages(null) drops every pending task, including a queued
        // clearRefreshing, so refreshing keeps whatever value it had.
        stopLocating();
    }

    public abstract View getLocationView();

    @Override
    public void resetCamera() {
        // With no style, startLocating does nothing, so onResume cannot restart locating until
        // setMyLocationStyle supplies a style again.
        locationStyle = null;
        stopLocating();
    }

    @Nullable
    @Override
    public MyLocationStyle getMyLocationStyle() {
        return this.locationStyle;
    }

    @Override
    public MapStatus getSelectedItem() {
        return mapStatus;
    }

    @Override
    public boolean isTrafficEnabled() {
        MyLocationStyle locationStyle = this.locationStyle;
        return null != locationStyle && locationStyle.isEnable();
    }

    @Override
    public void setMapStatus(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
        if (null != mapStatus) {
            String sb = "setMapStatus:" + mapStatus;
            // Overwrites whatever markRefreshing set; a clear that was already posted still runs
            // later.
            refreshing = mapStatus.isUpdatePosition;

            Point point = mapStatus.targetScreen;
            if (null != point) {
                // mapCenter keeps its previous value when the status has no screen target.
                mapCenter = point;
            }
        }
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    public void setMyLocationStyle(MyLocationStyle locationStyle) {
        this.locationStyle = locationStyle;
        startLocating();
    }

    @Override
    public void onBearingChanged(float bearing, DDLocation lastLocation) {
        MyLocationStyle locationStyle = this.locationStyle;
        if (null != locationStyle) {
            if (state == Lifecycle.State.RESUMED) {
                // A style without direction gets bearing 0, so the marker is drawn unrotated.
                drawLocation(locationStyle, !locationStyle.isHasDirect() ? 0 : bearing, lastLocation);
                LocationListener locationCallback = this.locationCallback;
                if (null != locationCallback) {
                    locationCallback.onLocationChanged(lastLocation);
                }
            }
        }
    }

    @Override
    public void updateLocation(int mode, DDLocation lastLocation) {
        if (null == lastLocation) {
            return;
        }
        // Skips the lifecycle check and the locationCallback, and uses the location's own
        // direction narrowed to float.
        drawLocation(new MyLocationStyle(true, false, mode), (float) lastLocation.direction, lastLocation);
    }

    public abstract void drawLocation(MyLocationStyle locationStyle, float direct, DDLocation lastLocation);


    public void setPoiListener(ExtendedMapListener poiListener) {
        // Adding the same listener twice keeps a single entry.
        if (!listeners.contains(poiListener)) {
            listeners.add(poiListener);
        }
    }

    public final void markRefreshing() {
        refreshing = true;
        // Cancel and repost extend the window: calls at 0 ms and 600 ms clear the flag at about
        // 1600 ms.
        handler.removeCallbacks(clearRefreshing);
        handler.postDelayed(clearRefreshing, 1000);
    }

    /**
     * Field initializers run before the constructor body, so the handler exists before any method
     * uses it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable clearRefreshing = () -> refreshing = false;
}
