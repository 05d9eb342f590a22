/*
 * Callback that receives a coordinate and the timestamp of its fix.
 */
package app.location.geofence.region;

import com.evterix.dordetec.entity.LatLng;

public interface LatLngListener {
    void onLocation(LatLng ll, long timeStamp);
}
