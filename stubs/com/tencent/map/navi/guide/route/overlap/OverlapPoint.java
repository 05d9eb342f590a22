// Stand-in for the Tencent navigation SDK's OverlapPoint: a point where two routes meet (route data from its engine, absent here).
package com.tencent.map.navi.guide.route.overlap;

public class OverlapPoint {
}
