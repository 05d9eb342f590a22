/*
 * Describes one stop of a shared ride, with its name, map position, distance and the passenger
 * orders there. getStatus derives a site-level status from those orders and caches it in status.
 * compareTo sorts sites by that status, so calling it can trigger the derivation. The SiteStatus
 * values are source-only int constants.
 */
package com.belralor.taxidriver.carsharing.model;

import androidx.annotation.Nullable;

import com.belralor.taxidriver.entity.MapPointEntity;

import app.ad.util.CollectionUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 一起拼某个点下的信息
 */
public final class TogetherRideSiteEntity implements Serializable, Comparable<TogetherRideSiteEntity> {
    public static final long serialVersionUID = 3634911461340167789L;
    public String name;                    // 点名称
    public MapPointEntity pos;//点位置
    public float distance;//距离当前点距离
    //乘客订单列表
    public ArrayList<TogetherRideEntity> rideList;

    /**
     * Caches the value getStatus derives. Once the field holds a non-default value, getStatus
     * returns it without looking at rideList again, so later changes to the list are not
     * reflected.
     */
    @SiteStatus
    public int status = SiteStatus.STATUS_DEFAULT;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Nullable
    public String getPosAddress() {
        if (pos != null) {
            return pos.getShortAddress();
        }
        return null;
    }

    public MapPointEntity getPos() {
        return pos;
    }

    public void setPos(MapPointEntity pos) {
        this.pos = pos;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public ArrayList<TogetherRideEntity> getRideList() {
        return rideList;
    }

    public void setRideList(ArrayList<TogetherRideEntity> rideList) {
        this.rideList = rideList;
    }

    @SiteStatus
    public int getStatus() {
        // The cached result is returned here. DEFAULT is never treated as cached, so a site whose
        // status resolves to DEFAULT is recomputed on every call.
        if (status != SiteStatus.STATUS_DEFAULT) {
            return status;
        }
        // A null or empty ride list yields DEFAULT without caching it.
        if (CollectionUtils.isEmpty(rideList)) {
            return SiteStatus.STATUS_DEFAULT;
        }
        boolean hasDriverArrived = false;
        // Scans the rides in list order, and the first order with code 2, 9, 4, 11, 5 or 6 decides
        // the result. Code 3 only sets a flag and code 10 is skipped. For example, [3, 2] gives
        // WAITING_DRIVER_COMING because the 2 returns immediately.
        for (TogetherRideEntity rideEntity : rideList) {
            if (rideEntity.getStatus() == 2) {
                status = SiteStatus.STATUS_WAITING_DRIVER_COMING;
                return status;
            } else if (rideEntity.getStatus() == 9) {
                status = SiteStatus.STATUS_DRIVER_COMING;
                return status;
            } else if (rideEntity.getStatus() == 3) {
                //司机已到达
                hasDriverArrived = true;
            } else if (rideEntity.getStatus() == 10) {
                //乘客已上车
                continue;
            } else if (rideEntity.getStatus() == 4 || rideEntity.getStatus() == 11) {
                //部分订单已开始行程
                status = SiteStatus.STATUS_DELIVERING;
                return status;
            } else if (rideEntity.getStatus() == 5 || rideEntity.getStatus() == 6) {
                status = SiteStatus.STATUS_ARRIVED;
                return status;
            } else {
                // Any other code, for example 8, returns the current value, which is still DEFAULT
                // at this point, and it is not cached.
                return status;
            }
        }
        // The loop only reaches this point when every ride is 3 or 10. [10, 10] gives
        // PASSENGER_ABOARD, while [10, 3] gives DRIVER_ARRIVED.
        if (!hasDriverArrived) {
            status = SiteStatus.STATUS_PASSENGER_ABOARD;
        } else {
            status = SiteStatus.STATUS_DRIVER_ARRIVED;
        }
        return status;
    }


    /**
     * SOURCE retention means the annotation exists only for lint and compile-time checks; at
     * runtime status is a plain int from 0 to 6.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SiteStatus {
        int STATUS_DEFAULT = 0;
        int STATUS_WAITING_DRIVER_COMING = 1;
        int STATUS_DRIVER_COMING = 2;//待司机到达
        int STATUS_DRIVER_ARRIVED = 3;//待乘客上车
        int STATUS_PASSENGER_ABOARD = 4;
        int STATUS_DELIVERING = 5;
        int STATUS_ARRIVED = 6;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    /**
     * A separate count set through setPeopleNum; it is not derived from the peopleNum values in
     * rideList.
     */
    public int peopleNum;                   // 该点的人数统计

    @Override
    public int compareTo(TogetherRideSiteEntity o) {
        return o.getStatus() - this.getStatus();
    }
}
