/*
 * A single located fix: a GeoCoordinate, a MercatorCentimeterPos, altitude, course, speed,
 * position accuracy, timestamp, source type and a speed-available flag. Both position objects are
 * created with the instance and the flag starts at 1, so the positions are only null if a setter
 * stores null. Equality and hashing cover every field except speedAvailable, so points that differ
 * only in that flag compare equal.
 */
package com.tencent.pangu.mapbase.common;

import android.os.Build;

import java.util.Objects;

public class PosPoint {
    public float alt;
    public MercatorCentimeterPos centimeterPos = new MercatorCentimeterPos();
    public float course;
    public GeoCoordinate geoCoordinate = new GeoCoordinate();
    public float posAcc;
    public int sourceType;
    public float speed;
    public int speedAvailable = 1;
    public long timestamp;

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getSourceType() {
        return this.sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public GeoCoordinate getGeoCoordinate() {
        return this.geoCoordinate;
    }

    public void setGeoCoordinate(GeoCoordinate geoCoordinate) {
        this.geoCoordinate = geoCoordinate;
    }

    public MercatorCentimeterPos getCentimeterPos() {
        return this.centimeterPos;
    }

    public void setCentimeterPos(MercatorCentimeterPos centimeterPos) {
        this.centimeterPos = centimeterPos;
    }

    public float getAlt() {
        return this.alt;
    }

    public void setAlt(float alt) {
        this.alt = alt;
    }

    public float getCourse() {
        return this.course;
    }

    public void setCourse(float course) {
        this.course = course;
    }

    public float getSpeed() {
        return this.speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getPosAcc() {
        return this.posAcc;
    }

    public void setPosAcc(float posAcc) {
        this.posAcc = posAcc;
    }

    public int getSpeedAvailable() {
        return this.speedAvailable;
    }

    public void setSpeedAvailable(int speedAvailable) {
        this.speedAvailable = speedAvailable;
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        // Only an exact PosPoint matches. Below API level 19, distinct instances are never equal,
        // because the check falls back to identity.
        if (o == null || o.getClass() != PosPoint.class) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 19) {
            return super.equals(o);
        }
        PosPoint posPoint = (PosPoint) o;
        // Floats use Float.compare, so NaN equals NaN while 0.0f and -0.0f differ. The two
        // position objects are compared through their own equals via Objects.equals.
        if (this.timestamp != posPoint.timestamp || this.sourceType != posPoint.sourceType || Float.compare(posPoint.alt, this.alt) != 0 || Float.compare(posPoint.course, this.course) != 0 || Float.compare(posPoint.speed, this.speed) != 0 || Float.compare(posPoint.posAcc, this.posAcc) != 0 || !Objects.equals(this.geoCoordinate, posPoint.geoCoordinate) || !Objects.equals(this.centimeterPos, posPoint.centimeterPos)) {
            result = false;
        }
        return result;
    }

    public int hashCode() {
        if (Build.VERSION.SDK_INT < 19) {
            return super.hashCode();
        }
        // Hashes the same eight fields that equals compares, boxing the primitives for
        // Objects.hash.
        return Objects.hash(this.geoCoordinate, this.centimeterPos, Long.valueOf(this.timestamp), Integer.valueOf(this.sourceType), Float.valueOf(this.alt), Float.valueOf(this.course), Float.valueOf(this.speed), Float.valueOf(this.posAcc));
    }
}
