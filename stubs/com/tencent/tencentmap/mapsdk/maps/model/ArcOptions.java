// Stand-in for the Tencent map SDK's ArcOptions: an arc from start to end through a passing point.
package com.tencent.tencentmap.mapsdk.maps.model;

public class ArcOptions {

    private LatLng start;
    private LatLng end;
    private LatLng pass;
    private int color;
    private float width;

    public ArcOptions points(LatLng start, LatLng end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public ArcOptions pass(LatLng pass) {
        this.pass = pass;
        return this;
    }

    public ArcOptions color(int color) {
        this.color = color;
        return this;
    }

    public ArcOptions width(float width) {
        this.width = width;
        return this;
    }

    public LatLng getStart() {
        return start;
    }

    public LatLng getEnd() {
        return end;
    }

    public LatLng getPass() {
        return pass;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
