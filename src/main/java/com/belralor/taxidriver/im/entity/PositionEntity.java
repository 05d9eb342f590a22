/*
 * A position with latitude, longitude, heading angle and an sid string. toString formats all four
 * for logging, and toLatLng keeps only the two coordinates, dropping angle and sid.
 */
package com.belralor.taxidriver.im.entity;

import com.evterix.dordetec.entity.LatLng;

public class PositionEntity {
    // 纬度
    public double latitude;
    // 经度
    public double longitude;
    // 角度
    public double angle;
    public String sid;

    @Override
    public String toString() {
        return "latitude " + latitude + ",longitude " + longitude + ",angle " + angle
                + ",sid" + sid;
    }

    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }
}
