/*
 * Holds one traffic-jam report: the expected travel time, the jam length, whether the own vehicle
 * is inside the jam, the points along the jammed stretch and a status code. The constructor fills
 * every public field, and the getters and toString only read them back. Because the fields are
 * public, callers can also change them directly.
 */
package com.tencent.navix.api.model;

import java.util.List;

/**
 * 导航交通信息
 */
public class NavTrafficJamInfo {

    public int duration;//预计行驶时间
    public int distance;//拥堵长度
    public boolean inJamArea;//自车是否在拥堵区域   true 在拥堵区域
    public List<NavRoutePoint> routePoints;//拥堵路段途径的 点
    /**
     * An int status code with no named constants here, so callers must agree on what its values
     * mean.
     */
    public int trafficStatus;

    /**
     * Keeps the caller's list reference itself, so later edits to that list show through
     * routePoints and getRoutePoints. A null list stays null, and toString then prints
     * "routePoints=null".
     */
    public NavTrafficJamInfo(int duration, int distance, boolean inJamArea, List<NavRoutePoint> routePoints, int trafficStatus) {
        this.duration = duration;
        this.distance = distance;
        this.inJamArea = inJamArea;
        this.routePoints = routePoints;
        this.trafficStatus = trafficStatus;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public List<NavRoutePoint> getRoutePoints() {
        return routePoints;
    }

    public int getTrafficStatus() {
        return trafficStatus;
    }

    public boolean isInJamArea() {
        return inJamArea;
    }

    @Override
    public String toString() {
        return "NavTrafficJamInfo{" +
                "duration=" + duration +
                ", distance=" + distance +
                ", inJamArea=" + inJamArea +
                ", routePoints=" + routePoints +
                ", trafficStatus=" + trafficStatus +
                '}';
    }
}
