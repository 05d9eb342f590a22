package com.belralor.taxidriver.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.ProvinceCityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Cities of CityActivity (one province's in the drawer, or the search results): one city name a row.
 */
public class CityAdapter extends BaseAdapter {

    public final Context context;
    public List<ProvinceCityEntity> items = new ArrayList<>();

    public CityAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ProvinceCityEntity> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ProvinceCityEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_provice_city_area_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.pcatext)).setText(items.get(position).city_name);
        return convertView;
    }
}
