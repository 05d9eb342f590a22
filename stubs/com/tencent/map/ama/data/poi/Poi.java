// Stand-in for the Tencent navigation SDK's Poi: a place (start or end of a route) and its point.
package com.tencent.map.ama.data.poi;

import com.tencent.map.navi.beacon.GeoPoint;

public class Poi {

    /** Where the place is; null when unknown. */
    public GeoPoint point;
}
