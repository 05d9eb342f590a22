package com.evterix.dordetec.map.geocoder.entity;

import java.util.List;

/** Result of a reverse geocode: the places found at a point (nearest first) and its city. */
public class DDReverseGeoCodeResult extends SearchResult {

    public List<DDPoiInfo> list;
    public String city;

    public List<DDPoiInfo> getPoiList() {
        return list;
    }
}
