// Stand-in for the Tencent navigation SDK's Poi: a place (start or end of a route) (route data from its engine, absent here).
package com.tencent.map.ama.data.poi;

public class Poi {
}
