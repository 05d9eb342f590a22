/*
 * Response with city and province ids, names and first strings, plus an integer taxi-open flag.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class GetPlateInitResp extends BaseHttpResp {
    public int city_id;
    public String city_first_str;
    public int  is_taxi_open;
    public String province_first_str;
    public String province_name;
    public String city_name;

}
