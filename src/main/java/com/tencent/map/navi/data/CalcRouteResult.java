/*
 * Carries the result of a route calculation: the route list, an error code and message, a
 * calculation type and a search-by-route-ID flag, each stored and returned as given.
 */
package com.tencent.map.navi.data;

import java.util.List;

public class CalcRouteResult {
    public boolean isSearchByRouteIDWorking;
    public int calcRouteType = 0;
    public String errorMsg;
    public List<RouteData> routes;
    /**
     * errorCode and calcRouteType start at 0, while errorMsg and routes stay null until set, so
     * callers should check routes for null.
     */
    public int errorCode = 0;

    public int getCalcRouteType() {
        return this.calcRouteType;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public List<RouteData> getRoutes() {
        return this.routes;
    }

    public boolean isSearchByRouteIDWorking() {
        return isSearchByRouteIDWorking;
    }

    public void setCalcRouteType(int calcRouteType) {
        this.calcRouteType = calcRouteType;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setRoutes(List<RouteData> routes) {
        this.routes = routes;
    }

    public void setSearchByRouteIDWorking(boolean searchByRouteIDWorking) {
        this.isSearchByRouteIDWorking = searchByRouteIDWorking;
    }
}
