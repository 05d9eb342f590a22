/*
 * Hosts a two-tab pager of ride lists, with the completed-rides fragment at index 0 and the
 * in-progress fragment at index 1, titled by TAB_TITLES in the same order. A collapsing toolbar
 * listener switches the toolbar background between transparent and a skin color, and passes the
 * expanded state to the completed fragment so its header matches. As a RideActionCallback the
 * activity opens the order-info screen for accepted rides and the shared-ride detail screen for
 * rejected ones. When the activity is destroyed it passes itself to ApiRequest.cancel.
 */
package com.belralor.taxidriver.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belralor.business.base.BaseActivity;
import com.belralor.business.base.BaseFragment;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.carsharingv2.view.TogetherRideDetailActivity;
import com.belralor.taxidriver.databinding.ActivityRideListBinding;
import com.belralor.taxidriver.home.fragment.RideCompletedListFragment;
import com.belralor.taxidriver.home.fragment.RideInProgressListFragment;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.net.http.ApiRequest;
import app.ui.callback.RideActionCallback;

import java.util.ArrayList;
import java.util.List;

public class RideListActivity extends DidaBaseActivity implements RideActionCallback {
    /**
     * Index i titles page i of initOrderItems, so reordering either one without the other gives
     * the tabs the wrong labels.
     */
    public static final String[] TAB_TITLES = {"已完成", "未完成"};
    public ActivityRideListBinding binding;
    public RideInProgressListFragment inProgressFragment = new RideInProgressListFragment();
    public RideCompletedListFragment completedFragment = new RideCompletedListFragment();

    /**
     * start uses the caller's startActivityWithAnim; launch below starts from the application
     * context, which is why it adds FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(BaseActivity from) {
        from.startActivityWithAnim(new Intent(from, RideListActivity.class));
    }

    public static void launch() {
        Intent intent = new Intent(TaxiDriverApplication.getContext(), RideListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaxiDriverApplication.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ride_list);

        binding.orderViewPager.setAdapter(initPages());
        binding.orderTabLayout.setViewPager(binding.orderViewPager, TAB_TITLES);
        binding.toolBar.setStateChangedListener(isExpand -> {
            if (isExpand) {
                // 0 is an ARGB value with zero alpha, so the expanded toolbar is fully
                // transparent; when collapsed it gets the solid skin color.
                binding.toolBar.setBackgroundColor(0);
            } else {
                int color = ResourcesCompat.getColor(getResources(), R.color.skin_FFFFFF_182228, null);
                binding.toolBar.setBackgroundColor(color);
            }
            // Reads the field at callback time, so after instantiateItem swaps in a restored
            // fragment the header update goes to that instance.
            if (completedFragment != null) {
                completedFragment.setHeaderBackground(isExpand);
            }
        });
        initView();
        // Calls the tab layout's page-selected handler for index 0 directly, so the first tab's
        // state is applied before any page change has happened.
        binding.orderTabLayout.onPageSelected(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after the base teardown, passing this activity so requests tied to it are
        // cancelled.
        ApiRequest.cancel(this);
    }

    private FragmentPagerAdapter initPages() {
        List<BaseFragment> pages = initOrderItems();
        return new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FragmentPagerAdapter reuses a fragment the FragmentManager already holds, for
                // example after the activity is recreated, instead of calling getItem; keeping the
                // returned instance in completedFragment makes the toolbar callback reach the
                // fragment that is actually attached.
                Object item = super.instantiateItem(container, position);
                if (item instanceof RideCompletedListFragment) {
                    completedFragment = (RideCompletedListFragment) item;
                }
                return item;
            }
        };
    }
    private List<BaseFragment> initOrderItems() {
        List<BaseFragment> list = new ArrayList<>();
        // Order here fixes pager positions: completed at 0, in progress at 1, matching TAB_TITLES.
        list.add(completedFragment);
        list.add(inProgressFragment);
        return list;
    }

    private void initView() {
        binding.bottomNavigationBar.setStyle(1, 0);
        binding.bottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                RideListActivity.this.finish();
            }

            @Override
            public void onActionClick() {
                super.onActionClick();
            }
        });
    }

    @Override
    public int getStatusBarColor() {
        return getStatusBarColorRes();
    }

    public int getStatusBarColorRes() {
        return ContextCompat.getColor(this, R.color.skin_000000_182228);
    }
    /**
     * With showFirst false it jumps to the last tab, index tabCount - 1, which is 1 with the two
     * tabs here (the in-progress list); with true it keeps the current tab. Both tabs and pager
     * are then made visible.
     */
    public void showTabs(boolean showFirst) {
        if (!showFirst) {
            int tabCount = binding.orderTabLayout.getTabCount();
            binding.orderTabLayout.setCurrentTab(tabCount - 1);
        }
        binding.orderTabLayout.setVisibility(View.VISIBLE);
        binding.orderViewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRideAccepted(long rideId) {
        // Passes the ride id with a fixed mode value of 3 to OrderInfoActivity.
        OrderInfoActivity.launch(this, rideId, 3);
    }

    @Override
    public void onRideRejected(long rideId) {
        // The false argument is passed through unchanged to
        // TogetherRideDetailActivity.launchFromActivity.
        TogetherRideDetailActivity.launchFromActivity(this, rideId, false);
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }
}
