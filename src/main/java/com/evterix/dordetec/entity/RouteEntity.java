/*
 * An immutable route record built by one constructor call. That call turns null point and traffic
 * lists into empty ones, so those two getters never return null. Both lists are kept and returned
 * by reference, so changes made through the caller's list or a getter show up everywhere. The
 * other object fields can be null.
 */
package com.evterix.dordetec.entity;

import java.util.ArrayList;
import java.util.List;

/** A planned route: its id, length, time, fee, end points, points and the traffic status of each point. */
public class RouteEntity {

    private final String routeId;
    /** Meters. */
    private final int distance;
    /** Seconds. */
    private final int duration;
    private final String tag;
    private final int fee;
    /**
     * Unlike the int fee, the toll is a boxed Double and may be null, so unboxing it without a
     * check throws.
     */
    private final Double toll;
    private final LatLng start;
    private final LatLng end;
    private final int trafficLightCount;
    private final List<LatLng> points;
    private final List<Integer> traffic;
    private final String label;
    private final String explain;

    public RouteEntity(String routeId, int distance, int duration, String tag, int fee, Double toll,
                       LatLng start, LatLng end, int trafficLightCount, List<LatLng> points,
                       List<Integer> traffic, String label, String explain) {
        this.routeId = routeId;
        this.distance = distance;
        this.duration = duration;
        this.tag = tag;
        this.fee = fee;
        this.toll = toll;
        this.start = start;
        this.end = end;
        this.trafficLightCount = trafficLightCount;
        // The list is not copied: the caller's list is kept as it is.
        this.points = points != null ? points : new ArrayList<>();
        // Its length is not checked against the number of points.
        this.traffic = traffic != null ? traffic : new ArrayList<>();
        this.label = label;
        this.explain = explain;
    }

    public String getRouteId() {
        return routeId;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public String getTag() {
        return tag;
    }

    public int getFee() {
        return fee;
    }

    public Double getToll() {
        return toll;
    }

    public LatLng getStart() {
        return start;
    }

    public LatLng getEnd() {
        return end;
    }

    public int getTrafficLightCount() {
        return trafficLightCount;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    /** Traffic status of each point of {@link #getPoints()}. */
    public List<Integer> getTraffic() {
        return traffic;
    }

    public String getLabel() {
        return label;
    }

    public String getExplain() {
        return explain;
    }
}
