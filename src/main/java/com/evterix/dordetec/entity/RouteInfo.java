package com.evterix.dordetec.entity;

import java.util.List;

/** A route received for a ride: its id, length (m), time (s) and points. */
public class RouteInfo {

    public String routeId;
    public int distance;
    public int time;
    public List<LatLng> points;
}
