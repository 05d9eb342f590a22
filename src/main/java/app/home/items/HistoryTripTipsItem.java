package app.home.items;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;

public class HistoryTripTipsItem extends CommonRecyclerViewAdapter.WeightedItem {
    @Override
    public int getLayout() {
        return R.layout.item_history_trip_tips;
    }

    @Override
    public int getVariableId() {
        return 11;
    }
}
