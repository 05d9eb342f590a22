// Stand-in for the Tencent map SDK's Projection: screen pixels <-> points, Web Mercator with 256 px tiles
// around the camera target, which sits at the map's center proportion.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Projection {

    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    static double worldX(double lng, double zoom) {
        return (lng + 180.0) / 360.0 * 256.0 * Math.pow(2, zoom);
    }

    static double worldY(double lat, double zoom) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256.0 * Math.pow(2, zoom);
    }

    /**
     * Both conversions use a flat, north-up Mercator grid. They ignore the camera's tilt and
     * bearing, which the SDK's projection follows.
     */
    public Point toScreenLocation(LatLng p) {
        float zoom = map.getCameraPosition().zoom;
        LatLng c = map.getCameraPosition().target;
        double x = worldX(p.longitude, zoom) - worldX(c.longitude, zoom) + map.centerX();
        double y = worldY(p.latitude, zoom) - worldY(c.latitude, zoom) + map.centerY();
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        float zoom = map.getCameraPosition().zoom;
        LatLng c = map.getCameraPosition().target;
        double size = 256.0 * Math.pow(2, zoom);
        double wx = worldX(c.longitude, zoom) + point.x - map.centerX();
        double wy = worldY(c.latitude, zoom) + point.y - map.centerY();
        double lng = wx / size * 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * wy / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }
}
