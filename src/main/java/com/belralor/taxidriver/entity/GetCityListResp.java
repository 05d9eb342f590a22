/*
 * Response wrapping a list of TaxiCityEntity items, reachable through the public field or the
 * getter and setter.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class GetCityListResp extends BaseHttpResp {

    public List<TaxiCityEntity> list;

    public List<TaxiCityEntity> getList() {
        return list;
    }

    public void setList(List<TaxiCityEntity> list) {
        this.list = list;
    }

}
