/*
 * Holds one passenger order within a shared ride, including the ride id, passenger identity,
 * numeric status, pickup and end points, price and a system-closed flag. The class is
 * Serializable. Two static helpers turn the numeric status into UI output: a background drawable
 * and a label. Both helpers return null when given a null entity.
 */
package com.belralor.taxidriver.carsharing.model;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.MapPointEntity;

import java.io.Serializable;

/**
 * 一起拼的乘客订单
 */
public final class TogetherRideEntity implements Serializable {
    /**
     * Changing this value stops earlier serialized instances from being deserialized into this
     * class.
     */
    public static final long serialVersionUID = 2873406941965189076L;
    public long rideId;                        // 订单ID
    public String passengerCid;                // ID
    public String passengerNickName;           // 昵称
    public String headPortrait;                // 头像
    public int status;                         // 订单当前状态
    public int peopleNum;                      // 同行人数
    public MapPointEntity startPos;            // 上车地点
    public MapPointEntity endPos;              // 终点
    public String price;                       // 用户支付价格
    public String createTime;                   // 创建时间
    /**
     * When true, getStatusText ignores status and returns the closed label.
     */
    public boolean systemClosed;               //是否已被系统关闭

    public long getRideId() {
        return rideId;
    }

    public void setRideId(long rideId) {
        this.rideId = rideId;
    }

    public String getPassengerCid() {
        return passengerCid;
    }

    public void setPassengerCid(String passengerCid) {
        this.passengerCid = passengerCid;
    }

    public String getPassengerNickName() {
        return passengerNickName;
    }

    public void setPassengerNickName(String passengerNickName) {
        this.passengerNickName = passengerNickName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 获取订单状态对应的背景Drawable
     */
    @Nullable
    public static Drawable getStatusBackgroundDrawable(@NonNull Resources resources, @Nullable TogetherRideEntity rideEntity) {
        if (rideEntity == null) {
            return null;
        }
        int resId = R.drawable.bg_6a7683_corner_4dp;
        switch (rideEntity.getStatus()) {
            case 2:
            case 3:
                //已接单、待上车
                resId = R.drawable.bg_ffa857_corner_4dp;
                break;
            case 4:
                //行程中
                resId = R.drawable.bg_7ca548_corner_4dp;
                break;
            case 5:
                //待支付
                resId = R.drawable.bg_ff7700_corner_4dp;
                break;
            case 6:
            case 10:
            case 11:
                //已支付、已上车、行程中已支付
                resId = R.drawable.bg_8d99a5_corner_4dp;
                break;
            case 9:
                //待搭乘
                resId = R.drawable.bg_ffcf1b_corner_4dp;
                break;
            default:
                break;
        }
        // A null theme means the drawable resolves only against resources, not against any
        // activity theme attributes.
        return ResourcesCompat.getDrawable(resources, resId, null);
    }

    /**
     * 获取订单状态对应的文本
     */
    @Nullable
    public static String getStatusText(@Nullable TogetherRideEntity rideEntity) {
        if (rideEntity == null) {
            return null;
        }
        String text = null;
        if (rideEntity.isSystemClosed()) {
            return "已关闭";
        }
        switch (rideEntity.getStatus()) {
            case 2:
                text = "已接单";
                break;
            case 3:
                text = "待上车";
                break;
            case 4:
                text = "行程中";
                break;
            case 5:
                text = "待支付";
                break;
            case 6:
                text = "已支付";
                break;
            case 8:
                text = "已取消";
                break;
            case 9:
                text = "待搭乘";
                break;
            case 10:
                text = "已上车";
                break;
            case 11:
                text = "行程中，已支付";
                break;
            default:
                break;
        }
        return text;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public MapPointEntity getStartPos() {
        return startPos;
    }

    public void setStartPos(MapPointEntity startPos) {
        this.startPos = startPos;
    }

    public MapPointEntity getEndPos() {
        return endPos;
    }

    public void setEndPos(MapPointEntity endPos) {
        this.endPos = endPos;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isSystemClosed() {
        return systemClosed;
    }

    public void setSystemClosed(boolean systemClosed) {
        this.systemClosed = systemClosed;
    }
}
