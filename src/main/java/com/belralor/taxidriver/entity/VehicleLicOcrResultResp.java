/*
 * Holds vehicle licence fields read by the server: plate, owner, registration date and engine
 * number, plus an int processing flag.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class VehicleLicOcrResultResp extends BaseHttpResp {

    public String car_no;
    public String owner_name;
    public String car_register_date;
    public String engine_no;
    public int processing;
}
