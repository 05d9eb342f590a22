/*
 * Area that tests whether a coordinate lies inside it and reports its width and height.
 */
package app.location.geofence.region;

import com.evterix.dordetec.entity.LatLng;

public interface GeoRegion {
    boolean contains(LatLng latLng);

    double getWidth();

    double getHeight();

}
