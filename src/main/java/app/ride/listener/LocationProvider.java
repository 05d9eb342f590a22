/*
 * Declares a single method that supplies the current DDLocation on demand.
 */
package app.ride.listener;

import com.evterix.dordetec.location.entity.DDLocation;

public interface LocationProvider {
    DDLocation getLocation();
}
