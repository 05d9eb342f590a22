package com.belralor.taxidriver.account.ui;

import com.belralor.taxidriver.account.activity.CityActivity;
import com.belralor.taxidriver.account.widget.CommonSearchView;

/** Each keyword typed into CityActivity's search bar filters its cities. */
public class CitySearchListener implements CommonSearchView.SearchListener {
    public final CityActivity activity;

    public CitySearchListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String keyword) {
        CityActivity.filterCities(activity, keyword);
    }
}
