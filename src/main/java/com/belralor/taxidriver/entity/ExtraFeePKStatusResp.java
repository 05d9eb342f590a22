/*
 * Status of a bid: pk_status carries one of the three PK codes, and the ride id arrives as a
 * string.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class ExtraFeePKStatusResp extends BaseHttpResp{
    public static final int PK_SUCCESS = 1;
    public static final int PK_FAILED = 2;
    public static final int PK_WAITING = 3;


    public int pk_status;
    public String status;//抢单状态 -1 已结束 1 抢单成功 2 抢单失败 3 仍在抢单
    public String rideId;


    /**
     * Any parse failure, including null or non-numeric text, returns 0 instead of throwing, so 0
     * means no usable id.
     */
    public long getRideId(){
        try {
            return Long.valueOf(rideId);
        }catch (Exception e){
            return 0;
        }
    }
}
