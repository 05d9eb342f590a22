/*
 * Describes an event over a route span: coordinate start and end with their points, shape type,
 * speedKmph, pass time, length and road condition, each with a getter and a setter. From API level
 * 19, equality and hashing cover all nine fields by value; below it, where java.util.Objects is
 * absent, they fall back to identity.
 */
package com.tencent.pangu.mapbase.common;

import android.os.Build;

import java.util.Objects;

public class RouteEvent {
    public int coorEnd;
    public int coorStart;
    public GeoCoordinate endPoint;
    public int length;
    public int passTime;
    public int roadCond;
    public int shapeType;
    public int speedKmph;
    public GeoCoordinate startPoint;

    public int getCoorStart() {
        return this.coorStart;
    }

    public void setCoorStart(int coorStart) {
        this.coorStart = coorStart;
    }

    public int getCoorEnd() {
        return this.coorEnd;
    }

    public void setCoorEnd(int coorEnd) {
        this.coorEnd = coorEnd;
    }

    public int getShapeType() {
        return this.shapeType;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public GeoCoordinate getStartPoint() {
        return this.startPoint;
    }

    public void setStartPoint(GeoCoordinate startPoint) {
        this.startPoint = startPoint;
    }

    public GeoCoordinate getEndPoint() {
        return this.endPoint;
    }

    public void setEndPoint(GeoCoordinate endPoint) {
        this.endPoint = endPoint;
    }

    public int getSpeedKmph() {
        return this.speedKmph;
    }

    public void setSpeedKmph(int speedKmph) {
        this.speedKmph = speedKmph;
    }

    public int getPassTime() {
        return this.passTime;
    }

    public void setPassTime(int passTime) {
        this.passTime = passTime;
    }

    public int getLength() {
        return this.length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getRoadCond() {
        return this.roadCond;
    }

    public void setRoadCond(int roadCond) {
        this.roadCond = roadCond;
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        // Only an exact RouteEvent matches; a subclass instance never does, even with equal
        // fields.
        if (o == null || o.getClass() != RouteEvent.class) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 19) {
            return super.equals(o);
        }
        RouteEvent routeEvent = (RouteEvent) o;
        // Seven int fields are compared first and the two points last through Objects.equals. Two
        // null points are equal there, and otherwise GeoCoordinate's own equals decides.
        if (this.coorStart != routeEvent.coorStart || this.coorEnd != routeEvent.coorEnd || this.shapeType != routeEvent.shapeType || this.speedKmph != routeEvent.speedKmph || this.passTime != routeEvent.passTime || this.length != routeEvent.length || this.roadCond != routeEvent.roadCond || !Objects.equals(this.startPoint, routeEvent.startPoint) || !Objects.equals(this.endPoint, routeEvent.endPoint)) {
            result = false;
        }
        return result;
    }

    public int hashCode() {
        if (Build.VERSION.SDK_INT < 19) {
            return super.hashCode();
        }
        // Hashes the same nine fields that equals compares, so any field added to one must be
        // added to the other.
        return Objects.hash(this.startPoint, this.endPoint, Integer.valueOf(this.coorStart), Integer.valueOf(this.coorEnd), Integer.valueOf(this.shapeType), Integer.valueOf(this.speedKmph), Integer.valueOf(this.passTime), Integer.valueOf(this.length), Integer.valueOf(this.roadCond));
    }

    public String toString() {
        // Prints only the coordinate range, pass time and length. The points, shape type, speed
        // and road condition are left out, so two unequal events can print the same text.
        return "RouteEvent{coordstart=" + this.coorStart + ", coordEnd=" + this.coorEnd + ", passTime=" + this.passTime + ", length=" + this.length + '}';
    }
}
