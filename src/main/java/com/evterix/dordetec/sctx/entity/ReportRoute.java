/*
 * Holds the figures for one route as plain public fields with matching getters and setters:
 * distances, time and toll cost, counts of traffic lights, cameras and segments, per-road and jam
 * distance lists, and a tags string. Nothing is validated or derived. Every number is boxed, so
 * any of them can be null and callers must check before unboxing.
 */
package com.evterix.dordetec.sctx.entity;

import java.util.List;

public class ReportRoute {
    /**
     * Both list fields keep whatever reference the caller passes, so later changes to that list
     * show through here.
     */
    public List<Integer> road_distances;
    public Integer traffic_light_count;
    public Integer time_cost;
    public Integer distance;
    public Integer toll_cost;

    public Integer camera_count;
    public List<Integer> jam_distances;
    public Integer segment_count;
    public String tags;

    /**
     * Six Integer parameters share one type, so mixing up their positions still compiles and
     * silently stores values in the wrong fields.
     */
    public ReportRoute(List<Integer> road_distances, Integer traffic_light_count, Integer time_cost, Integer distance, Integer toll_cost, Integer camera_count, List<Integer> jam_distances, Integer segment_count, String tags) {
        this.road_distances = road_distances;
        this.traffic_light_count = traffic_light_count;
        this.time_cost = time_cost;
        this.distance = distance;
        this.toll_cost = toll_cost;
        this.camera_count = camera_count;
        this.jam_distances = jam_distances;
        this.segment_count = segment_count;
        this.tags = tags;
    }

    public Integer getCamera_count() {
        return camera_count;
    }

    public Integer getDistance() {
        return distance;
    }

    public List<Integer> getJam_distances() {
        return jam_distances;
    }

    public List<Integer> getRoad_distances() {
        return road_distances;
    }

    public Integer getSegment_count() {
        return segment_count;
    }

    public String getTags() {
        return tags;
    }

    public Integer getTime_cost() {
        return time_cost;
    }

    public Integer getToll_cost() {
        return toll_cost;
    }

    /**
     * Unboxing this or any other Integer getter result into an int throws NullPointerException
     * when the field holds null.
     */
    public Integer getTraffic_light_count() {
        return traffic_light_count;
    }

    public void setCamera_count(Integer camera_count) {
        this.camera_count = camera_count;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setJam_distances(List<Integer> jam_distances) {
        this.jam_distances = jam_distances;
    }

    public void setRoad_distances(List<Integer> road_distances) {
        this.road_distances = road_distances;
    }

    public void setSegment_count(Integer segment_count) {
        this.segment_count = segment_count;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTime_cost(Integer time_cost) {
        this.time_cost = time_cost;
    }

    public void setToll_cost(Integer toll_cost) {
        this.toll_cost = toll_cost;
    }

    public void setTraffic_light_count(Integer traffic_light_count) {
        this.traffic_light_count = traffic_light_count;
    }
}
