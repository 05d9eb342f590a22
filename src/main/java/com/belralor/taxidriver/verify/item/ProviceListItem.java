/*
 * Groups entries under one province, with the letter and name taken from the province fields of
 * the entity given to the constructor.
 */
package com.belralor.taxidriver.verify.item;

import com.belralor.taxidriver.entity.CityDistrictEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 省份列表数据类
 */

public class ProviceListItem {

    private List<CityDistrictEntity> list = new ArrayList<>();
    private String latter;
    private String provinceName;

    /**
     * The constructor's entity becomes the list's first element. addProvinceCityEntity appends
     * without comparing provinces.
     */
    public ProviceListItem(CityDistrictEntity entity) {
        this.latter = entity.province_ename;
        this.provinceName = entity.province_name;
        this.list.add(entity);
    }

    public List<CityDistrictEntity> getList() {
        return list;
    }

    public void addProvinceCityEntity(CityDistrictEntity entity) {
        list.add(entity);
    }

    public String getLatter() {
        return latter;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
