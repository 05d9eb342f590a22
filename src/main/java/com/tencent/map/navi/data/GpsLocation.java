/*
 * Holds one raw location fix with its provider names, signal and quality values, confidence and
 * motion deltas, plus named constants for provider strings and GPS status codes. Setters store
 * values without range checks. isEquals compares only six numeric fields, isFromGps tests the
 * provider string, and toString joins selected fields through the getters into one bracketed line.
 */
package com.tencent.map.navi.data;

import android.text.TextUtils;

public class GpsLocation {

    public static final int ERROR_TYPE_OK = 0;
    /**
     * The provider names the provider and fusionProvider fields may hold; because isFromGps looks
     * for a substring, both "gps" and "gps_dr" count as GPS.
     */
    public static final String GPS_DR_PROVIDER = "gps_dr";
    public static final String GPS_PROVIDER = "gps";
    /**
     * The status codes run from -1 (unknown) to 4 and are plain ints, so nothing limits a field to
     * these values.
     */
    public static final int GPS_STATUS_AVAILABLE = 3;
    public static final int GPS_STATUS_DENIED = 2;
    public static final int GPS_STATUS_DISABLED = 0;
    public static final int GPS_STATUS_ENABLED = 1;
    public static final int GPS_STATUS_UNAVAILABLE = 4;
    public static final int GPS_STATUS_UNKNOWN = -1;
    public static final String LOW_CONF_PROVIDER = "low_conf";
    public static final String NETWORK_DR_PROVIDER = "network_dr";
    public static final String NETWORK_PROVIDER = "network";
    public int deltaAngle;
    public int deltaSpeed;
    public int gpsQuality;
    /**
     * Kept as an int rather than a boolean; isMockGps() returns that int and setIsMockGps writes
     * it.
     */
    public int isMockGps;
    public double mainConfidence;
    public int motion;
    public float accuracy = 0;
    public double altitude = 0;
    /**
     * Starts at -1, as does phoneDirection, so -1 is what a reader sees before a direction is
     * stored.
     */
    public float direction = -1; // 方向角
    public String fusionProvider = "";
    public double latitude = 0; // 纬度
    public double longitude = 0; // 经度
    public float phoneDirection = -1; // 方向角
    /**
     * Starts empty, so isFromGps returns false until a provider is set.
     */
    public String provider = ""; // 定位类型
    /**
     * Starts at 2; its accessors are getGpsRssi and setGpsRssi, not names built from the field.
     */
    public int rssi = 2;
    public long time = 0; // 定位时间
    public float velocity = 0; // 速度

    public float getAccuracy() {
        return this.accuracy;
    }

    public double getAltitude() {
        return this.altitude;
    }

    public int getDeltaAngle() {
        return this.deltaAngle;
    }

    public int getDeltaSpeed() {
        return this.deltaSpeed;
    }

    public float getDirection() {
        return this.direction;
    }

    public String getFusionProvider() {
        return this.fusionProvider;
    }

    public int getGpsQuality() {
        return this.gpsQuality;
    }

    public int getGpsRssi() {
        return this.rssi;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public double getMainConfidence() {
        return this.mainConfidence;
    }

    public int getMotion() {
        return this.motion;
    }

    public float getPhoneDirection() {
        return this.phoneDirection;
    }

    public String getProvider() {
        return this.provider;
    }

    public long getTime() {
        return this.time;
    }

    public float getVelocity() {
        return this.velocity;
    }

    public boolean isEquals(GpsLocation location) {
        // A null argument is never equal.
        if (location == null) {
            return false;
        }
        // Uses == on doubles and floats, so NaN never matches itself and 0.0 matches -0.0; time,
        // provider, rssi and the other fields are ignored, so two fixes at the same place taken at
        // different times compare equal.
        return (this.latitude == location.latitude) && (this.longitude == location.longitude) && (this.direction == location.direction) && (this.altitude == location.altitude) && (this.accuracy == location.accuracy) && (this.velocity == location.velocity);
    }

    public boolean isFromGps() {
        // isEmpty catches null before toLowerCase runs; "GPS" and "gps_dr" give true, "network"
        // and "" give false.
        return !TextUtils.isEmpty(this.provider) && this.provider.toLowerCase().contains("gps");
    }

    public int isMockGps() {
        return this.isMockGps;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setDeltaAngle(int deltaAngle) {
        this.deltaAngle = deltaAngle;
    }

    public void setDeltaSpeed(int deltaSpeed) {
        this.deltaSpeed = deltaSpeed;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public void setFusionProvider(String fusionProvider) {
        this.fusionProvider = fusionProvider;
    }

    public void setGpsQuality(int gpsQuality) {
        this.gpsQuality = gpsQuality;
    }

    public void setGpsRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setIsMockGps(int isMockGps) {
        this.isMockGps = isMockGps;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMainConfidence(double mainConfidence) {
        this.mainConfidence = mainConfidence;
    }

    public void setMotion(int motion) {
        this.motion = motion;
    }

    public void setPhoneDirection(float phoneDirection) {
        this.phoneDirection = phoneDirection;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVelocity(float velocity) {
        this.velocity = velocity;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Reads through the getters in the order time, longitude, latitude, altitude, accuracy,
        // direction, velocity, fusionProvider, provider, rssi; a new object prints
        // "[0,0.0,0.0,0.0,0.0,-1.0,0.0,,,2]".
        buffer.append("[" + getTime() + ",");
        buffer.append(getLongitude() + ",");
        buffer.append(getLatitude() + ",");
        buffer.append(getAltitude() + ",");
        buffer.append(getAccuracy() + ",");
        buffer.append(getDirection() + ",");
        buffer.append(getVelocity() + ",");
        buffer.append(getFusionProvider() + ",");
        buffer.append(getProvider() + ",");
        buffer.append(getGpsRssi() + "]");
        return buffer.toString();
    }
}
