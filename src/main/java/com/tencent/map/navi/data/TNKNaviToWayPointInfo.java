/*
 * Holds data for one waypoint: two coordinate pairs, a mid string, remaining distance and time,
 * and a point index. All fields are public and are reached through plain getters and setters with
 * no checks.
 */
package com.tencent.map.navi.data;

public class TNKNaviToWayPointInfo {

    /**
     * lat and lng are kept separate from originalLat and originalLng. Setting one pair never
     * changes the other, and all four default to 0.0.
     */
    public double lat;
    public double lng;
    public double originalLat;
    public double originalLng;
    /**
     * mid is null until set; the int fields default to 0.
     */
    public String mid;
    public int remainDistance;
    public int remainTime;
    public int pointIndex;

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    public int getRemainDistance() {
        return remainDistance;
    }

    public void setRemainDistance(int remainDistance) {
        this.remainDistance = remainDistance;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getOriginalLat() {
        return originalLat;
    }

    public void setOriginalLat(double originalLat) {
        this.originalLat = originalLat;
    }

    public double getOriginalLng() {
        return originalLng;
    }

    public void setOriginalLng(double originalLng) {
        this.originalLng = originalLng;
    }
}
