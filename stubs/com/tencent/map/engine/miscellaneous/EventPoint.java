// Stand-in for the Tencent navigation SDK's EventPoint: a route event point (route data from its engine, absent here).
package com.tencent.map.engine.miscellaneous;

public class EventPoint {
}
