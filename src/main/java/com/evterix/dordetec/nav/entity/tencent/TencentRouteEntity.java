/*
 * Mutable bean describing one route, with a getter and setter for each field and no logic of its
 * own. Setters keep the reference they are given, so a list passed in stays shared with the
 * caller, and later changes to it show up here. Every list field stays null until it is set.
 */
package com.evterix.dordetec.nav.entity.tencent;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.TrafficLights;

import java.util.List;

/** A Tencent navigation route as the app uploads it: length (m), time, fee, points, traffic and lights. */
public class TencentRouteEntity {

    /**
     * The route id is kept as text.
     */
    private String routeID;
    /**
     * Route length, in metres.
     */
    private int distance;
    private int time;
    private int fee;
    private int limitInfo;
    private String recommendMsg;
    private List<LatLng> routePoints;
    /**
     * Stored apart from routeTrafficLights; nothing here keeps the count and the list size equal.
     */
    private int trafficLightNumbers;
    /**
     * Null until setTrafficItems is called.
     */
    private List<TencentTrafficItem> trafficItems;
    private List<TrafficLights> routeTrafficLights;

    public String getRouteID() {
        return routeID;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public int getLimitInfo() {
        return limitInfo;
    }

    public void setLimitInfo(int limitInfo) {
        this.limitInfo = limitInfo;
    }

    public String getRecommendMsg() {
        return recommendMsg;
    }

    public void setRecommendMsg(String recommendMsg) {
        this.recommendMsg = recommendMsg;
    }

    public List<LatLng> getRoutePoints() {
        return routePoints;
    }

    public void setRoutePoints(List<LatLng> routePoints) {
        // Stores the caller's list itself, not a copy of it.
        this.routePoints = routePoints;
    }

    public int getTrafficLightNumbers() {
        return trafficLightNumbers;
    }

    public void setTrafficLightNumbers(int trafficLightNumbers) {
        this.trafficLightNumbers = trafficLightNumbers;
    }

    public List<TencentTrafficItem> getTrafficItems() {
        return trafficItems;
    }

    public void setTrafficItems(List<TencentTrafficItem> trafficItems) {
        this.trafficItems = trafficItems;
    }

    public List<TrafficLights> getRouteTrafficLights() {
        return routeTrafficLights;
    }

    public void setRouteTrafficLights(List<TrafficLights> routeTrafficLights) {
        this.routeTrafficLights = routeTrafficLights;
    }
}
