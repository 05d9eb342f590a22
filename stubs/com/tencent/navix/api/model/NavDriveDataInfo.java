// Stand-in for the Tencent navigation SDK's NavDriveDataInfo: progress along the route being navigated.
package com.tencent.navix.api.model;

public class NavDriveDataInfo {

    public String routeId;
    /** Meters left. */
    public int remainingDistance;
    /** Minutes left. */
    public int remainingTime;

    public NavDriveDataInfo(String routeId, int remainingDistance, int remainingTime) {
        this.routeId = routeId;
        this.remainingDistance = remainingDistance;
        this.remainingTime = remainingTime;
    }

    public String getRouteId() {
        return routeId;
    }

    public int getRemainingDistance() {
        return remainingDistance;
    }

    public int getRemainingTime() {
        return remainingTime;
    }
}
