/*
 * List adapter that shows ProviceListItem province names as rows, with one row highlighted.
 * setList replaces the data and setSelectItem moves the highlight; both refresh the list. Rows are
 * inflated from the shared province/city/area layout. Their text and marker views are cached in a
 * holder in the view tag, so recycled rows are filled without new lookups.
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
import com.belralor.taxidriver.verify.item.ProviceListItem;

import java.util.List;

public class ProviceListAdapter extends BaseAdapter {
    private Context context;
    private List<ProviceListItem> list;
    /**
     * -1 keeps every row unhighlighted until a position of 0 or more is chosen.
     */
    private int selectItem = -1;

    public ProviceListAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ProviceListItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The adapter reports zero rows until setList gives it a non-null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public ProviceListItem getItem(int position) {
        // Valid only after setList and for positions below getCount, because there is no check.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemViewHolder;
        if (convertView == null) {
            itemViewHolder = new ItemViewHolder();
            // With a null root, the root layout parameters in the item XML are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_provice_city_area_list, null);
            itemViewHolder.textView = (TextView) convertView.findViewById(R.id.pcatext);
            itemViewHolder.imageView = (ImageView) convertView.findViewById(R.id.lineHinLight);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }

        ProviceListItem proviceItem = list.get(position);
        String provice;
        // Cleared before filling, so a null element or an empty name leaves no text from a
        // recycled row.
        itemViewHolder.textView.setText("");
        // Null elements are allowed here and show as blank rows.
        if ( proviceItem !=null) {
            provice = proviceItem.getProvinceName();
            if (!TextUtils.isEmpty(provice)) {
                itemViewHolder.textView.setText(provice);
            }
        }

        // Both branches reset color and marker visibility, because the row view may be a recycled
        // one that was highlighted before.
        if (position == selectItem) {
            itemViewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_ff7a3f));
            itemViewHolder.imageView.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_636363));
            itemViewHolder.imageView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

}
