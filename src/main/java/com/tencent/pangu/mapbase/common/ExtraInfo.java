/*
 * Holds positioning status: GPS status, the time GPS was last weak, a location availability flag,
 * and a motion state with its confidence. It has value equality and a readable toString.
 */
package com.tencent.pangu.mapbase.common;

public class ExtraInfo {
    public int mGpsStatus;
    public long mGpsWeakLastTime;
    public int mLocationAvailable;
    public double mMotionConfidence;
    public int mMotionState;

    public ExtraInfo() {
    }

    public int getGpsStatus() {
        return this.mGpsStatus;
    }

    public void setGpsStatus(int gpsStatus) {
        this.mGpsStatus = gpsStatus;
    }

    public long getGpsWeakLastTime() {
        return this.mGpsWeakLastTime;
    }

    public void setGpsWeakLastTime(long gpsWeakLastTime) {
        this.mGpsWeakLastTime = gpsWeakLastTime;
    }

    public int getLocationAvailable() {
        return this.mLocationAvailable;
    }

    public void setLocationAvailable(int locationAvailable) {
        this.mLocationAvailable = locationAvailable;
    }

    public int getmMotionState() {
        return this.mMotionState;
    }

    public void setmMotionState(int motionState) {
        this.mMotionState = motionState;
    }

    public double getmMotionConfidence() {
        return this.mMotionConfidence;
    }

    public void setmMotionConfidence(double motionConfidence) {
        this.mMotionConfidence = motionConfidence;
    }

    /**
     * Only an exact ExtraInfo matches, and all five fields must agree. Double.compare treats NaN
     * as equal to NaN but 0.0 and -0.0 as different.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ExtraInfo.class != o.getClass()) {
            return false;
        }
        ExtraInfo extraInfo = (ExtraInfo) o;
        if (this.mGpsStatus == extraInfo.mGpsStatus && this.mGpsWeakLastTime == extraInfo.mGpsWeakLastTime && this.mLocationAvailable == extraInfo.mLocationAvailable && this.mMotionState == extraInfo.mMotionState && Double.compare(extraInfo.mMotionConfidence, this.mMotionConfidence) == 0) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The long time is folded into an int by XOR of its high and low halves, as Long.hashCode
        // does. The confidence is truncated to int, so 0.2 and 0.9 both contribute 0. Hashes stay
        // consistent with equals, but nearby confidences fall into the same hash.
        return (((((((this.mGpsStatus * 31) + ((int) (this.mGpsWeakLastTime ^ (this.mGpsWeakLastTime >>> 32)))) * 31) + this.mLocationAvailable) * 31) + this.mMotionState) * 31) + ((int) this.mMotionConfidence);
    }

    public String toString() {
        return "ExtraInfo{mGpsStatus=" + this.mGpsStatus + ", mGpsWeakLastTime=" + this.mGpsWeakLastTime + ", mLocationAvailable=" + this.mLocationAvailable + ", mMotionState=" + this.mMotionState + ", mMotionConfidence=" + this.mMotionConfidence + '}';
    }
}
