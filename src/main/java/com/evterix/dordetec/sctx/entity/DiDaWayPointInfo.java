package com.evterix.dordetec.sctx.entity;

import com.evterix.dordetec.entity.IMapPoint;

/** A way point of a ride: the passenger it is for, the place, and its kind (1 the only way point of the ride). */
public class DiDaWayPointInfo {

    private final String passengerId;
    private final IMapPoint mapPoint;
    private final int type;

    public DiDaWayPointInfo(String passengerId, IMapPoint mapPoint, int type) {
        this.passengerId = passengerId;
        this.mapPoint = mapPoint;
        this.type = type;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public IMapPoint getMapPoint() {
        return mapPoint;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "DiDaWayPointInfo{passengerId=" + passengerId + ", mapPoint=" + mapPoint + ", type=" + type + '}';
    }
}
