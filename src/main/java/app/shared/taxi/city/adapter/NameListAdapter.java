package app.shared.taxi.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belralor.taxidriver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of names, one a row (item_provice_city_area_list), for the province and city pickers.
 * Where a row is selected (selected >= 0) it is highlighted with its marker.
 */
public abstract class NameListAdapter<T> extends BaseAdapter {

    public final Context context;
    public List<T> items = new ArrayList<>();
    public int selected = -1;

    public NameListAdapter(Context context) {
        this.context = context;
    }

    /** The row's text. */
    protected abstract String nameOf(T item);

    public void setItems(List<T> items, int selected) {
        this.items = items == null ? new ArrayList<>() : items;
        this.selected = selected;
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
    public T getItem(int position) {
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
        T item = items.get(position);
        textView.setText(item == null ? "" : nameOf(item));
        if (selected >= 0) {
            boolean isSelected = position == selected;
            ImageView marker = convertView.findViewById(R.id.lineHinLight);
            textView.setTextColor(context.getResources().getColor(isSelected ? R.color.color_ff7a3f : R.color.color_636363));
            marker.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }
        return convertView;
    }
}
