/*
 * List adapter that shows CityDistrictEntity area names as rows and highlights one selected row.
 * Callers give it data with setList and choose the highlighted row with setSelectItem; both calls
 * refresh the list at once. Each row is inflated from the shared province/city/area item layout.
 * The row's two views are cached in a holder kept in the view tag, so recycled rows skip
 * findViewById.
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
import com.belralor.taxidriver.entity.CityDistrictEntity;

import java.util.List;

public class AreaListAdapter extends BaseAdapter {
    private Context context;
    private List<CityDistrictEntity> list;
    /**
     * -1 means no row is highlighted, because positions start at 0.
     */
    private int selectItem = -1;

    public AreaListAdapter(Context context) {
        this.context = context;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    public void setList(List<CityDistrictEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so the list view can be shown before setList
        // is called.
        return list == null ? 0 : list.size();
    }

    @Override
    public CityDistrictEntity getItem(int position) {
        // There is no null or range guard here: the list must be set and the position must be
        // below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaViewHolder areaViewHolder;
        if (convertView == null) {
            areaViewHolder = new AreaViewHolder();
            // Inflating with a null root means the layout parameters on the item XML's root are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_provice_city_area_list, null);
            areaViewHolder.areaName = (TextView) convertView.findViewById(R.id.pcatext);
            areaViewHolder.imageView = (ImageView) convertView.findViewById(R.id.lineHinLight);
            convertView.setTag(areaViewHolder);
        } else {
            areaViewHolder = (AreaViewHolder) convertView.getTag();
        }

        // Elements must be non-null here, because area_name is read without a check.
        CityDistrictEntity cityDistrictItem = list.get(position);
        String city = cityDistrictItem.area_name;
        if (!TextUtils.isEmpty(city)) {
            areaViewHolder.areaName.setText(city);
        } else {
            // The text is cleared because a recycled row still holds the name from its previous
            // position.
            areaViewHolder.areaName.setText("");
        }

        // Both branches set the color and the marker visibility, so a recycled row never keeps
        // another row's highlight.
        if (position == selectItem) {
            areaViewHolder.areaName.setTextColor(context.getResources().getColor(R.color.color_ff7a3f));
            areaViewHolder.imageView.setVisibility(View.VISIBLE);
        } else {
            areaViewHolder.areaName.setTextColor(context.getResources().getColor(R.color.color_636363));
            areaViewHolder.imageView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Created once per inflated row and looked up again through the view tag.
     */
    class AreaViewHolder {
        public TextView areaName;
        public ImageView imageView;
    }
}
