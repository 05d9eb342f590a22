/*
 * Holds a recorded track as a list of coordinates together with a distance and a point count, and
 * converts it to and from a JSONObject shaped as {distance, pointCount, arr:[{lat,lng}]}. convert
 * and the JSON constructor use the same keys. Reading drops any point with a zero coordinate, so a
 * round trip can yield fewer points than pointCount says.
 */
package com.evterix.dordetec.sctx.entity;

import com.evterix.dordetec.entity.LatLng;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TraceEntity {

    public ArrayList<LatLng> latLngs;

    public double distance;

    public int pointCount;

    public TraceEntity(double distance, int pointCount) {
        this.distance = distance;
        this.pointCount = pointCount;
        // pointCount is only the starting capacity; a negative value makes ArrayList throw
        // IllegalArgumentException.
        this.latLngs = new ArrayList<>(pointCount);
    }

    public void addLatLng(LatLng lng) {
        this.latLngs.add(lng);
    }

    public JSONObject convert() throws JSONException {
        JSONObject mainObj = new JSONObject();
        mainObj.put("distance", this.distance);
        mainObj.put("pointCount", this.pointCount);
        JSONArray latlngs = new JSONArray();
        for (LatLng pos : this.latLngs) {
            JSONObject obj = new JSONObject();
            obj.put("lat", pos.lat);
            obj.put("lng", pos.lng);
            latlngs.put(obj);
        }
        mainObj.put("arr", latlngs);
        return mainObj;
    }

    public TraceEntity(JSONObject mainObj) throws JSONException {
        // Missing keys give NaN for distance and 0 for pointCount, while a missing arr or a point
        // lacking lat or lng throws JSONException.
        this.distance = mainObj.optDouble("distance");
        this.pointCount = mainObj.optInt("pointCount");
        JSONArray arr = mainObj.getJSONArray("arr");
        this.latLngs = new ArrayList<>(arr.length());
        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            double lat = obj.getDouble("lat");
            double lng = obj.getDouble("lng");
            // Skips a point if either coordinate is exactly 0, e.g. (0, 116.4) is dropped.
            if (lat != 0 && lng != 0) {
                LatLng latLng = new LatLng(lat, lng);
                this.latLngs.add(latLng);
            }
        }
    }

    public ArrayList<LatLng> getLatLngs() {
        return latLngs;
    }

    public void setLatLngs(ArrayList<LatLng> latLngs) {
        this.latLngs = latLngs;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getPointCount() {
        return pointCount;
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

}
