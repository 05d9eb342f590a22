/*
 * A list row that holds one string and shows it with the item_common_text layout; its weight is 3,
 * unlike the order rows' 1, and it reports variable id 11.
 */
package app.home.items;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;

/**
 * 功能描述：有文本的公共item
 */
public class CommonTextItem extends CommonRecyclerViewAdapter.WeightedItem {


    public String text;

    public CommonTextItem(String text) {
        weight = 3;
        this.text = text;
    }

    @Override
    public int getLayout() {
        return R.layout.item_common_text;
    }

    @Override
    public int getVariableId() {
        return 11;
    }

}
