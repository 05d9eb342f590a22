/*
 * Response model for monitor config: a status flag, city and driver dispatch config objects, and
 * two dispatch counts.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class MonitorConfigResp extends BaseHttpResp {
    public int status;//状态（1：正常，0：异常）
    public CityDispatchConfigEntity city_dispatch_config;
    public DriverDispatchProfileEntity driver_dispatch_profile;
    public int sameway_dispatch_num;
    public int return_dispatch_num;
}
