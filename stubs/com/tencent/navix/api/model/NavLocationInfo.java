// Stand-in for the Tencent navigation SDK's NavLocationInfo: a navigation fix matched onto the main route.
package com.tencent.navix.api.model;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class NavLocationInfo {

    /** Route the fix was matched on. */
    public String routeId;
    public RouteLocation mainRouteLocation;

    public NavLocationInfo(RouteLocation mainRouteLocation) {
        this.mainRouteLocation = mainRouteLocation;
        this.routeId = mainRouteLocation != null ? mainRouteLocation.routeId : null;
    }

    public RouteLocation getMainRouteLocation() {
        return mainRouteLocation;
    }

    /** Position on one route: route id, index of the route point reached, and the raw fix. */
    public static class RouteLocation {
        public String routeId;
        public int pointIdx;
        public Location origLocation;

        public RouteLocation(String routeId, int pointIdx, Location origLocation) {
            this.routeId = routeId;
            this.pointIdx = pointIdx;
            this.origLocation = origLocation;
        }

        public int getPointIdx() {
            return pointIdx;
        }

        public Location getOrigLocation() {
            return origLocation;
        }
    }

    /** A raw fix: position, direction in degrees, accuracy in metres, altitude, time in seconds. */
    public static class Location {
        public LatLng latLng;
        public float direction;
        public float accuracy;
        public double altitude;
        public long timestamp;

        public Location(LatLng latLng, float direction, long timestamp) {
            this.latLng = latLng;
            this.direction = direction;
            this.timestamp = timestamp;
        }

        public LatLng getLatLng() {
            return latLng;
        }

        public float getDirection() {
            return direction;
        }
    }
}
