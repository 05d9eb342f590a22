/*
 * Serializable record of one district: its own id and name plus the ids and names of its city and
 * province.
 */
package com.belralor.taxidriver.entity;

import java.io.Serializable;

/**
 * 城市区县
 */
public class CityDistrictEntity implements Serializable {

    public String city_ename;
    public String city_name;
    public String province_ename;
    public String province_name;
    public int area_id;
    public String area_name;
    public int city_id;
}
