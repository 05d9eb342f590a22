/*
 * Shows up to three notice messages on the home screen in a vertical container. When the list is
 * null or empty, it inflates an empty-state layout with a see-all link instead. Each message
 * becomes a NoticeListItem that supplies its row layout and binding variable id, and a data
 * binding fills in the inflated row.
 */
package com.belralor.taxidriver.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.library.util.DensityUtil;
import app.notice.item.NoticeListItem;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.db.sqlentity.NoticeMessage;

import java.util.List;

public class HomeMessageView extends LinearLayout implements View.OnClickListener {
    public TextView titleView;
    public LinearLayout container;

    public HomeMessageView(Context context) {
        this(context, null);
    }

    public HomeMessageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setPadding(0, 0, 0, DensityUtil.dip2px(getContext(), 20f));

        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);

        // Every call to setData clears and refills this inner container.
        container = new LinearLayout(getContext());
        container.setOrientation(VERTICAL);
        container.setGravity(Gravity.CENTER);
        addView(container);

        setGravity(Gravity.CENTER);
    }

    public void setData(List<NoticeMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            container.removeAllViews();

            LayoutInflater inflater = LayoutInflater.from(getContext());
            int layoutRes = R.layout.merge_empty_message;
            View group = inflater.inflate(layoutRes , container, true);

            View itemView = group.findViewById(R.id.tv_see_all_message);
            // The see-all click is sent to this view's onClick.
            itemView.setOnClickListener(this);
        } else {
            container.removeAllViews();
            // Clears any background the container was given before the rows are added.
            container.setBackground(null);
            // Show at most three messages
            for (int i = 0; i < messages.size() && i < 3; i++) {
                NoticeListItem viewModel = NoticeListItem.fromMessage(messages.get(i));
                // Inflating with attachToRoot set to true returns the container itself, not the
                // new row.
                ViewGroup group = (ViewGroup) LayoutInflater.from(getContext()).inflate(viewModel.getLayout(), container, true);
                // If each row layout adds exactly one top-level view, the i-th child of the
                // container is the row just added.
                View itemView = group.getChildAt(i);
                if (i == 0) {
                    LinearLayout.LayoutParams params = (LayoutParams) itemView.getLayoutParams();
                    // Only the first row gets the extra 15dp top margin, converted to pixels.
                    params.topMargin = DensityUtil.dip2px(getContext(), 15f);
                }
                ViewDataBinding binding = DataBindingUtil.bind(itemView);
                binding.setVariable(viewModel.getVariableId(), viewModel);
                // Runs the pending binding now, so the row shows its data right away rather than
                // on the next frame.
                binding.executePendingBindings();
            }
        }
    }

    @Override
    public void onClick(View view) {

    }
}
