package com.tencent.map.geolocation.routematch.bean.callback;

/**
 * GPS and motion state that MatchLocationInfo.build() fills from the extraInfo object.
 */
public class ExtraInfo {
    public int mGpsStatus;
    public long mGpsWeakLastTime;
    public int mLocationAvailable;
    public int mMotion;
    public double mMotionConfidence;

    public int getGpsStatus() {
        return mGpsStatus;
    }

    public void setGpsStatus(int gpsStatus) {
        mGpsStatus = gpsStatus;
    }

    public long getGpsWeakLastTime() {
        return mGpsWeakLastTime;
    }

    public void setGpsWeakLastTime(long gpsWeakLastTime) {
        mGpsWeakLastTime = gpsWeakLastTime;
    }

    public int getLocationAvailable() {
        return mLocationAvailable;
    }

    public void setLocationAvailable(int locationAvailable) {
        mLocationAvailable = locationAvailable;
    }

    public int getMotion() {
        return mMotion;
    }

    public void setMotion(int motion) {
        mMotion = motion;
    }

    public double getMotionConfidence() {
        return mMotionConfidence;
    }

    public void setMotionConfidence(double motionConfidence) {
        mMotionConfidence = motionConfidence;
    }

    @Override
    public String toString() {
        return "ExtraInfo{gpsStatus=" + mGpsStatus + ", gpsWeakLastTime=" + mGpsWeakLastTime
                + ", locationAvailable=" + mLocationAvailable + ", motion=" + mMotion
                + ", motionConfidence=" + mMotionConfidence + '}';
    }
}
