// Stand-in for the Tencent navigation SDK's NavRoutePlan: the routes a route search found, for one travel mode.
package com.tencent.navix.api.model;

import java.util.ArrayList;
import java.util.List;

public class NavRoutePlan<R extends NavRoute> {

    private final NavRouteReqParam.TravelMode travelMode;
    private final List<R> routeDatas = new ArrayList<>();

    public NavRoutePlan(NavRouteReqParam.TravelMode travelMode) {
        this.travelMode = travelMode;
    }

    public NavRouteReqParam.TravelMode getTravelMode() {
        return travelMode;
    }

    public List<R> getRouteDatas() {
        return routeDatas;
    }

    public List<R> getRoutes() {
        return routeDatas;
    }
}
