package com.evterix.dordetec.map.poi.entity;

import com.evterix.dordetec.entity.LatLng;

/** A recommended pick-up place near the driver: its id, title, address, position and distance (m). */
public class DDRecommendPointEntity {

    public String id;
    public String title;
    public String address;
    public LatLng latLng;
    public int distance;
}
