package com.evterix.dordetec.nav.entity;

import com.evterix.dordetec.entity.LatLng;

import java.util.ArrayList;
import java.util.List;

/** A navigation route as the app reports it: its id, total length (m), total time (s) and points. */
public class DidaNaviPath {

    public long pathId;
    public int allLength;
    public int allTime;
    public List<LatLng> coordList = new ArrayList<>();
    /** The guidance steps of the route, as the server sends them. */
    public List<Object> steps = new ArrayList<>();

    public long getPathId() {
        return pathId;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    public List<Object> getSteps() {
        return steps;
    }

    public List<LatLng> getCoordList() {
        return coordList;
    }
}
