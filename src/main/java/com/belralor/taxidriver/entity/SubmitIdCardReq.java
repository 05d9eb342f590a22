package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

/** Answer of taxi/driver/idCard: where the ID card data comes from (0 the driver's own entry). */
public class SubmitIdCardReq extends BaseHttpResp {
    public int source;
}
