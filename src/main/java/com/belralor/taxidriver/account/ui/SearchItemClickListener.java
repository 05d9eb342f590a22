package com.belralor.taxidriver.account.ui;

import android.view.View;
import android.widget.AdapterView;

import com.belralor.taxidriver.account.activity.CityActivity;

/** A city of the search results: CityActivity hands it back to its caller. */
public class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public final CityActivity activity;

    public SearchItemClickListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityActivity.finishWithCity(activity, CityActivity.getSearchAdapter(activity).getItem(position));
    }
}
