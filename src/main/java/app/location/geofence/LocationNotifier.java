/*
 * Fans location fixes from the app-wide LocationProvider out to registered coordinate listeners.
 * One shared callback is subscribed to the provider whenever a listener is added, and unsubscribed
 * once the last listener is removed. Each fix is forwarded as its LatLng and timestamp.
 */
package app.location.geofence;

import app.location.LocationProvider;
import app.location.callback.LocationCallback;
import app.location.geofence.region.LatLngListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class LocationNotifier {
    /**
     * Copy-on-write, so listeners can be added or removed while a fix is being delivered.
     */
    public CopyOnWriteArrayList<LatLngListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * This single instance is the object registered with and removed from the provider, so the
     * same reference must be used for both.
     */
    public final LocationCallback locationListener = ddLocation -> {
        for (LatLngListener listener : listeners) {
            listener.onLocation(ddLocation.getLatLng(), ddLocation.timeStamp);
        }
    };

    /**
     * Holder class, so the shared instance is created the first time getInstance is called.
     */
    public static class SingletonHolder {
        public static final LocationNotifier INSTANCE = new LocationNotifier();

        public static LocationNotifier getInstance() {
            return INSTANCE;
        }
    }

    public LocationNotifier() {
    }

    public static LocationNotifier getInstance() {
        return SingletonHolder.getInstance();
    }

    public void removeListener(LatLngListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            // Unsubscribes from the provider as soon as the list is empty, so no fixes are
            // delivered with nobody listening.
            LocationProvider.getInstance().removeListener(locationListener);
        }
    }

    public void addListener(LatLngListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // Subscribes on every call, including when the listener was already present.
        LocationProvider.getInstance().addListener(locationListener);
    }

    public boolean hasListeners() {
        return listeners.size() != 0;
    }
}
