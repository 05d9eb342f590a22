/*
 * A footer row for the recycler-view adapter that holds no data and only supplies its layout and
 * binding variable id.
 */
package app.home.items;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;

/**
 * 底部布局
 */
public class BottomItem extends CommonRecyclerViewAdapter.WeightedItem {
    @Override
    public int getLayout() {
        return R.layout.item_bottom;
    }

    @Override
    public int getVariableId() {
        return 11;
    }
}
