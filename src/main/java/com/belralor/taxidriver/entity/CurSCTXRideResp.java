package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class CurSCTXRideResp extends BaseHttpResp {

    /**
     * A long that stays 0 unless the response sets it.
     */
    public long taxi_ride_id;
}
