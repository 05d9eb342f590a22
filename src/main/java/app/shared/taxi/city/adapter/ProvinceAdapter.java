package app.shared.taxi.city.adapter;

import android.content.Context;

import app.city.model.ProvinceGroup;

import java.util.List;

/**
 * Province column of the city picker (CityDistrictListActivity): one name a row, the selected row
 * highlighted with its marker.
 */
public class ProvinceAdapter extends NameListAdapter<ProvinceGroup> {

    public ProvinceAdapter(Context context) {
        super(context);
        selected = 0;
    }

    public void setProvinces(List<ProvinceGroup> items) {
        setItems(items, 0);
    }

    @Override
    protected String nameOf(ProvinceGroup item) {
        return item.getProvinceName();
    }
}
