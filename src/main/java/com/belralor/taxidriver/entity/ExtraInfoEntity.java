/*
 * Defines a list item that holds one info string and gives the shared adapter's Item base its
 * layout resource and the fixed variable id 19.
 */
package com.belralor.taxidriver.entity;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;

public class ExtraInfoEntity extends CommonRecyclerViewAdapter.Item {
    public String info;

    @Override
    public int getLayout() {
        return R.layout.item_extra_info;
    }

    @Override
    public int getVariableId() {
        return 19;
    }
}
