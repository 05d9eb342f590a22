/*
 * Hosts two trip lists as tabs over a ViewPager. onCreateView only binds the tab and pager views.
 * The child list fragments and the adapter are built on the first lazyLoad, so refreshOrderList
 * does nothing before then. The adapter serves fragments from tripFragmentList by position and
 * labels each tab from titles at the same index, so the two must keep the same length and order.
 */
package com.belralor.taxidriver.home.fragment;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belralor.business.base.LazyLoadFragment;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.TripBinding;

import java.util.ArrayList;
import java.util.List;

public class TripFragment extends LazyLoadFragment {

    TabLayout tlTrip;
    ViewPager vpTrip;
    TripPagerAdapter tripPagerAdapter;
    TripListFragment toTripFragment;
    TripListFragment historyTripFragment;

    private List<Fragment> tripFragmentList;

    /**
     * Tab labels indexed like tripFragmentList: index 0 pairs with the type 0 list and index 1
     * with the type 1 list.
     */
    private String[] titles = {"待处理行程", "历史行程"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TripBinding binding = DataBindingUtil.inflate(inflater,R.layout.fragment_trip, container, false);
        tlTrip = binding.tlTrip;
        vpTrip = binding.vpTrip;
        return binding.getRoot();
    }

    /**
     * Child lists are created here rather than in onCreateView, so tlTrip and vpTrip must already
     * be bound.
     */
    @Override
    protected void lazyLoad() {

        initView();
    }

    /**
     * Creates list type 0 and type 1, then sets the adapter before linking the tabs, because
     * setupWithViewPager builds the tabs from the pager adapter's page titles.
     */
    private void initView(){
        toTripFragment = TripListFragment.newInstance(0);
        historyTripFragment = TripListFragment.newInstance(1);
        tripFragmentList = new ArrayList<>();
        tripFragmentList.add(toTripFragment);
        tripFragmentList.add(historyTripFragment);
        tripPagerAdapter = new TripPagerAdapter();
        vpTrip.setAdapter(tripPagerAdapter);
        tlTrip.setupWithViewPager(vpTrip);
    }

    /**
     * Each child may still be null before lazy loading, so it is refreshed only if it exists and
     * reports available().
     */
    public void refreshOrderList() {
        if (toTripFragment != null && toTripFragment.available()){
            toTripFragment.refreshList();
        }

        if (historyTripFragment != null && historyTripFragment.available()){
            historyTripFragment.refreshList();
        }
    }

    /**
     * Built on the child fragment manager so the list fragments are nested inside this fragment.
     */
    class TripPagerAdapter extends FragmentPagerAdapter {

        public TripPagerAdapter() {
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            return tripFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return tripFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
