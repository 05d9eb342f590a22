package app.shared.taxi.city.adapter;

import android.content.Context;

import com.belralor.taxidriver.entity.TaxiCityEntity;

import java.util.List;

/**
 * City column of the city picker (CityDistrictListActivity): one name a row, the selected row
 * highlighted with its marker.
 */
public class CityAdapter extends NameListAdapter<TaxiCityEntity> {

    public CityAdapter(Context context) {
        super(context);
        selected = 0;
    }

    public void setCities(List<TaxiCityEntity> items) {
        setItems(items, 0);
    }

    @Override
    protected String nameOf(TaxiCityEntity item) {
        return item.city_name;
    }
}
