/*
 * Header row for an activities section, holding a title and an expanded flag. It also gives the
 * bound layout two actions: opening the message center with a slide transition, and building an
 * underlined "view all" label.
 */
package app.home.items;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.message.activity.MessageActivity;

public class HeadActivitiesItem extends CommonRecyclerViewAdapter.WeightedItem {
    
    public String title;
    public boolean expanded;

    public HeadActivitiesItem(String title, boolean expanded) {
        this.title = title;
        this.expanded = expanded;
    }

    public void openMessageCenter(Context context) {
        // The context is cast to Activity only to set the transition, so a non-Activity context
        // throws ClassCastException after the message screen has already been started.
        MessageActivity.start();
        ((Activity) context).overridePendingTransition(
                R.anim.push_right_in,
                R.anim.push_left_out);
    }

    private static final String TEXT_VIEW_ALL = "查看全部";

    public SpannableStringBuilder getViewAllText() {
        SpannableStringBuilder sb = new SpannableStringBuilder(TEXT_VIEW_ALL);
        // The underline spans the whole label, from index 0 to its length.
        sb.setSpan(new UnderlineSpan(), 0, TEXT_VIEW_ALL.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return sb;
    }

    @Override
    public int getLayout() {
        return R.layout.item_head_activities;
    }

    @Override
    public int getVariableId() {
        return 11;
    }
}
