/*
 * Response wrapping a list of districts; the field is public and also reachable through a getter
 * and setter, so both paths read the same reference.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class CityDistrictListResp extends BaseHttpResp {

    public List<CityDistrictEntity> list;

    public List<CityDistrictEntity> getList() {
        return list;
    }

    public void setList(List<CityDistrictEntity> list) {
        this.list = list;
    }

}
