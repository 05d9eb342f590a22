/*
 * Carries one route update as a mutable bean whose route payload type is chosen by the type
 * parameter P, so the same position, time and index fields serve each kind of path;
 * GetSCTXRouteEntity binds P to DidaNaviPath and GetTencentRouteEntity to TencentRouteEntity.
 * Every setter only stores its argument and every getter returns it, with no validation or derived
 * values, so callers must check fields themselves. Accessor names keep the snake_case of the
 * fields, such as getSctx_id for sctx_id.
 */
package com.evterix.dordetec.sctx.entity;

/**
 * What the server sends about a shared ride's route (SCTX): the driver's last position and heading,
 * remaining time and distance, the route step/link/point reached, and the route itself ({@link #getPath_info()}).
 */
public class SctxRouteEntity<P> {

    private String sctx_id;
    private int order_status;
    private int remaining_time;
    private int remaining_distance;
    /**
     * Both send times (eta_send_time here and path_send_time below) are longs whose unit this
     * class does not fix, so compare them only with values whose unit is known to match.
     */
    private long eta_send_time;
    /**
     * Coordinates default to 0.0 when never set, which is itself a valid coordinate, so an unset
     * position cannot be told apart from a real one here.
     */
    private double lng;
    private double lat;
    private double dir;
    private double speed;
    private long loc_time;
    /**
     * The three indexes default to 0, the same value as the first step, link or point, and nothing
     * checks them against the length of path_info.
     */
    private int stepIndex;
    private int linkIndex;
    private int pointIndex;
    private String sctx_status;
    private long path_send_time;
    private int sctx_type;
    /**
     * Stays null until setPath_info is called; its type is the P of the declaring subclass.
     */
    private P path_info;

    public String getSctx_id() {
        return sctx_id;
    }

    public void setSctx_id(String sctx_id) {
        this.sctx_id = sctx_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getRemaining_time() {
        return remaining_time;
    }

    public void setRemaining_time(int remaining_time) {
        this.remaining_time = remaining_time;
    }

    public int getRemaining_distance() {
        return remaining_distance;
    }

    public void setRemaining_distance(int remaining_distance) {
        this.remaining_distance = remaining_distance;
    }

    public long getEta_send_time() {
        return eta_send_time;
    }

    public void setEta_send_time(long eta_send_time) {
        this.eta_send_time = eta_send_time;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getDir() {
        return dir;
    }

    public void setDir(double dir) {
        this.dir = dir;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public long getLoc_time() {
        return loc_time;
    }

    public void setLoc_time(long loc_time) {
        this.loc_time = loc_time;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    public int getLinkIndex() {
        return linkIndex;
    }

    public void setLinkIndex(int linkIndex) {
        this.linkIndex = linkIndex;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    public String getSctx_status() {
        return sctx_status;
    }

    public void setSctx_status(String sctx_status) {
        this.sctx_status = sctx_status;
    }

    public long getPath_send_time() {
        return path_send_time;
    }

    public void setPath_send_time(long path_send_time) {
        this.path_send_time = path_send_time;
    }

    public int getSctx_type() {
        return sctx_type;
    }

    public void setSctx_type(int sctx_type) {
        this.sctx_type = sctx_type;
    }

    public P getPath_info() {
        return path_info;
    }

    public void setPath_info(P path_info) {
        this.path_info = path_info;
    }
}
