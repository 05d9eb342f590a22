/*
 * Base for the shared-ride map screens. It inflates a layout holding the map container plus
 * traffic and overview buttons, and routes those buttons to the three abstract map operations a
 * subclass supplies. It also keeps mapPadding, filled from the parent fragment's insets, which
 * subclasses add to their own padding when fitting the camera.
 */
package com.belralor.taxidriver.carsharingv2.view;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.FragmentTogetherRideMapBinding;

/**
 * 拼车地图基类
 */
public abstract class TogetherRideBaseMapFragment extends TogetherBaseFragment {

    /**
     * Created in onViewCreated, so updateMapPadding and fitting the camera only work after that
     * call.
     */
    public Rect mapPadding;

    /**
     * Set by subclasses and added to the left and right insets when fitting the camera.
     */
    public int horizontalPadding;

    public int verticalPadding;

    public FragmentTogetherRideMapBinding binding;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_together_ride_map, container,
                        false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mapPadding = new Rect();
        binding.ivTraffic.setImageResource(
                isTrafficEnabled() ? R.drawable.icon_traffic_on_small_enable
                        : R.drawable.icon_traffic_on_small_disable);
        binding.ivTraffic.setOnClickListener(clickListener);
        binding.ivOverview.setOnClickListener(clickListener);
    }

    /**
     * Has an effect only inside a TogetherBaseInRideDetailFragment parent. Otherwise mapPadding
     * keeps its previous values.
     */
    public void updateMapPadding() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof TogetherBaseInRideDetailFragment) {
            Rect insets = ((TogetherBaseInRideDetailFragment) fragment).getSurfaceInsets();
            mapPadding.set(insets.left, insets.top, insets.right, insets.bottom);
            ViewGroup.LayoutParams layoutParams = binding.ivOverview.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = mapPadding.bottom;
                binding.ivOverview.setLayoutParams(layoutParams);
            }
        }
    }

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ivTraffic:
                    // The icon follows the state that toggleTraffic returns after the change.
                    binding.ivTraffic.setImageResource(
                            toggleTraffic() ? R.drawable.icon_traffic_on_small_enable :
                                    R.drawable.icon_traffic_on_small_disable);
                    break;
                case R.id.ivOverview:
                    fitMapToRoute();
                    break;
            }
        }
    };

    public abstract void fitMapToRoute();

    public abstract boolean toggleTraffic();

    public abstract boolean isTrafficEnabled();
}
