package com.belralor.taxidriver.account.adapter;

import android.content.Context;

import com.belralor.taxidriver.entity.ProvinceCityEntity;

import java.util.List;

import app.shared.taxi.city.adapter.NameListAdapter;

/**
 * Cities of CityActivity (one province's in the drawer, or the search results): one city name a row.
 */
public class CityAdapter extends NameListAdapter<ProvinceCityEntity> {

    public CityAdapter(Context context) {
        super(context);
    }

    public void setData(List<ProvinceCityEntity> items) {
        setItems(items, -1);
    }

    @Override
    protected String nameOf(ProvinceCityEntity item) {
        return item.city_name;
    }
}
