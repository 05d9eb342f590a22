/*
 * Defines a grid item for the shared adapter that carries styled content text and a background
 * value, along with its layout resource and the fixed variable id 19.
 */
package com.belralor.taxidriver.entity;

import android.text.SpannableStringBuilder;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;

public class TaxiRideExtraInfo extends CommonRecyclerViewAdapter.Item {
    @Override
    public int getLayout() {
        return R.layout.gridview_extra_info_item;
    }

    @Override
    public int getVariableId() {
        return 19;
    }

    public SpannableStringBuilder content;

    public int background;

    /**
     * Only background is set here; content stays null until a caller assigns it.
     */
    public TaxiRideExtraInfo(int background) {
        this.background = background;
    }
}
