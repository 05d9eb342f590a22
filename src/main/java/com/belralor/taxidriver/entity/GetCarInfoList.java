/*
 * Response carrying a list of TaxiCarInfoEntity items in car_list.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class GetCarInfoList extends BaseHttpResp {

    public List<TaxiCarInfoEntity> car_list;
}
