// Stand-in for the Tencent navigation SDK's NavDriveRouteData: one route's id and what is left of it (length, time,
// traffic).
package com.tencent.navix.api.model;

import java.util.ArrayList;
import java.util.List;

public class NavDriveRouteData {

    public String routeId;
    /** Meters left. */
    public int remainingDist;
    /** Minutes left. */
    public int remainingTime;
    /** Traffic along what is left of the route, in order. */
    public List<NavRouteTrafficItem> trafficItems = new ArrayList<>();

    public NavDriveRouteData(String routeId, int remainingDist, int remainingTime) {
        this.routeId = routeId;
        this.remainingDist = remainingDist;
        this.remainingTime = remainingTime;
    }

    public String getRouteId() {
        return routeId;
    }

    public int getRemainingDist() {
        return remainingDist;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public List<NavRouteTrafficItem> getTrafficItems() {
        return trafficItems;
    }
}
