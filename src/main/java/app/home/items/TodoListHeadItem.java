/*
 * Header row for a to-do list: it carries a title and the items it heads, opens
 * PendingTravelActivity on request, and builds an underlined link text.
 */
package app.home.items;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.activity.PendingTravelActivity;

import java.util.List;

/**
 * 功能描述：待办列表头部Item
 */
public class TodoListHeadItem extends CommonRecyclerViewAdapter.WeightedItem {

    public String title;
    public List<CommonRecyclerViewAdapter.WeightedItem> items;

    public TodoListHeadItem(String title, List<CommonRecyclerViewAdapter.WeightedItem> items) {
        this.title = title;
        this.items = items;
    }

    public void openPendingTravel(Context context) {
        // Passes the caller's context straight to PendingTravelActivity.start.
        PendingTravelActivity.start(context);
    }

    public SpannableStringBuilder buildViewAllSpan() {
        SpannableStringBuilder builder = new SpannableStringBuilder("查看全部");
        // The end index 4 equals the length of "查看全部", so the whole text is underlined; a shorter
        // text would make setSpan throw.
        builder.setSpan(new UnderlineSpan(), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public int getLayout() {
        return R.layout.item_head_todolist;
    }

    @Override
    public int getVariableId() {
        return 11;
    }

}
