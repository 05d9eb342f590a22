// Stand-in for the Tencent map SDK's CameraPosition: where the camera looks and how close.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class CameraPosition {

    public enum Trigger {
        GESTURE,
        API
    }

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + '}';
    }
}
