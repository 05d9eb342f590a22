package com.belralor.taxidriver.account.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.belralor.taxidriver.account.activity.CityActivity;
import com.belralor.taxidriver.account.item.ProvinceItem;

/** A province of CityActivity's list: its cities go into the drawer, which opens. */
public class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
    public final CityActivity activity;

    public ProvinceItemClickListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProvinceItem province = (ProvinceItem) CityActivity.getCityGroups(activity).get(position);
        CityActivity.getProvinceTextView(activity).setText(province.getProvinceName());
        CityActivity.getCityAdapter(activity).setData(province.getList());
        CityActivity.getDrawerLayout(activity).openDrawer(Gravity.END);
    }
}
