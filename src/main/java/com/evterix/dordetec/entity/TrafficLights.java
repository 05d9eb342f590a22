package com.evterix.dordetec.entity;

/** A traffic light on a route. */
public class TrafficLights {

    public double lat;
    public double lng;

    public TrafficLights(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
