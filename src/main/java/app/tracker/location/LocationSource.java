/*
 * Callback passed to tracker init that supplies location and permission checks.
 */
package app.tracker.location;

import com.evterix.dordetec.entity.LatLng;

public interface LocationSource {

    LatLng getLocation();

    boolean hasPermission(String permission);
}
