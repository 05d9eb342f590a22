/*
 * Names one stretch of road. The constructor fixes the start point, start coordinate, start offset
 * and name; the end point, end coordinate and end offset are filled in later through setters.
 * Until then, endPoint is null and coorEnd and endOffset are 0. No equals or hashCode is defined,
 * so segments compare by identity.
 */
package com.tencent.pangu.mapbase.common;

public class RoadNameSegment {
    public int coorEnd;
    public int coorStart;
    public int endOffset;
    public GeoCoordinate endPoint;
    public String name;
    public int startOffset;
    public GeoCoordinate startPoint;

    public RoadNameSegment(GeoCoordinate startPoint, int coorStart, int startOffset, String name) {
        this.startPoint = startPoint;
        this.coorStart = coorStart;
        this.startOffset = startOffset;
        this.name = name;
    }

    public GeoCoordinate getStartPoint() {
        return this.startPoint;
    }

    public int getCoorStart() {
        return this.coorStart;
    }

    public int getStartOffset() {
        return this.startOffset;
    }

    public String getName() {
        return this.name;
    }

    public GeoCoordinate getEndPoint() {
        return this.endPoint;
    }

    public void setEndPoint(GeoCoordinate endPoint) {
        this.endPoint = endPoint;
    }

    public int getCoorEnd() {
        return this.coorEnd;
    }

    public void setCoorEnd(int coorEnd) {
        this.coorEnd = coorEnd;
    }

    public int getEndOffset() {
        return this.endOffset;
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    @Override
    public String toString() {
        // Leaves out both offsets, and prints endPoint as null until setEndPoint has been called.
        return "RoadNameSegment{startPoint=" + this.startPoint + ", coorStart=" + this.coorStart + ", name=" + this.name + ", endPoint=" + this.endPoint + ", coorEnd=" + this.coorEnd + '}';
    }
}
