// Stand-in for the Tencent navigation SDK's NavDriveDataInfo: progress along the route being navigated.
package com.tencent.navix.api.model;

public class NavDriveDataInfo {

    public String routeId;
    /** Meters left. */
    public int remainingDistance;
    /** Minutes left. */
    public int remainingTime;
    /** Id and remainder of the route being followed. */
    public String mainRouteId;
    public NavDriveRouteData mainRouteData;
    /** Current speed in km/h. */
    public float speedKMH;

    public NavDriveDataInfo(String routeId, int remainingDistance, int remainingTime) {
        this.routeId = routeId;
        this.remainingDistance = remainingDistance;
        this.remainingTime = remainingTime;
        this.mainRouteId = routeId;
        this.mainRouteData = new NavDriveRouteData(routeId, remainingDistance, remainingTime);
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

    public NavDriveRouteData getMainRouteData() {
        return mainRouteData;
    }

    public String getMainRouteId() {
        return mainRouteId;
    }

    public float getSpeedKMH() {
        return speedKMH;
    }
}
