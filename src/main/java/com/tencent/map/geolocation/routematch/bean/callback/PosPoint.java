/*
 * Holds one position sample, with getters and setters over public fields. It carries coordinates
 * as a latitude-longitude pair and as an integer point, a timestamp, source type, altitude,
 * course, two speeds, accuracy and a speed-available flag. MatchLocationInfo.buildPosPonit fills
 * every field from one JSON object.
 */
package com.tencent.map.geolocation.routematch.bean.callback;

import android.graphics.Point;
import android.util.Pair;

public class PosPoint {
    /**
     * The first element is latitude and the second longitude, as built by MatchLocationInfo; null
     * until set.
     */
    public Pair<Double, Double> mGcj02Pos;
    /**
     * Integer x and y; null until set.
     */
    public Point mCentMeterPos;
    public long mTimestamp;
    public int mSourceType;
    public float mAlt;
    public float mCourse;
    public float mSpeed;
    /**
     * Starts at -1 while the other numbers start at 0, so a display speed of -1 means it was never
     * set.
     */
    public float mDisplaySpeed = -1;
    public float mPosAcc;
    /**
     * An int rather than a boolean, read from the speedAvailable key.
     */
    public int mSpeedAvailable;

    public float getAlt() {
        return mAlt;
    }

    public Point getCentMeterPos() {
        return mCentMeterPos;
    }

    public float getCourse() {
        return mCourse;
    }

    public float getDisplaySpeed() {
        return mDisplaySpeed;
    }

    public Pair<Double, Double> getGcj02Pos() {
        return mGcj02Pos;
    }

    public float getPosAcc() {
        return mPosAcc;
    }

    public int getSourceType() {
        return mSourceType;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public int getSpeedAvailable() {
        return mSpeedAvailable;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setAlt(float alt) {
        mAlt = alt;
    }

    public void setCentMeterPos(Point centMeterPos) {
        mCentMeterPos = centMeterPos;
    }

    public void setCourse(float course) {
        mCourse = course;
    }

    public void setDisplaySpeed(float displaySpeed) {
        mDisplaySpeed = displaySpeed;
    }

    /**
     * Stores the given pair as is; nothing checks its element order.
     */
    public void setGcj02Pos(Pair<Double, Double> gcj02Pos) {
        mGcj02Pos = gcj02Pos;
    }

    public void setPosAcc(float posAcc) {
        mPosAcc = posAcc;
    }

    public void setSourceType(int sourceType) {
        mSourceType = sourceType;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public void setSpeedAvailable(int speedAvailable) {
        mSpeedAvailable = speedAvailable;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    @Override
    public String toString() {
        // Null position fields print as "null" rather than throwing.
        return "PosPoint{" +
                "mGcj02Pos=" + mGcj02Pos +
                ", mCentMeterPos=" + mCentMeterPos +
                ", mTimestamp=" + mTimestamp +
                ", mSourceType=" + mSourceType +
                ", mAlt=" + mAlt +
                ", mCourse=" + mCourse +
                ", mSpeed=" + mSpeed +
                ", mDisplaySpeed=" + mDisplaySpeed +
                ", mPosAcc=" + mPosAcc +
                ", mSpeedAvailable=" + mSpeedAvailable +
                '}';
    }
}
