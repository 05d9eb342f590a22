/*
 * Collects city entities that belong to one province, under the province name fields taken from
 * the first city it is built with.
 */
package app.city.model;

import com.belralor.taxidriver.entity.TaxiCityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 「省级行政单位」城市组合类
 */
public class ProvinceGroup {

    public String provinceEname;
    public String provinceName;
    public List<TaxiCityEntity> cities = new ArrayList<>();

    /**
     * The seeding city supplies both province names and is stored first. addCity then appends
     * later cities without checking that their province matches or that they are not already
     * present.
     */
    public ProvinceGroup(TaxiCityEntity entity) {
        this.provinceEname = entity.province_ename;
        this.provinceName = entity.province_name;
        cities.add(entity);
    }

    public void addCity(TaxiCityEntity city) {
        cities.add(city);
    }


    public List<TaxiCityEntity> getCities() {
        return cities;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceEname() {
        return provinceEname;
    }
}
