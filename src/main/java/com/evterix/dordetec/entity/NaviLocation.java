/*
 * A mutable record of one navigation fix. The position is fixed when the object is made, and the
 * other fields are set one by one through setters. Any field that is never set keeps Java's
 * default of 0 or false.
 */
package com.evterix.dordetec.entity;

/**
 * A location on the navigation route: the position with its bearing, speed and time, and the
 * step, link and point of the route it was matched to.
 */
public class NaviLocation {

    /**
     * The position cannot be replaced, and LatLng's own fields are final, so the point stays the
     * same for this object's life.
     */
    private final LatLng latLng;
    private float accuracy;
    private double altitude;
    private float bearing;
    private float speed;
    private long time;
    private boolean matchStatus;
    /**
     * The indexes default to 0, which is also the first step, link or point, so an unset index
     * cannot be told apart from index 0.
     */
    private int curStepIndex;
    private int curLinkIndex;
    private int curPointIndex;

    public NaviLocation(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(boolean matchStatus) {
        this.matchStatus = matchStatus;
    }

    public int getCurStepIndex() {
        return curStepIndex;
    }

    public void setCurStepIndex(int curStepIndex) {
        this.curStepIndex = curStepIndex;
    }

    public int getCurLinkIndex() {
        return curLinkIndex;
    }

    public void setCurLinkIndex(int curLinkIndex) {
        this.curLinkIndex = curLinkIndex;
    }

    public int getCurPointIndex() {
        return curPointIndex;
    }

    public void setCurPointIndex(int curPointIndex) {
        this.curPointIndex = curPointIndex;
    }
}
