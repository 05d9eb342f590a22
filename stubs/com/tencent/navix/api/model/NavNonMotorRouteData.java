// Stand-in for the Tencent navigation SDK's NavNonMotorRouteData: one ride or walk route's id and what is left of it.
package com.tencent.navix.api.model;

public class NavNonMotorRouteData {

    public String routeId;
    /** Meters left. */
    public int remainingDist;
    /** Minutes left. */
    public int remainingTime;

    public NavNonMotorRouteData(String routeId, int remainingDist, int remainingTime) {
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
}
