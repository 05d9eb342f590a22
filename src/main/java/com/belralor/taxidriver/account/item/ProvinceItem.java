/*
 * Groups ProvinceCityEntity rows under one province. The constructor seeds the list and takes the
 * name and the first letter of province_ename from the first entity. Later entities are appended
 * without checking that they match.
 */
package com.belralor.taxidriver.account.item;

import com.belralor.taxidriver.entity.ProvinceCityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 省item
 */

public class ProvinceItem {

    private List<ProvinceCityEntity> list = new ArrayList<>();
    private String latter;
    private String provinceName;

    public ProvinceItem(ProvinceCityEntity provinceCityEntity){
        list.add(provinceCityEntity);
        // An empty province_ename throws StringIndexOutOfBoundsException here.
        latter = provinceCityEntity.province_ename.substring(0,1);
        provinceName = provinceCityEntity.province_name;
    }

    public List<ProvinceCityEntity> getList() {
        return list;
    }

    public void addProvinceCityEntity(ProvinceCityEntity provinceCityEntity){
        list.add(provinceCityEntity);
    }

    public String getLatter() {
        return latter;
    }

    public String getProvinceName() {
        return provinceName;
    }

}
