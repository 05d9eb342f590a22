// Stand-in for the Tencent navigation SDK's NavRoutePoint: a point on a route with its shape index.
package com.tencent.navix.api.model;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class NavRoutePoint {

    private final LatLng latLng;
    private final int pointIndex;

    public NavRoutePoint(LatLng latLng, int pointIndex) {
        this.latLng = latLng;
        this.pointIndex = pointIndex;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public int getPointIndex() {
        return pointIndex;
    }
}
