// Stand-in for the Tencent navigation SDK's RoutePassPlace: a way point of a route (route data from its engine, absent here).
package com.tencent.map.ama.data.route;

public class RoutePassPlace {
}
