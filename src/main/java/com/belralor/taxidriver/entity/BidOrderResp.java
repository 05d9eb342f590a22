/*
 * The result of a request to grab an order. bid_status holds one of the BidStatusEnum codes,
 * wait_second says how long to keep polling, and newBidMessageColor carries message strings.
 * getWaitTimeMilliseconds converts the polling time to milliseconds, capped at MAX_WAITING_TIME
 * seconds.
 */
package com.belralor.taxidriver.entity;

import androidx.annotation.IntDef;

import com.belralor.library.base.entity.BaseHttpResp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 抢单请求返回结果
 *
 */
public final class BidOrderResp extends BaseHttpResp {

    public static final long serialVersionUID = -6470123299357979094L;


    /**
     * This source-retention IntDef lets lint check that bid status values come from these
     * constants; it has no effect at runtime.
     */
    @IntDef(flag = false,
            value = {
                    BidStatusEnum.BID_STATUS_SUCCESS,
                    BidStatusEnum.BID_STATUS_FAILED,
                    BidStatusEnum.BID_STATUS_WAITING
            })
    @Retention(RetentionPolicy.SOURCE)
    public @interface BidStatusEnum {
        int BID_STATUS_SUCCESS = 1;
        @Deprecated
        int BID_STATUS_FAILED = 2;
        int BID_STATUS_WAITING = 3;
    }

    /**
     * 接单订单状态码，取值见 BidStatusEnum
     */
    public int bid_status;
    /**
     * 需要轮询的总时间, 单位: s
     */
    public int wait_second;
    @Deprecated
    public String newBidMessage;

    public List<String> newBidMessageColor;

    /**
     * 轮询时间上限, 单位: s
     */
    public static final int MAX_WAITING_TIME = 15;

    /**
     * 获取需要轮询的时间, 单位: ms
     * @return 轮询时间, 不超过 MAX_WAITING_TIME
     */
    public  long getWaitTimeMilliseconds(){
         // The cap applies before conversion: wait_second 30 gives min(30, 15) * 1000 = 15000 ms,
         // and wait_second 8 gives 8000 ms. Multiplying by 1000L makes the product a long, and
         // negative values pass through uncapped.
         return Math.min(wait_second, MAX_WAITING_TIME) * 1000L;
    }


    public int getBid_status() {
        return bid_status;
    }

    public int getWait_second() {
        return wait_second;
    }

    public List<String> getNewBidMessageColor() {
        return newBidMessageColor;
    }

    public void setNewBidMessageColor(List<String> newBidMessageColor) {
        this.newBidMessageColor = newBidMessageColor;
    }

    public void setBid_status(int bid_status) {
        this.bid_status = bid_status;
    }

    public void setWait_second(int wait_second) {
        this.wait_second = wait_second;
    }

}
