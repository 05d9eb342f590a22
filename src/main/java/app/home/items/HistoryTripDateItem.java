/*
 * A date header placed between history trip rows, holding only the date text; its weight of 1
 * matches HistoryTripItem.
 */
package app.home.items;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;

public class HistoryTripDateItem extends CommonRecyclerViewAdapter.WeightedItem {

    public String date;

    public HistoryTripDateItem(String date) {
        this.date = date;
        weight = 1;
    }

    @Override
    public int getLayout() {
        return R.layout.item_history_trip_date;
    }

    @Override
    public int getVariableId() {
        return 11;
    }
}
