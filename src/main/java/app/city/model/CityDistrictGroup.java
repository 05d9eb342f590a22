/*
 * Holds one city's district entities together with the city's English and display names.
 */
package app.city.model;

import com.belralor.taxidriver.entity.CityDistrictEntity;

import java.util.ArrayList;
import java.util.List;

public class CityDistrictGroup {

    public String cityEname;
    public String cityName;
    public List<CityDistrictEntity> districts = new ArrayList<>();

    /**
     * Seeds the group from its first district: the city names are copied from that entity and it
     * becomes the list's first element, so a freshly built group holds one district.
     */
    public CityDistrictGroup(CityDistrictEntity entity) {
        this.cityEname = entity.city_ename;
        this.cityName = entity.city_name;
        districts.add(entity);
    }

    public String getCityName() {
        return cityName;
    }

    public List<CityDistrictEntity> getDistricts() {
        return districts;
    }
}
