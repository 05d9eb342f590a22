/*
 * Supplies the sub-ride in-ride screen with its two children: each factory override returns a new
 * TogetherSubRideMapFragment or TogetherSubInRideSurfaceFragment instance every time it is called.
 */
package com.belralor.taxidriver.carsharingv2.view;

import com.belralor.business.base.BaseFragment;

/**
 * 子单行程 Fragment
 */
public final class TogetherSubInRideDetailFragment extends TogetherBaseInRideDetailFragment {

    public static TogetherSubInRideDetailFragment newInstance() {
        return new TogetherSubInRideDetailFragment();
    }

    @Override
    public BaseFragment createMapFragment() {
        return TogetherSubRideMapFragment.newInstance();
    }

    @Override
    public BaseFragment createSurfaceFragment() {
        return TogetherSubInRideSurfaceFragment.newInstance();
    }
}
