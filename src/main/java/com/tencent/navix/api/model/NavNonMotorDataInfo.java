/*
 * Non-motor route data: a list of candidate routes plus a speed, with the main route picked out of
 * the list by id.
 */
package com.tencent.navix.api.model;

import java.util.List;

public class NavNonMotorDataInfo
    extends NavRouteDataInfo {

    public final String mainRouteId;

    //多条路线列表，其中主路线用mainRouteId标记
    public final List<NavNonMotorRouteData> routes;

    //速度(km/h)
    public final int speedKmh;

    /**
     * @see #getMainRouteId()
     */
    public NavNonMotorDataInfo(String mainRouteId,
                        List<NavNonMotorRouteData> routes,
                        int speedKmh) {
        this.mainRouteId = mainRouteId;
        this.routes = routes;
        this.speedKmh = speedKmh;
    }

    /**
     * Scans the list on every call and returns the first route whose routeId equals mainRouteId,
     * or null when routes is null or nothing matches. mainRouteId must be non-null whenever routes
     * is non-null, because equals is called on it.
     */
    public NavNonMotorRouteData getMainRouteData() {
        if (routes != null) {
            for (NavNonMotorRouteData routeData : routes) {
                if (mainRouteId.equals(routeData.routeId)) {
                    return routeData;
                }
            }
        }
        return null;
    }

    /**
     * 获取数据中主路线id
     */
    public String getMainRouteId() {
        return mainRouteId;
    }

    public List<NavNonMotorRouteData> getRouteDataList() {
        return routes;
    }

    public int getSpeedKMH() {
        return speedKmh;
    }
}
