/*
 * Holds one location fix together with the point it was snapped to on a route, the route ID, and
 * the distance, time and traffic lights left. Values go in through setters and come out through
 * getters, but every field is also public, and writing a field directly skips the setter checks.
 * The accuracy, direction and velocity setters ignore out-of-range input and keep the previous
 * value. toString writes a bracketed, comma-separated line of the coordinate and motion fields in
 * a fixed order.
 */
package com.tencent.map.navi.data;

import com.tencent.map.ama.data.route.BackupRoutePoint;

import java.util.ArrayList;

public class AttachedLocation {
    /**
     * Starts true and only changes through setValid or a direct field write.
     */
    public boolean isValid = true;
    public float accuracy = 0;
    /**
     * Defaults to -1 until a segment index is stored.
     */
    public int attachedIndex = -1; // 吸附点所在段
    public double attachedLatitude = 0; // 吸附纬度
    public double attachedLongitude = 0; // 吸附经度
    public ArrayList<BackupRoutePoint> backupRoutePoints;
    /**
     * The -1 default lies outside the range setDirection accepts, so a reader sees -1 only before
     * a direction is stored or after a direct field write.
     */
    public float direction = -1; // 导航方向
    public String fusionProvider = "gps";
    public int leftDistance; // 剩余距离
    public int leftTime; // 剩余时间
    public double latitude = 0; // 原始纬度
    public double longitude = 0; // 原始经度
    public boolean mMockGPS = false;
    /**
     * No initializer, so it starts at 0; it is read and written through getPrePointIndex and
     * setPrePointIndex, whose names drop the m prefix.
     */
    public int mPrePointIndex;
    public String provider = "gps"; // 定位类型
    public int remainTrafficLightCount;
    /**
     * Starts at -1 like direction, but setRoadDirection stores any value without a range check.
     */
    public float roadDirection = -1; // 道路方向
    public String routeID;
    public long time = 0; // 定位时间
    public float velocity = 0; // 速度

    public double altitude = 0;

    public float getAccuracy() {
        return this.accuracy;
    }

    public double getAltitude() {
        return this.altitude;
    }

    public int getAttachedIndex() {
        return this.attachedIndex;
    }

    public double getAttachedLatitude() {
        return this.attachedLatitude;
    }

    public double getAttachedLongitude() {
        return this.attachedLongitude;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object; the
     * setter likewise keeps the caller's list rather than a copy.
     */
    public ArrayList<BackupRoutePoint> getBackupRoutePoints() {
        return this.backupRoutePoints;
    }

    public float getDirection() {
        return this.direction;
    }

    public String getFusionProvider() {
        return this.fusionProvider;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public int getLeftDistance() {
        return this.leftDistance;
    }

    public int getLeftTime() {
        return this.leftTime;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public int getPrePointIndex() {
        return this.mPrePointIndex;
    }

    public String getProvider() {
        return this.provider;
    }

    public int getRemainTrafficLightCount() {
        return this.remainTrafficLightCount;
    }

    public float getRoadDirection() {
        return this.roadDirection;
    }

    public String getRouteID() {
        return this.routeID;
    }

    public long getTime() {
        return this.time;
    }

    public float getVelocity() {
        return this.velocity;
    }

    public boolean isMockGPS() {
        return this.mMockGPS;
    }

    public boolean isValid() {
        return this.isValid;
    }

    public void setAccuracy(float accuracy) {
        // A negative accuracy is dropped: setAccuracy(-2) leaves the old value, which is 0 by
        // default, while 0 is accepted.
        if (accuracy < 0) {
            return;
        }
        this.accuracy = accuracy;
    }

    public void setAttachedIndex(int attachedIndex) {
        this.attachedIndex = attachedIndex;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setAttachedLatitude(double attachedLatitude) {
        this.attachedLatitude = attachedLatitude;
    }

    public void setAttachedLongitude(double attachedLongitude) {
        this.attachedLongitude = attachedLongitude;
    }

    public void setBackupRoutePoints(ArrayList<BackupRoutePoint> backupRoutePoints) {
        this.backupRoutePoints = backupRoutePoints;
    }

    public void setDirection(float direction) {
        // Both bounds are inclusive, so 0 and 360 are stored and 360.5 or -0.1 are ignored; NaN
        // passes because both comparisons with NaN are false.
        if ((direction < 0.0F) || (direction > 360.0F)) {
            return;
        }
        this.direction = direction;
    }

    public void setFusionProvider(String fusionProvider) {
        this.fusionProvider = fusionProvider;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLeftDistance(int leftDistance) {
        this.leftDistance = leftDistance;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMockGPS(boolean mockGPS) {
        this.mMockGPS = mockGPS;
    }

    public void setPrePointIndex(int prePointIndex) {
        this.mPrePointIndex = prePointIndex;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setRemainTrafficLightCount(int remainTrafficLightCount) {
        this.remainTrafficLightCount = remainTrafficLightCount;
    }

    public void setRoadDirection(float roadDirection) {
        this.roadDirection = roadDirection;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setValid(boolean valid) {
        this.isValid = valid;
    }

    public void setVelocity(float velocity) {
        // A negative speed is ignored and the old value kept; 0 is stored.
        if (velocity < 0.0F) {
            return;
        }
        this.velocity = velocity;
    }

    public String toString() {
        // For a new object this gives "[0,0.0,0.0,-1,0.0,0.0,0.0,0.0,-1.0,0.0,-1.0,gps,gps]". It
        // leaves out leftDistance, leftTime, routeID, the backup points and the mock and valid
        // flags.
        StringBuffer buffer = new StringBuffer();
        buffer.append("[" + this.time + ",");
        buffer.append(this.longitude + ",");
        buffer.append(this.latitude + ",");
        buffer.append(this.attachedIndex + ",");
        buffer.append(this.attachedLongitude + ",");
        buffer.append(this.attachedLatitude + ",");
        buffer.append(this.altitude + ",");
        buffer.append(this.accuracy + ",");
        buffer.append(this.direction + ",");
        buffer.append(this.velocity + ",");
        buffer.append(this.roadDirection + ",");
        buffer.append(this.fusionProvider + ",");
        buffer.append(this.provider + "]");
        return buffer.toString();
    }
}
