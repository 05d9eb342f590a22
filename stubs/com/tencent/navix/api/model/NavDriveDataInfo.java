// Stand-in for the Tencent navigation SDK's NavDriveDataInfo: progress along the route being navigated.
package com.tencent.navix.api.model;

import java.util.List;

public class NavDriveDataInfo {

    public String routeId;
    /** Meters left. */
    public int remainingDistance;
    /** Minutes left. */
    public int remainingTime;
    /** Id and remainder of the route being followed. */
    public String mainRouteId;
    /** Id of the route the navigation started on (before any reroute). */
    public String originalRouteId;
    public NavDriveRouteData mainRouteData;
    /** Current speed in km/h. */
    public float speedKMH;

    public NavDriveDataInfo(String routeId, int remainingDistance, int remainingTime) {
        this.routeId = routeId;
        this.remainingDistance = remainingDistance;
        this.remainingTime = remainingTime;
        this.mainRouteId = routeId;
        this.originalRouteId = routeId;
        this.mainRouteData = new NavDriveRouteData(routeId, remainingDistance, remainingTime);
    }

    /** The full form the guidance engine reports: the routes' remainders, the main one chosen by id. */
    public NavDriveDataInfo(String mainRouteId, String sessionId, int errorCode, boolean isLastPkg, String ugcRules,
                            String extraInfo, NavEnlargedMapInfo enlargedMapInfo,
                            NavSpeedMonitorZoneInfo speedMonitorZoneInfo, List<NavHighwayFacility> highwayFacilities,
                            List<NavDriveRouteData> routeDataList, List<NavWaypoint> userWaypoints,
                            int totalRemainingDistance, int totalRemainingTime, NavRestrictionInfo restrictionInfo) {
        this.routeId = mainRouteId;
        this.mainRouteId = mainRouteId;
        this.originalRouteId = mainRouteId;
        this.remainingDistance = totalRemainingDistance;
        this.remainingTime = totalRemainingTime;
        if (routeDataList != null) {
            for (NavDriveRouteData data : routeDataList) {
                if (data.getRouteId() != null && data.getRouteId().equals(mainRouteId)) mainRouteData = data;
            }
        }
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

    public String getOriginalRouteId() {
        return originalRouteId;
    }

    public String getMainRouteId() {
        return mainRouteId;
    }

    public float getSpeedKMH() {
        return speedKMH;
    }
}
