package com.belralor.taxidriver.entity;

/** A city where taxis can be certified, with its province. */
public class TaxiCityEntity implements java.io.Serializable {
    public int city_id;
    public String city_name;
    public String province_name;
    public String province_ename;
}
