/*
 * A single text row drawn from item_common_text through binding variable 15, with its weight fixed
 * at 3 when it is built.
 */
package com.belralor.taxidriver.home.item;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;

public class TextItem extends CommonRecyclerViewAdapter.WeightedItem {

    public String text;

    public TextItem(String text){
        weight = 3;
        this.text = text;
    }

    @Override
    public int getLayout() {
        return R.layout.item_common_text;
    }

    @Override
    public int getVariableId() {
        return 15;
    }
}
