/*
 * Header row backed by a data-binding layout. The constructor casts the generic binding to
 * ItemTogetherRideHeaderBinding, setToggleVisible shows or hides the title image and then
 * refreshes the binding, and getContentView hands out the top line view.
 */
package com.belralor.taxidriver.carsharingv2.viewholder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.databinding.ItemTogetherRideHeaderBinding;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;

public final class TogetherRideHeaderViewHolder extends BaseViewHolder {

    public final ItemTogetherRideHeaderBinding binding4;

    public TogetherRideHeaderViewHolder(ViewDataBinding binding) {
        super(binding);
        // A binding of any other layout type makes this cast throw ClassCastException.
        binding4 = (ItemTogetherRideHeaderBinding) binding;
    }

    public void setToggleVisible(boolean visibility) {
        binding4.ivTitle.setVisibility(visibility ?  View.VISIBLE : View.GONE);
        refreshBinding();
    }

    public View getContentView() {
        return binding4.vTopLine;
    }
}
