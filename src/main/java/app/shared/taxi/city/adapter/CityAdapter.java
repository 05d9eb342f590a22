package app.shared.taxi.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiCityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * City column of the city picker (CityDistrictListActivity): one name a row, the selected row
 * highlighted with its marker.
 */
public class CityAdapter extends BaseAdapter {

    public final Context context;
    public List<TaxiCityEntity> items = new ArrayList<>();
    public int selected;

    public CityAdapter(Context context) {
        this.context = context;
    }

    public void setCities(List<TaxiCityEntity> items) {
        this.items = items == null ? new ArrayList<>() : items;
        selected = 0;
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TaxiCityEntity getItem(int position) {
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
        TextView textView = convertView.findViewById(R.id.pcatext);
        ImageView marker = convertView.findViewById(R.id.lineHinLight);
        TaxiCityEntity item = items.get(position);
        textView.setText(item == null ? "" : item.city_name);
        boolean isSelected = position == selected;
        textView.setTextColor(context.getResources().getColor(isSelected ? R.color.color_ff7a3f : R.color.color_636363));
        marker.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
