package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

/**
 * 进行中行程：没有进行中的行程时 taxi_ride_id 为空
 */
public class ProcessingRideResp extends BaseHttpResp {
    public String taxi_ride_id;
}
