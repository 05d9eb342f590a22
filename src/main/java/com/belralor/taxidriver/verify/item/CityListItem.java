/*
 * Groups city district entries under one city, taking the city's letter and name from the entity
 * it is built with.
 */
package com.belralor.taxidriver.verify.item;

import com.belralor.taxidriver.entity.CityDistrictEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 城市列表数据类
 */

public class CityListItem {

    private List<CityDistrictEntity> list = new ArrayList<>();

    private String latter;

    private String cityName;

    /**
     * The first entity is also stored, so the list is never empty. Entries appended later by
     * addAreaEntity are not checked against this city.
     */
    public CityListItem(CityDistrictEntity entity) {
        this.latter = entity.city_ename;
        this.cityName = entity.city_name;
        this.list.add(entity);
    }

    public List<CityDistrictEntity> getList() {
        return list;
    }

    public void addAreaEntity(CityDistrictEntity entity) {
        list.add(entity);
    }

    public String getLatter() {
        return latter;
    }

    public String getCityName() {
        return cityName;
    }
}
