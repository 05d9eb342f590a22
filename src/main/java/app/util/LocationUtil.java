package app.util;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.location.entity.DDLocation;

import app.location.LocationProvider;

/**
 * The driver's last known position, taken from the app's location provider.
 */
public class LocationUtil {

    public static LatLng getLastLocation() {
        DDLocation location = LocationProvider.getInstance().getLastLocation();
        return location == null ? null : location.getLatLng();
    }

    public static LatLng getLastLatLng() {
        return getLastLocation();
    }
}
