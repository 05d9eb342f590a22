// Stand-in for the Tencent navigation SDK's NavSearchPoint: a start, end or way point of a route search (GCJ-02).
package com.tencent.navix.api.model;

public class NavSearchPoint {

    private final double latitude;
    private final double longitude;
    private String poiId;

    public NavSearchPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }
}
