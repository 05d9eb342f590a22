package com.belralor.taxidriver.account.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belralor.taxidriver.account.activity.WalletHisActivity;

/**
 * Pages of the wallet history: the activity's fragment list (all, income, expense) in its order.
 */
public class WalletHisPagerAdapter extends FragmentPagerAdapter {
    public final WalletHisActivity activity;

    public WalletHisPagerAdapter(WalletHisActivity activity, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return (Fragment) WalletHisActivity.getFragments(activity).get(position);
    }

    @Override
    public int getCount() {
        return WalletHisActivity.getFragments(activity).size();
    }
}
