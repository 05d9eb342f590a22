/*
 * Axis-aligned latitude/longitude box built from two opposite corners, with optional padding on
 * each side. The corners may be given in any order, because the bounds are normalized with min and
 * max.
 */
package app.location.geofence;

import com.evterix.dordetec.entity.LatLng;

import app.location.geofence.region.GeoRegion;

public class RectRegion implements GeoRegion {
    public LatLng corner1;
    public LatLng corner2;
    public double maxLat;
    public double minLat;
    public double maxLng;
    public double minLng;

    public RectRegion(LatLng corner1, LatLng corner2) {
        this(corner1, corner2, 0, 0);
    }

    public RectRegion(LatLng corner1, LatLng corner2, double latWidth, double logWidth) {
        this.corner1 = corner1;
        this.corner2 = corner2;
        // Padding widens both ends. Corners at lat 30 and 31 with latWidth 0.1 give the range 29.9
        // to 31.1.
        this.minLat = Math.min(corner1.lat, corner2.lat) - latWidth;
        this.maxLat = Math.max(corner1.lat, corner2.lat) + latWidth;
        this.minLng = Math.min(corner1.lng, corner2.lng) - logWidth;
        this.maxLng = Math.max(corner1.lng, corner2.lng) + logWidth;
    }

    @Override
    public boolean contains(LatLng target) {
        if (target == null) {
            return false;
        }
        double lat = target.lat;
        double lng = target.lng;
        // Comparisons are strict, so a point lying exactly on an edge is outside.
        return lat > minLat && lat < maxLat && lng > minLng && lng < maxLng;
    }

    @Override
    public double getWidth() {
        // Measured in longitude degrees and includes the padding on both sides.
        return maxLng - minLng;
    }

    @Override
    public double getHeight() {
        return maxLat - minLat;
    }
}
