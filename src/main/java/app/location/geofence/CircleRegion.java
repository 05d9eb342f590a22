/*
 * Circular geofence that counts a point as inside when its distance from the center, truncated to
 * an integer, is below the radius.
 */
package app.location.geofence;

import com.evterix.dordetec.entity.LatLng;

import app.location.geofence.region.GeoRegion;
import app.nav.walk.DistanceUtil;

public class CircleRegion implements GeoRegion {

    public LatLng center;
    public int radius;

    public CircleRegion(LatLng center, int radius) {
        this.center = center;
        // Radii below 5 are raised to 5, so a radius of 3 becomes 5.
        this.radius = Math.max(5, radius);
    }

    @Override
    public boolean contains(LatLng latLng) {
        if (center == null || latLng == null) {
            return false;
        }
        // The cast truncates before the strict comparison: with radius 5, a distance of 4.9 gives
        // 4 and counts as inside, while 5.7 gives 5 and does not.
        return (int) DistanceUtil.calculateDistanceChecked(center.getBD(), latLng.getBD()) < radius;
    }

    @Override
    public double getWidth() {
        return radius;
    }

    @Override
    public double getHeight() {
        return radius;
    }
}
