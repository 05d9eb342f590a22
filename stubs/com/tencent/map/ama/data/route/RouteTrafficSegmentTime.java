// Stand-in for the Tencent navigation SDK's RouteTrafficSegmentTime: the travel time of a traffic segment (route data from its engine, absent here).
package com.tencent.map.ama.data.route;

public class RouteTrafficSegmentTime {
}
