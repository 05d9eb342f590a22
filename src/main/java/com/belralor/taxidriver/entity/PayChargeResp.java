/*
 * Response model for a charge request: a Weixin payment payload, a signed order info string and
 * the charge trade number.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class PayChargeResp extends BaseHttpResp {
    /**
     * 微信支付payload
     */
    public WeixinPayloadEntity weixin_payload;
    public String payment_signed_order_info_string;
    public String charge_trade_no;
}
