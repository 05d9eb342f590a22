package com.belralor.taxidriver.account.ui;

import android.view.View;
import android.widget.AdapterView;

import com.belralor.taxidriver.account.activity.CityActivity;

/** A city of the drawer's list: CityActivity hands it back to its caller. */
public class CityItemClickListener implements AdapterView.OnItemClickListener {
    public final CityActivity activity;

    public CityItemClickListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityActivity.finishWithCity(activity, CityActivity.getCityAdapter(activity).getItem(position));
    }
}
