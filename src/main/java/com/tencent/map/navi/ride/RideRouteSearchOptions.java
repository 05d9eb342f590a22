/*
 * Ride route search options add an integer type, which is 0 when built through create().
 */
package com.tencent.map.navi.ride;

import com.tencent.map.search.RouteSearchOptions;

public class RideRouteSearchOptions extends RouteSearchOptions {
    public int mType;

    public static RideRouteSearchOptions create() {
        RideRouteSearchOptions rideRouteSearchOptions = new RideRouteSearchOptions();
        rideRouteSearchOptions.mType = 0;
        return rideRouteSearchOptions;
    }

    /**
     * Returns this, so calls can be chained after create().
     */
    public RideRouteSearchOptions type(int i) {
        this.mType = i;
        return this;
    }

    public int getType() {
        return this.mType;
    }
}
