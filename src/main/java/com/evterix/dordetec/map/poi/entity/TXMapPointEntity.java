package com.evterix.dordetec.map.poi.entity;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.location.entity.DDPoiItem;
import com.evterix.dordetec.map.model.TYPE;

/** One recommended pick-up point of TXRecommendPoiResp: its place and straight-line distance (m). */
public class TXMapPointEntity {
    public String id;
    public String title;
    public String address;
    public Location location;
    public int line_distance;

    public static class Location {
        public double lat;
        public double lng;
    }

    public int getLine_distance() {
        return line_distance;
    }

    /** The point as the app's POI item (Tencent coordinates); null without a location. */
    public DDPoiItem getDdPoiItem() {
        if (location == null) {
            return null;
        }
        DDPoiItem item = new DDPoiItem();
        item.id = id;
        item.title = title;
        item.address = address;
        item.latLng = new LatLng(location.lat, location.lng, TYPE.TENCENT);
        item.distance = line_distance;
        return item;
    }
}
