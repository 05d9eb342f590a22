/*
 * Serializable record of a driver's identity and licence data plus a company and vehicle; gender
 * is a boxed Integer, so it can be null while the int fields default to 0.
 */
package com.belralor.taxidriver.entity;

import java.io.Serializable;

public class DriverCarDataEntity implements Serializable {

    public String first_name;
    public String last_name;
    public Integer gender;
    public String id_card_no;
    public String driver_permit_no;
    public String get_license_date;
    public String company_name;
    public int company_id;
    public int car_district_id;
    public String car_no;
    public String car_reg_date;
    public String car_owner;

}
