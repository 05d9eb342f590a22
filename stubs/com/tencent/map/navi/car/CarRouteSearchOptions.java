// Stand-in for the Tencent navigation SDK's CarRouteSearchOptions: the avoid-highway, avoid-toll and avoid-congestion
// choices of a drive route search.
package com.tencent.map.navi.car;

import com.tencent.map.search.RouteSearchOptions;

public class CarRouteSearchOptions extends RouteSearchOptions {

    public boolean avoidHighway;
    public boolean avoidToll;
    public boolean avoidCongestion;

    public boolean isAvoidHighwayEnabled() {
        return avoidHighway;
    }

    public boolean isAvoidTollEnabled() {
        return avoidToll;
    }

    public boolean isAvoidCongestionEnabled() {
        return avoidCongestion;
    }
}
