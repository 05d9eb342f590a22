/*
 * A placeholder row with no data, drawn from item_empty_place with binding variable 15 and keeping
 * the base class's weight.
 */
package com.belralor.taxidriver.home.item;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;

public class EmptyPlaceItem extends CommonRecyclerViewAdapter.WeightedItem {

    @Override
    public int getLayout() {
        return R.layout.item_empty_place;
    }

    @Override
    public int getVariableId() {
        return 15;
    }
}
