/*
 * Declares a single method that supplies a LatLng on demand.
 */
package app.ride.listener;

import com.evterix.dordetec.entity.LatLng;

public interface LatLngProvider {
    LatLng getLatLng();
}
