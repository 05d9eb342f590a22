/*
 * List adapter that shows CityListItem city names as rows and highlights one selected row. Callers
 * give it data with setList and move the highlight with setSelectItem; each call triggers a
 * refresh. Rows use the shared province/city/area item layout. A view holder in each row's tag
 * keeps the name text and the marker image, so recycled rows can be filled without looking the
 * views up again.
 */
package com.belralor.taxidriver.verify.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.verify.item.CityListItem;

import java.util.List;

public class CityListAdapter extends BaseAdapter {
    private Context context;
    private List<CityListItem> list;
    /**
     * -1 means nothing is highlighted, because valid positions start at 0.
     */
    private int selectItem = -1;

    public CityListAdapter(Context context) {
        this.context = context;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    public void setList(List<CityListItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public CityListItem getItem(int position) {
        // There is no guard: this needs a list that has been set and a position below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder cityViewHolder;
        if (convertView == null) {
            cityViewHolder = new CityViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_provice_city_area_list, null);
            cityViewHolder.cityName = (TextView) convertView.findViewById(R.id.pcatext);
            cityViewHolder.imageView = (ImageView) convertView.findViewById(R.id.lineHinLight);
            convertView.setTag(cityViewHolder);
        } else {
            cityViewHolder = (CityViewHolder) convertView.getTag();
        }

        CityListItem cityListItem = list.get(position);
        String city;
        // Cleared first, so a null element or an empty name leaves the row blank instead of
        // showing the text of a recycled row.
        cityViewHolder.cityName.setText("");
        // This reads the same element as cityListItem. A null element is allowed and gives a blank
        // row.
        if (list.get(position) != null) {
            city = cityListItem.getCityName();
            if (!TextUtils.isEmpty(city)) {
                cityViewHolder.cityName.setText(city);
            }
        }


        // Color and marker are set in both branches, because a recycled view may come from the
        // previously highlighted row.
        if (position == selectItem) {
            cityViewHolder.cityName.setTextColor(context.getResources().getColor(R.color.color_ff7a3f));
            cityViewHolder.imageView.setVisibility(View.VISIBLE);
        } else {

            cityViewHolder.cityName.setTextColor(context.getResources().getColor(R.color.color_636363));
            cityViewHolder.imageView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
