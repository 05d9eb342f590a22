/*
 * Bundles the traffic state for one route: points, polyline colors and indexes, the route id,
 * total and remaining distance, traffic items and traffic events. Every field starts as null or 0,
 * and the accessors only read or write them.
 */
package com.tencent.map.navi.data;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class RouteTrafficStatus {

    public ArrayList<LatLng> points;
    
    public ArrayList<Integer> polylineColors;
    
    /**
     * polylineColors and polylineIndexs are separate lists. No code here checks that their sizes
     * match or that the indexes fall inside points.
     */
    public ArrayList<Integer> polylineIndexs;
    
    public String routeId;
    
    public int totalDistance;
    
    /**
     * Set independently of totalDistance; nothing checks that it stays at or below the total.
     */
    public int leftDistance;

    public ArrayList<TrafficItem> trafficItems;    
    
    /**
     * Has no getter or setter, so it is read and written only through the public field.
     */
    public ArrayList<RouteTrafficEvent> routeTrafficEvents;

	public ArrayList<LatLng> getPoints() {
        return points;
    }

    public void setPoints(ArrayList<LatLng> points) {
        this.points = points;
    }

    public ArrayList<Integer> getPolylineColors() {
        return polylineColors;
    }

    public void setPolylineColors(ArrayList<Integer> polylineColors) {
        this.polylineColors = polylineColors;
    }

    public ArrayList<Integer> getPolylineIndexs() {
        return polylineIndexs;
    }

    public void setPolylineIndexs(ArrayList<Integer> polylineIndexs) {
        this.polylineIndexs = polylineIndexs;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getLeftDistance() {
        return leftDistance;
    }

    public void setLeftDistance(int leftDistance) {
        this.leftDistance = leftDistance;
    }

    public ArrayList<TrafficItem> getTrafficItems() {
        return trafficItems;
    }

    public void setTrafficItems(ArrayList<TrafficItem> trafficItems) {
        this.trafficItems = trafficItems;
    }
}
