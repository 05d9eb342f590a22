/*
 * A response for the driver cancel-rate check, carrying titles, a responsibility message and flag,
 * and the remaining and total cancellation counts.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

/**
 * 司机取消率验证接口
 *
 */
public class CancelVerificationResp extends BaseHttpResp {

    public String sub_title;
    public String head_title;
    public String responsible_message;
    /**
     * 剩余次数
     */
    public int remain_cancel_times;
    /**
     * 取消次数
     */
    public int total_cancel_times;

    /**
     * 司机责任
     */
    public int responsible;



}
