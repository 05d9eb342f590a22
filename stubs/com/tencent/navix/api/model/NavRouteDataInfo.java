// Stand-in for the Tencent navigation SDK's NavRouteDataInfo: the routes of the current plan.
package com.tencent.navix.api.model;

import java.util.ArrayList;
import java.util.List;

public class NavRouteDataInfo {

    /** Id and remainder of each route, in plan order. */
    public List<NavDriveRouteData> navRoutes = new ArrayList<>();
    public List<NavDriveRoute> routeList = new ArrayList<>();

    public NavRouteDataInfo() {
    }

    public NavRouteDataInfo(List<NavDriveRoute> routes) {
        for (NavDriveRoute route : routes) {
            routeList.add(route);
            navRoutes.add(new NavDriveRouteData(route.getRouteId(), route.getDistance(), route.getTime()));
        }
    }

    public List<NavDriveRoute> getRouteList() {
        return routeList;
    }
}
