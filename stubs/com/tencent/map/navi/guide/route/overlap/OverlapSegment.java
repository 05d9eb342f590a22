// Stand-in for the Tencent navigation SDK's OverlapSegment: a piece two routes share (route data from its engine, absent here).
package com.tencent.map.navi.guide.route.overlap;

public class OverlapSegment {
}
