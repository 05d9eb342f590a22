/*
 * Shows a driver's trips in two swipeable tabs, finished and unfinished, and handles the
 * OrderListActions calls for them: opening an order's detail screen, or asking the server to
 * remind a rider to pay. onCreate fills the fragment list before it hands this activity to the
 * pager adapter, and then binds the sliding tab strip to the pager with the title array.
 */
package com.belralor.taxidriver.home.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.net.http.ApiRequest;
import core.modules.driver.home.support.HistoryTabPagerAdapter;
import core.modules.driver.home.support.PayRemindCallback;
import core.modules.driver.home.contract.OrderListActions;

import com.belralor.business.base.BaseFragment;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.home.fragment.HistoryTripFragment;
import com.belralor.taxidriver.home.fragment.TodoListFragment;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;
import com.belralor.taxidriver.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryTabActivity extends DidaBaseActivity implements OrderListActions {

    @BindView(R.id.tl_order_history)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp_order)
    public ViewPager viewPager;
    /**
     * Filled once in onCreate. Positions pair with tabTitles by index, so the history fragment at
     * 0 sits under the first title and the to-do fragment at 1 under the second; reordering one
     * without the other mislabels the tabs.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public String[] tabTitles = {"已完成", "未完成"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_tab);
        ButterKnife.bind(this);
        TodoListFragment toDoFragment = new TodoListFragment();
        HistoryTripFragment historyTripFragment = new HistoryTripFragment();
        fragments.add(historyTripFragment);
        fragments.add(toDoFragment);
        viewPager.setAdapter(new HistoryTabPagerAdapter(this, this.getSupportFragmentManager()));
        slidingTabLayout.setViewPager(viewPager, tabTitles);
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void openOrderInfo(long taxiRideId) {
        OrderInfoActivity.launch(this, taxiRideId, 3);
    }

    /**
     * 提醒付款
     */
    @Override
    public void remindPay(long taxiRideId) {
        // Sends the ride id as a string form parameter in a POST. PayRemindCallback handles the
        // response and gets this activity as both of its arguments.
        ApiRequest.create("taxi/driver/pay/remind")
                .addParam("taxi_ride_id", String.valueOf(taxiRideId))
                .post(new PayRemindCallback(this, this));
    }
}
