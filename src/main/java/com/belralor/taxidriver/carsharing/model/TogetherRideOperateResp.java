/*
 * Holds the response to a shared-ride network request: a reply time, start and end area names, a
 * status code and the passenger rides involved. It extends BaseEntity and uses plain getters and
 * setters.
 */
package com.belralor.taxidriver.carsharing.model;

import com.belralor.taxidriver.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 一起拼相关网络请求响应实体类
 */
public final class TogetherRideOperateResp extends BaseEntity {
    public static final long serialVersionUID = -2142578356343787957L;

    public long replyTime;
    public String startAreaName;
    public String endAreaName;
    public int status;
    /**
     * Stays null when the response did not set it. The getter returns the same list instance, so
     * any change a caller makes to the list changes this response.
     */
    public ArrayList<TogetherRideEntity> rideList;

    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public String getStartAreaName() {
        return startAreaName;
    }

    public void setStartAreaName(String startAreaName) {
        this.startAreaName = startAreaName;
    }

    public String getEndAreaName() {
        return endAreaName;
    }

    public void setEndAreaName(String endAreaName) {
        this.endAreaName = endAreaName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<TogetherRideEntity> getRideList() {
        return rideList;
    }

    public void setRideList(ArrayList<TogetherRideEntity> rideList) {
        this.rideList = rideList;
    }
}
