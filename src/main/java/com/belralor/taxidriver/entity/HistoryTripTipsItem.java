package com.belralor.taxidriver.entity;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;

/**
 * List item with no data; it only supplies the layout and the binding variable id.
 */
public class HistoryTripTipsItem extends CommonRecyclerViewAdapter.Item {
    @Override
    public int getVariableId() {
        // id of the item variable in the generated binding
        return 15;
    }

    @Override
    public int getLayout() {
        return R.layout.item_history_trip_tips;
    }
}
