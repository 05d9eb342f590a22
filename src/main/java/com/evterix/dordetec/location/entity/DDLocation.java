package com.evterix.dordetec.location.entity;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.model.TYPE;

/**
 * A location fix of the map layer: the base location (GCJ-02 latitude/longitude, time, direction,
 * speed, accuracy) plus where it came from and the address the locating SDK gave.
 */
public class DDLocation extends com.belralor.library.location.entity.DDLocation {

    /** Provider that gave the fix (2 system GPS, 999 mock, ...). */
    public int from;
    /** Taken from a cache rather than a fresh fix. */
    public boolean isCache;
    /** Given by the mock location provider. */
    public boolean fromMock;
    /** Time of the fix as the provider reported it. */
    public String locationTime;
    public String cityName;
    public String address;
    public String cityCode;
    public String street;
    /** Accuracy radius in metres as the locating SDK gave it. */
    public double locationRadius;
    /** How the fix was made (1 GPS, 2 Wi-Fi, 5 cell, 8 BeiDou, 9 network, 99 fake, 7 other). */
    public int locationType;
    public int userIndoorState;
    /** Cleared by a filter that rejects the fix. */
    public boolean effective = true;

    public DDLocation(double latitude, double longitude) {
        super(latitude, longitude);
    }

    /** The position, GCJ-02 (as the locating SDK and the system fix give it). */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude, TYPE.TENCENT);
    }

    public LatLng getBDLatLng() {
        return getLatLng().getBDLatLng();
    }

    public double getLng() {
        return longitude;
    }

    public double getLat() {
        return latitude;
    }

    public boolean isEffective() {
        return effective;
    }

    public DDLocation setFrom(int from) {
        this.from = from;
        return this;
    }

    @Override
    public String toString() {
        return "DDLocation{lat=" + latitude + ", lng=" + longitude + ", from=" + from + ", type=" + type
                + ", timeStamp=" + timeStamp + ", direction=" + direction + ", speed=" + speed
                + ", accuracy=" + accuracy + ", isCache=" + isCache + ", fromMock=" + fromMock + '}';
    }
}
