/*
 * List item that holds one failure reason string, shown with its own row layout and binding
 * variable id 11; its weight keeps the superclass default.
 */
package app.logs.ui;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;

public class FailReasonItem extends CommonRecyclerViewAdapter.WeightedItem {
    public String reason;

    public FailReasonItem(String reason) {
        super();
        this.reason = reason;
    }

    @Override
    public int getLayout() {
        return R.layout.fail_reason_list_item;
    }

    @Override
    public int getVariableId() {
        return 11;
    }
}
