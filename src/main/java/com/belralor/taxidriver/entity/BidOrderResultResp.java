/*
 * A response to a query for an order grab result, exposing bid_status and message strings.
 * isBidSucceed compares bid_status with BID_STATUS_SUCCEED.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

/**
 * 抢单结果返回结果
 */
public final class BidOrderResultResp extends BaseHttpResp {


    /**
     * 接单订单状态码: 1：成功
     */
    public static final int BID_STATUS_SUCCEED = 1;
    public static final long serialVersionUID = 866206055823740474L;


    public int bid_status;

    @Deprecated
    public String bid_message;
    @Deprecated
    public String newBidMessage;

    public List<String> newBidMessageColor;

    public int getBid_status() {
        return bid_status;
    }

    public void setBid_status(int bid_status) {
        this.bid_status = bid_status;
    }

    public boolean isBidSucceed() {
        // Only bid_status 1 means success; every other value, including the default 0 of an unset
        // field, returns false.
        return bid_status == BID_STATUS_SUCCEED;
    }


    public List<String> getNewBidMessageColor() {
        return newBidMessageColor;
    }

    public void setNewBidMessageColor(List<String> newBidMessageColor) {
        this.newBidMessageColor = newBidMessageColor;
    }
}
