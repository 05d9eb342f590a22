/*
 * A response with an is_succ int reporting whether a deduction succeeded.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class ChargeStatusResp extends BaseHttpResp {

    /**
     * 是否抵扣成功
     */
    public int is_succ;


}
