/*
 * Holds one location fix as a mutable record: position, accuracy, bearing, speed, time, altitude,
 * signal and motion data, plus two provider tags. from() builds it from a TencentLocation and maps
 * that object's provider strings onto LocationProvider. Fields that from() does not touch keep
 * their defaults until the public setters change them. Those fields are deltaAngle, deltaSpeed,
 * rssi, isMockGps and gpsQuality. isEquals compares only the six numeric position and movement
 * fields, so two fixes can count as equal even when their time or provider differ.
 */
package com.tencent.navix.api.model;

import com.tencent.map.geolocation.TencentLocation;

import helper.query.data.api.common.ArcSpec;

public class NavGpsLocation {

    /**
     * GPS状态枚举
     */
    public enum GPSStatus
        implements NavEnum<Integer> {
        /**
         * 未知：没有做可用的判断
         */
        GPS_STATUS_UNKNOWN(-1),
        /**
         * 关闭：位置无法使用
         */
        GPS_STATUS_DISABLED(0),
        /**
         * 开启：位置可使用
         */
        GPS_STATUS_ENABLED(1),
        /**
         * 拒绝：应用对位置权限的控制异常
         */
        GPS_STATUS_DENIED(2),

        GPS_STATUS_AVAILABLE(3),
        GPS_STATUS_UNAVAILABLE(4);

        /**
         * Raw code returned by asValue; UNKNOWN uses -1 so that it is not confused with DISABLED's
         * 0.
         */
        public final int value;

        GPSStatus(int value) {
            this.value = value;
        }

        @Override
        public Integer asValue() {
            return value;
        }
    }

    /**
     * 定位数据来源
     */
    public enum LocationProvider
        implements NavEnum<String> {
        /**
         * GPS定位结果
         */
        GPS("gps"),
        /**
         * 定位网络相关定位结果：包含WiFi、2G/3G信息
         */
        NETWORK("network"),
        /**
         * GPS dr 定位结果
         */
        GPS_DR("gps_dr"),
        /**
         * Network dr 定位结果
         */
        NETWORK_DR("network_dr"),
        /**
         * 低精度定位结果
         */
        LOW_CONF("low_conf");

        /**
         * String form returned by asValue; from() matches provider strings against these values
         * through ArcSpec.fromValue.
         */
        public final String value;

        LocationProvider(String value) {
            this.value = value;
        }

        @Override
        public String asValue() {
            return value;
        }
    }

    public double latitude = 0; // GPS纬度
    public double longitude = 0; // GPS经度
    public float accuracy = 0; // 精度（米)
    /**
     * -1 marks a direction that has not been set; from() overwrites it with the bearing.
     */
    public float direction = -1; // 方向（0-360）
    public float velocity = 0; // 速度（标准单位m/s）
    public long time = 0; // 时间戳
    public double altitude = 0;//海拔
    public int deltaAngle; //方向变化量
    public int deltaSpeed; //速度变化量
    /**
     * from() never sets rssi, so a converted fix reports this default through getGpsRssi until
     * setGpsRssi is called.
     */
    public int rssi = 2;
    public int motion;
    public int isMockGps;
    public int gpsQuality;
    public double mainConfidence;
    /**
     * -1 is also what from() stores when the source direction is NaN, so callers only need to test
     * for one marker.
     */
    public float phoneDirection = -1;

    /**
     * Both providers default to GPS, but from() replaces them with whatever ArcSpec.fromValue
     * returns for the source strings.
     */
    public LocationProvider mLocationProvider = LocationProvider.GPS;
    public LocationProvider fusionProvider = LocationProvider.GPS;

    /**
     * 外部定位信息转换
     *
     * @param location 外部定位信息
     * @return 本模块定义的定位信息
     */
    public static NavGpsLocation from(TencentLocation location) {
        // A null source gives a null result, so callers of from() must check before use.
        if (location == null) {
            return null;
        }
        NavGpsLocation result = new NavGpsLocation();
        result.latitude = location.getLatitude();
        result.longitude = location.getLongitude();
        result.velocity = location.getSpeed();
        result.accuracy = location.getAccuracy();
        result.direction = location.getBearing();
        // NaN is mapped to -1 so that it is not stored as a float NaN; otherwise the double is
        // narrowed to float.
        if (Double.isNaN(location.getDirection())) {
            result.phoneDirection = -1;
        } else {
            result.phoneDirection = (float) location.getDirection();
        }
        result.altitude = location.getAltitude();
        result.time = location.getTime();
        result.setProvider(ArcSpec.fromValue(LocationProvider.values(), location.getProvider()));
        result.fusionProvider = ArcSpec.fromValue(LocationProvider.values(),
            location.getFusionProvider());
        // Motion is optional, so without it motion and mainConfidence keep their 0 defaults.
        if (null != location.getMotion()) {
            result.motion = location.getMotion().getMainType();
            result.mainConfidence = location.getMotion().getMainConfidence();
        }
        return result;
    }

    /**
     * 获取精度
     *
     * @return 精度（米）
     */
    public float getAccuracy() {
        return accuracy;
    }

    /**
     * 获取海拨信息
     *
     * @return 海拔
     */
    public double getAltitude() {
        return altitude;
    }

    /**
     * 方向变化量
     */
    public int getDeltaAngle() {
        return deltaAngle;
    }

    /**
     * 速度变化量
     */
    public int getDeltaSpeed() {
        return deltaSpeed;
    }

    /**
     * 获取GPS方向
     *
     * @return 方向
     */
    public float getDirection() {
        return direction;
    }

    /**
     * 融合后的定位源
     */
    public LocationProvider getFusionProvider() {
        return fusionProvider;
    }

    /**
     * 获取GPS信号质量
     */
    public int getGpsQuality() {
        return gpsQuality;
    }

    /**
     * 获取GPS信号强度
     */
    public int getGpsRssi() {
        return rssi;
    }

    /**
     * 获取GPS纬度
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * 获取GPS经度
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * 最大运动置信度
     */
    public double getMainConfidence() {
        return mainConfidence;
    }

    /**
     * 运动类型
     */
    public int getMotion() {
        return motion;
    }

    /**
     * 获取手机方向
     *
     * @return 方向
     */
    public float getPhoneDirection() {
        return phoneDirection;
    }

    /**
     * 获取GPS信息来源
     *
     * @return 来源
     */
    public LocationProvider getProvider() {
        return mLocationProvider;
    }

    /**
     * 获取GPS时间
     *
     * @return 时间
     */
    public long getTime() {
        return time;
    }

    /**
     * 获取GPS速度
     *
     * @return 速度（m/s）
     */
    public float getVelocity() {
        return velocity;
    }

    /**
     * 比较经纬度及方位是否相等
     *
     * @param obj 待比较的对象
     * @return boolean true 经纬度（包含方位）信息相同
     */
    public boolean isEquals(NavGpsLocation obj) {
        if (obj == null) {
            return false;
        }
        // Uses exact ==, so a difference in the last bit makes the result false, and a NaN in any
        // compared field always does. Time, providers, phoneDirection and the signal fields are
        // ignored, so the same spot reported at two different times compares equal.
        boolean result = false;
        if (latitude == obj.latitude &&
            longitude == obj.longitude &&
            direction == obj.direction &&
            altitude == obj.altitude &&
            accuracy == obj.accuracy &&
            velocity == obj.velocity) {
            result = true;
        }
        return result;
    }

    /**
     * 判断当前GPS定位来源是否GPS源
     *
     * @return true GPS源
     */
    public boolean isFromGps() {
        // True only for plain GPS; GPS_DR and every other provider return false.
        return mLocationProvider == LocationProvider.GPS;
    }

    /**
     * 是否模拟定位
     */
    public int isMockGps() {
        // Returns the stored int as is rather than a boolean; setIsMockGps writes it and from()
        // never sets it.
        return isMockGps;
    }

    /**
     * @see #getAccuracy()
     */
    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * @see #getAltitude()
     */
    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    /**
     * @see #getDeltaAngle()
     */
    public void setDeltaAngle(int deltaAngle) {
        this.deltaAngle = deltaAngle;
    }

    /**
     * @see #getDeltaSpeed()
     */
    public void setDeltaSpeed(int deltaSpeed) {
        this.deltaSpeed = deltaSpeed;
    }

    /**
     * @param direction 0-360
     * @see #getDirection()
     */
    public void setDirection(float direction) {
        // No range check is made here, so values outside 0-360 or the -1 marker are stored
        // unchanged.
        this.direction = direction;
    }

    /**
     * @see #getFusionProvider()
     */
    public void setFusionProvider(LocationProvider fusionProvider) {
        this.fusionProvider = fusionProvider;
    }

    /**
     * @see #getGpsQuality()
     */
    public void setGpsQuality(int gpsQuality) {
        this.gpsQuality = gpsQuality;
    }

    /**
     * @see #getGpsRssi()
     */
    public void setGpsRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * @param isMockGps 是否GPS模拟定位
     * @see #isMockGps()
     */
    public void setIsMockGps(int isMockGps) {
        this.isMockGps = isMockGps;
    }

    /**
     * @see #getLatitude()
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * @see #getLongitude()
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * @see #getMainConfidence()
     */
    public void setMainConfidence(double mainConfidence) {
        this.mainConfidence = mainConfidence;
    }

    /**
     * @see #getMotion()
     */
    public void setMotion(int motion) {
        this.motion = motion;
    }

    /**
     * @see #getPhoneDirection()
     */
    public void setPhoneDirection(float direction) {
        phoneDirection = direction;
    }

    /**
     * @param provider GPS源
     * @see #getProvider()
     */
    public void setProvider(LocationProvider provider) {
        mLocationProvider = provider;
    }

    /**
     * @see #getTime()
     */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * @see #getVelocity()
     */
    public void setVelocity(float velocity) {
        this.velocity = velocity;
    }

    @Override
    public String toString() {
        // Includes every field of the record, the two providers among them.
        return "NavGpsLocation{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", accuracy=" + accuracy +
                ", direction=" + direction +
                ", velocity=" + velocity +
                ", time=" + time +
                ", altitude=" + altitude +
                ", mLocationProvider=" + mLocationProvider +
                ", fusionProvider=" + fusionProvider +
                ", rssi=" + rssi +
                ", phoneDirection=" + phoneDirection +
                ", motion=" + motion +
                ", gpsQuality=" + gpsQuality +
                ", deltaAngle=" + deltaAngle +
                ", deltaSpeed=" + deltaSpeed +
                ", mainConfidence=" + mainConfidence +
                ", isMockGps=" + isMockGps +
                '}';
    }
}
