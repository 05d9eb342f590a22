// Stand-in for the Tencent navigation SDK's RoutePos: a position on a route (shape point index and offset).
package com.tencent.pangu.mapbase.common;

public class RoutePos {

    public int coorIndex;
    public double offsetLength;
    public GeoCoordinate geoPoint = new GeoCoordinate();

    public RoutePos() {
    }

    public RoutePos(int coorIndex, double offsetLength) {
        this.coorIndex = coorIndex;
        this.offsetLength = offsetLength;
    }
}
