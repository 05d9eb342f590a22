/*
 * Extends BaseHttpResp and adds a list of province-and-city entries.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class CityResp extends BaseHttpResp {

    public List<ProvinceCityEntity> list;

}
