package com.belralor.taxidriver.account.ui;

import android.view.View;
import android.widget.AdapterView;

import com.belralor.taxidriver.account.activity.CityActivity;
import com.belralor.taxidriver.entity.ProvinceCityEntity;

/** A city of the drawer's list (or of any list of cities): CityActivity hands it back to its caller. */
public class CityItemClickListener implements AdapterView.OnItemClickListener {
    public final CityActivity activity;

    public CityItemClickListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityActivity.finishWithCity(activity, (ProvinceCityEntity) parent.getItemAtPosition(position));
    }
}
