/*
 * Holds one snapshot of a position matched onto a backup route: the attached point and road
 * heading, the index of the last passed point, whether the perpendicular foot was valid, and the
 * route's id with remaining lights, distance and time. Fields are public and also have accessors,
 * so direct writes and setter calls change the same state; getRemaingDistance/setRemaingDistance
 * and getRemaingTime/setRemaingTime read and write remainDistance and remainTime.
 */
package com.tencent.map.ama.data.route;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class BackupRoutePoint {

    /**
     * Null until setAttached or a direct write supplies it; getAttached hands back this same
     * reference.
     */
    public LatLng mAttached;

    /**
     * Stored as given, with no range normalization here.
     */
    public float mRoadDirection;

    //已走段的最后一个点的索引
    public int pointIndex;

    //与线段的垂足是否有效
    public boolean isValidAttach;

    //路线id
    public String routeID;
    //路线剩余交通灯数
    public int remainTrafficLightCount;
    //路线剩余距离
    public int remainDistance;
    //路线剩余时间
    public int remainTime;


    public BackupRoutePoint() {
        super();
    }


    public LatLng getAttached() {
        return mAttached;
    }


    public int getPointIndex() {
        return pointIndex;
    }


    public int getRemainTrafficLightCount() {
        return remainTrafficLightCount;
    }


    public int getRemaingDistance() {
        return remainDistance;
    }


    public int getRemaingTime() {
        return remainTime;
    }


    public float getRoadDirection() {
        return mRoadDirection;
    }


    public String getRouteID() {
        return routeID;
    }


    public boolean isValidAttach() {
        return isValidAttach;
    }


    public void setAttached( LatLng attached ) {
        mAttached = attached;
    }


    public void setPointIndex( int pIndex ) {
        this.pointIndex = pIndex;
    }


    public void setRemainTrafficLightCount( int remainLight ) {
        this.remainTrafficLightCount = remainLight;
    }


    public void setRemaingDistance( int dis ) {
        this.remainDistance = dis;
    }


    public void setRemaingTime( int time ) {
        this.remainTime = time;
    }


    public void setRoadDirection( float rDirection ) {
        this.mRoadDirection = rDirection;
    }


    public void setRouteID( String routeID ) {
        this.routeID = routeID;
    }


    public void setValidAttach( boolean isValidAttach ) {
        this.isValidAttach = isValidAttach;
    }
}
