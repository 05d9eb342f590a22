package com.evterix.dordetec.map.geocoder.entity;

import java.util.List;

/** Result of a reverse geocode: the places found at a point (nearest first) and its city. */
public class DDReverseGeoCodeResult extends SearchResult {

    public List<DDPoiInfo> list;
    public String city;
    public int cityCode;
    public String district;
    /** The place the answer gives for the point. */
    public com.evterix.dordetec.entity.LatLng latLng;

    public List<DDPoiInfo> getPoiList() {
        return list;
    }
}
