package com.belralor.taxidriver.account.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.item.ProvinceItem;

import java.util.ArrayList;
import java.util.List;

import app.shared.taxi.city.adapter.NameListAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Provinces of CityActivity, one a row, under a sticky header of their first letter. The sections
 * are those letters in list order, for the letter index beside the list.
 */
public class CityStickyAdapter extends NameListAdapter<ProvinceItem> implements StickyListHeadersAdapter, SectionIndexer {

    public final String[] sections;
    public final List<Integer> sectionPositions = new ArrayList<>();

    public CityStickyAdapter(Context context, List<ProvinceItem> items) {
        super(context);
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
    protected String nameOf(ProvinceItem item) {
        return item.getProvinceName();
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
