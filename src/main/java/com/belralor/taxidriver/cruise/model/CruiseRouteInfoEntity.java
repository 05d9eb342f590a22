/*
 * Serializable holder for one cruise summary. It carries counts, a reply score and time, a road
 * name, a show flag and an array of route segments. The data sits in public fields with matching
 * getters and setters, and nothing is validated.
 */
package com.belralor.taxidriver.cruise.model;

import java.io.Serializable;

public final class CruiseRouteInfoEntity implements Serializable {

    public static final long serialVersionUID = -5931086824606260502L;

    public int emptyNum;

    public int replyScore;

    public int replyTime;

    public int rideNum;

    public RouteInfoEntity[] routeInfo;

    /**
     * Read by the home screen through the response's default helper: false or missing disables the
     * start button and allows the radius tip to show.
     */
    public boolean show;

    public String wayName;

    public int getEmptyNum() {
        return emptyNum;
    }

    public int getReplyScore() {
        return replyScore;
    }

    public int getReplyTime() {
        return replyTime;
    }

    public int getRideNum() {
        return rideNum;
    }

    public RouteInfoEntity[] getRouteInfo() {
        return routeInfo;
    }

    public boolean isShow() {
        return show;
    }

    public String getWayName() {
        return wayName;
    }

    public void setEmptyNum(int emptyNum) {
        this.emptyNum = emptyNum;
    }

    public void setReplyScore(int replyScore) {
        this.replyScore = replyScore;
    }

    public void setReplyTime(int replyTime) {
        this.replyTime = replyTime;
    }

    public void setRideNum(int rideNum) {
        this.rideNum = rideNum;
    }

    public void setRouteInfo(RouteInfoEntity[] routeInfo) {
        this.routeInfo = routeInfo;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setWayName(String wayName) {
        this.wayName = wayName;
    }
}
