/*
 * Shows wallet history as three swipeable pages, all, income and expense, under a sliding tab bar.
 * setupViewPager creates the three fragments into a list that getFragments exposes, then attaches
 * a pager adapter built from this activity and labels the tabs in the same order.
 */
package com.belralor.taxidriver.account.activity;

import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.fragment.BalanceFragment;
import com.belralor.taxidriver.account.fragment.ExpendFragment;
import com.belralor.taxidriver.account.fragment.IncomeFragment;
import com.belralor.taxidriver.account.ui.WalletHisPagerAdapter;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.widget.FixAppBarLayoutBehavior;
import com.belralor.taxidriver.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <br/>Description: 钱包历史界面
 */
public class WalletHisActivity extends DidaBaseActivity {

    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;

    public List<Fragment> fragments;
    public BalanceFragment balanceFragment;
    public IncomeFragment incomeFragment;
    public ExpendFragment expendFragment;

    private void bindViews() {
        viewPager = findViewById(R.id.wallet_his_vp);
        // A limit of 3 keeps all three pages alive once created, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
        tabLayout = findViewById(R.id.st_wallet);
        CommonToolBar ctb = findViewById(R.id.ctb);
        // The cast assumes the toolbar sits directly in a CoordinatorLayout, whose layout params
        // carry the custom behavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ctb.getLayoutParams();
        params.setBehavior(new FixAppBarLayoutBehavior());
    }

    private void setupViewPager() {
        fragments = new ArrayList<>();
        balanceFragment = new BalanceFragment();
        incomeFragment = new IncomeFragment();
        expendFragment = new ExpendFragment();
        // Add order sets page order and must match the tab titles below, index by index.
        fragments.add(balanceFragment);
        fragments.add(incomeFragment);
        fragments.add(expendFragment);
        viewPager.setAdapter(new WalletHisPagerAdapter(this, getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager, new String[]{"全部", "收入", "支出"});
    }

    public static List getFragments(WalletHisActivity activity) {
        return activity.fragments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_his);
        bindViews();
        setupViewPager();
    }

    /**
     * Tells the base activity that this screen supports night mode.
     */
    @Override
    public boolean supportsNightMode() {
        return true;
    }
}
