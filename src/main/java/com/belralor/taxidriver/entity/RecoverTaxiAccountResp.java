package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

/**
 * 找回账号：实名认证通过后返回账号绑定的手机号（加密）与换绑用的 token
 */
public class RecoverTaxiAccountResp extends BaseHttpResp {
    public String phone;
    public String token;
}
