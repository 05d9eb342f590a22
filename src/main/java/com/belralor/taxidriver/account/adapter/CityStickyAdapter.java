package com.belralor.taxidriver.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.item.ProvinceItem;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Provinces of CityActivity, one a row, under a sticky header of their first letter. The sections
 * are those letters in list order, for the letter index beside the list.
 */
public class CityStickyAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {

    public final Context context;
    public final List<ProvinceItem> items;
    public final String[] sections;
    public final List<Integer> sectionPositions = new ArrayList<>();

    public CityStickyAdapter(Context context, List<ProvinceItem> items) {
        this.context = context;
        this.items = items;
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String letter = items.get(i).getLatter();
            if (letters.isEmpty() || !letters.get(letters.size() - 1).equals(letter)) {
                letters.add(letter);
                sectionPositions.add(i);
            }
        }
        sections = letters.toArray(new String[0]);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ProvinceItem getItem(int position) {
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
        ((TextView) convertView.findViewById(R.id.pcatext)).setText(items.get(position).getProvinceName());
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        TextView header = (TextView) convertView;
        if (header == null) {
            header = new TextView(context);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            header.setPadding(padding, padding / 3, padding, padding / 3);
            header.setBackgroundColor(context.getResources().getColor(R.color.skin_EDEDED_182228));
            header.setTextColor(context.getResources().getColor(R.color.color_61b2eb));
        }
        header.setText(items.get(position).getLatter());
        return header;
    }

    @Override
    public long getHeaderId(int position) {
        return getSectionForPosition(position);
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    @Override
    public int getPositionForSection(int section) {
        return sectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        while (section + 1 < sectionPositions.size() && sectionPositions.get(section + 1) <= position) {
            section++;
        }
        return section;
    }
}
