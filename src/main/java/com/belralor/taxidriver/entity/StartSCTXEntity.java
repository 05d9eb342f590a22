package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

/**
 * Answer of taxi/driver/sctx: type is the SCTX SDK the server chose for the ride (-1 when none).
 */
public class StartSCTXEntity extends BaseHttpResp {
    public int type;
}
