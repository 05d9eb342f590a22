// Stand-in for the Tencent navigation SDK's NavAttachedPoint: the point of a route the position is matched to (route data from its engine, absent here).
package com.tencent.map.engine.miscellaneous;

public class NavAttachedPoint {
}
