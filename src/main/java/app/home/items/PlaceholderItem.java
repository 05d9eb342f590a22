/*
 * An empty row for the recycler-view adapter that supplies only a layout and a binding variable
 * id.
 */
package app.home.items;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;

public class PlaceholderItem extends CommonRecyclerViewAdapter.WeightedItem {
    @Override
    public int getLayout() {
        return R.layout.layout_item;
    }

    @Override
    public int getVariableId() {
        return 11;
    }
}
