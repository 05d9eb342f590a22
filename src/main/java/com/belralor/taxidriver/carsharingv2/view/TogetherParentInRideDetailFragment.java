/*
 * The parent-ride form of the in-ride detail screen: it gives the base class a parent-ride map
 * fragment and a parent-ride surface fragment as its children, and passes distance updates down to
 * the surface.
 */
package com.belralor.taxidriver.carsharingv2.view;

import com.belralor.business.base.BaseFragment;

public final class TogetherParentInRideDetailFragment extends TogetherBaseInRideDetailFragment {

    public static TogetherParentInRideDetailFragment dismissPhoneDialog() {
        return new TogetherParentInRideDetailFragment();
    }

    @Override
    public BaseFragment createMapFragment() {
        return TogetherParentRideMapFragment.newInstance();
    }

    @Override
    public BaseFragment createSurfaceFragment() {
        return TogetherParentInRideSurfaceFragment.newInstance();
    }

    /**
     * 更新当前行程距离数值
     */
    public void updateSurfaceDistance(int distance, int type) {
        // The update is dropped unless the surface child is a TogetherParentInRideSurfaceFragment
        // whose view is still alive; type is passed on unchanged.
        BaseFragment baseFragment = getSurfaceFragment();
        if (baseFragment instanceof TogetherParentInRideSurfaceFragment && baseFragment.isViewAlive()) {
            ((TogetherParentInRideSurfaceFragment) baseFragment).updateDistanceText(distance, type);
        }
    }
}
