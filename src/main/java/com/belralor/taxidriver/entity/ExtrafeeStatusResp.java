/*
 * Status of a bid whose integer codes are given by the END_STATUS constants, with the ride id kept
 * as text.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class ExtrafeeStatusResp extends BaseHttpResp{
    public String status; //抢单状态 -1 已结束 1 抢单成功 2 抢单失败 3 仍在抢单
    public int bid_status;
    public String rideId;

    public static final int END_STATUS_WAITING = 3;
    public static final int END_STATUS_SUCCESS = 1;
    public static final int END_STATUS_FAILED = 2;

    /**
     * Long.valueOf throws on null or non-numeric text; the catch turns that into 0, so callers
     * never see an exception.
     */
    public long getRideId(){
        try {
            return Long.valueOf(rideId);
        }catch (Exception e){
            return 0;
        }
    }
}
