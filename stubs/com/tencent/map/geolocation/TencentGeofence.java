// Stand-in for the Tencent location SDK's TencentGeofence: a circular fence (GCJ-02 center, radius in m).
package com.tencent.map.geolocation;

public class TencentGeofence {

    private final String tag;
    private final double latitude;
    private final double longitude;
    private final float radius;

    public TencentGeofence(String tag, double latitude, double longitude, float radius) {
        this.tag = tag;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public String getTag() {
        return tag;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }
}
