/*
 * Inflates a data-bound layout into this RelativeLayout and keeps its content and tips text views
 * as public fields. Callers then pick which fixed pair of messages the two views show by passing a
 * status code to updateStatus.
 */
package com.belralor.taxidriver.home.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.LayoutMonitorOrderCancelBinding;

public class MonitorOrderCancelView extends RelativeLayout {
    public LayoutMonitorOrderCancelBinding cancelBinding;

    public TextView titleView;

    public TextView subtitleView;

    public MonitorOrderCancelView(Context context) {
        this(context, null);
    }

    public MonitorOrderCancelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonitorOrderCancelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflate = LayoutInflater.from(context);
        // Inflated with attachToRoot true, so the layout's root becomes a child of this view; the
        // binding must exist before the two text fields below are read from it.
        cancelBinding = DataBindingUtil.inflate(layoutInflate, R.layout.layout_monitor_order_cancel, this, true);

        titleView = cancelBinding.content;
        subtitleView = cancelBinding.tips;

    }

    /**
     * Status 0 and status 1 each set their own fixed title and subtitle; any other value leaves
     * both texts as they were, so before any such call they show what the layout defines.
     */
    public void updateStatus(int status) {
        if (status == 0) {
            titleView.setText("乘客已取消");
            subtitleView.setText("订单已被乘客取消了~");
        } else if (status == 1) {
            titleView.setText("订单已被抢");
            subtitleView.setText("下次争取再快一点~");
        }
    }
}
