/*
 * Driving data package that adds the full list of candidate routes to the base info. It resolves
 * the main route from that list by id and caches the result.
 */
package com.tencent.navix.api.model;

import android.text.TextUtils;

import java.util.List;

public class NavDriveDataInfoEx extends NavDriveDataInfo {
    public NavDriveRoute mainRoute = null;
    public final List<NavDriveRoute> routes;

    /**
     * 扩展参数
     * {@link #getRouteList()}
     */
    public NavDriveDataInfoEx(final String mainRouteId, final String sessionId, final int errorCode,
                       final boolean isLastPkg, final String ugcRules, final String extraInfo,
                       final NavEnlargedMapInfo enlargedMapInfo,
                       final NavSpeedMonitorZoneInfo speedMonitorZoneInfo,
                       final List<NavHighwayFacility> highwayFacilitiesList,
                       final List<NavDriveRouteData> routeDataList,
                       final List<NavWaypoint> userWpList,
                       final int totalRemainigDistance,
                       final int totalRemainigTime,
                       final NavRestrictionInfo restrictionInfo,
                       final List<NavDriveRoute> routes) {
        super(mainRouteId, sessionId, errorCode, isLastPkg, ugcRules, extraInfo, enlargedMapInfo,
                speedMonitorZoneInfo, highwayFacilitiesList, routeDataList, userWpList,
                totalRemainigDistance, totalRemainigTime, restrictionInfo);

        this.routes = routes;
    }

    public NavDriveRoute getMainRoute() {
        // Resolved lazily. The first call that finds a match caches it. A miss or a null route
        // list leaves mainRoute null, so the search repeats on later calls.
        if (mainRoute == null && routes != null) {
            // An empty or null mainRouteId returns null without scanning the list.
            if (TextUtils.isEmpty(mainRouteId)) {
                return null;
            } else {
                // The loop does not stop at a match, so when several routes share the id, the last
                // one wins.
                for (NavDriveRoute route : routes) {
                    if (mainRouteId.equals(route.routeId)) {
                        mainRoute = route;
                    }
                }
            }
        }
        return mainRoute;
    }

    public List<NavDriveRoute> getRouteList() {
        return routes;
    }
}
