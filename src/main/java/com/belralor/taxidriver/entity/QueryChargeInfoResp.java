package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

/**
 * 待支付欠款信息 (payment/recharge/driver/charge/chargeInfo): the debt in cents and the offered channels.
 */
public class QueryChargeInfoResp extends BaseHttpResp {
    public int debt_money;
    public List<PaymentEntity> payment_info;
}
