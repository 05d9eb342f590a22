// Stand-in for the Tencent navigation SDK's NavRoute: base of a planned route.
package com.tencent.navix.api.model;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public abstract class NavRoute {

    public abstract String getRouteId();

    public abstract List<LatLng> getRoutePoints();

    public abstract String getTag();
}
