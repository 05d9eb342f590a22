/*
 * Holds the detail response for a shared ride: start and end area names, departure time text, a
 * status code and the list of stop sites. The sites themselves carry their own passenger rides and
 * derived status.
 */
package com.belralor.taxidriver.carsharing.model;

import com.belralor.taxidriver.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 一起拼站点集合信息
 */
public final class TogetherRideSiteDetailResp extends BaseEntity {
    public static final long serialVersionUID = -2142578356343787957L;

    public String startAreaName; //始发地区名称
    public String endAreaName;   //目的地区名称
    public String time;  //出发时间
    public int status;
    /**
     * Stays null until it is set. Sorting this list uses TogetherRideSiteEntity.compareTo, which
     * orders sites by their derived status, highest first.
     */
    public ArrayList<TogetherRideSiteEntity> siteList;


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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<TogetherRideSiteEntity> getSiteList() {
        return siteList;
    }

    public void setSiteList(ArrayList<TogetherRideSiteEntity> siteList) {
        this.siteList = siteList;
    }
}
