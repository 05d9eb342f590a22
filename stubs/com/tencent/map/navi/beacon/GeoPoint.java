// Stand-in for the Tencent navigation SDK's GeoPoint: a point in 1e-6 degrees (longitude, latitude).
package com.tencent.map.navi.beacon;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class GeoPoint {

    private final int lonE6;
    private final int latE6;

    public GeoPoint(int lonE6, int latE6) {
        this.lonE6 = lonE6;
        this.latE6 = latE6;
    }

    public int getLongitudeE6() {
        return lonE6;
    }

    public int getLatitudeE6() {
        return latE6;
    }

    public LatLng toLatLng() {
        return new LatLng(latE6 / 1e6, lonE6 / 1e6);
    }
}
