/*
 * Declares the views of the ride-info card and gives static ways to build its binding. The card
 * holds a background image, a horizontal scroll area with price, distance and fee groups (each a
 * value and a description), a cancel-all text, a planned start time, and a nested sub-ride
 * binding. The constructor stores every reference and registers the nested binding as contained in
 * this one. Each inflate or bind overload without a component uses the default component and ends
 * in inflateInternal or bind with the ride-info layout id, casting the result to this type.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

/**
 * Holds only the view references and construction helpers. Lookup and binding are left to
 * subclasses.
 */
public abstract class ItemTogetherRideInfoBinding extends ViewDataBinding {

    @NonNull
    public final HorizontalScrollView hsvRideInfoParent;

    /**
     * A binding for the included sub-ride layout rather than a plain view. Its lifecycle and
     * rebinds are tied to this one.
     */
    @NonNull
    public final ItemTogetherSubRideForDetailBinding includedSubRide;

    @NonNull
    public final ImageView ivBackground;

    /**
     * The three LinearLayout groups each pair a value TextView with a description TextView.
     */
    @NonNull
    public final LinearLayout llDistanceParent;

    @NonNull
    public final LinearLayout llFeeParent;

    @NonNull
    public final LinearLayout llPriceParent;

    @NonNull
    public final TextView tvCancelAll;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDistanceDescription;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvFeeDescription;

    @NonNull
    public final TextView tvPlanStartTime;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceDescription;

    /**
     * The parameter order is fixed. A subclass must pass the views in exactly this sequence or the
     * fields get the wrong widgets.
     */
    public ItemTogetherRideInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HorizontalScrollView hsvRideInfoParent, ItemTogetherSubRideForDetailBinding includedSubRide,
        ImageView ivBackground, LinearLayout llDistanceParent, LinearLayout llFeeParent,
        LinearLayout llPriceParent, TextView tvCancelAll, TextView tvDistance,
        TextView tvDistanceDescription, TextView tvFee, TextView tvFeeDescription,
        TextView tvPlanStartTime, TextView tvPrice, TextView tvPriceDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hsvRideInfoParent = hsvRideInfoParent;
        this.includedSubRide = includedSubRide;
        // Registers this binding as the container of the nested one, so the nested binding's
        // rebinds go through this binding.
        setContainedBinding(this.includedSubRide);
        this.ivBackground = ivBackground;
        this.llDistanceParent = llDistanceParent;
        this.llFeeParent = llFeeParent;
        this.llPriceParent = llPriceParent;
        this.tvCancelAll = tvCancelAll;
        this.tvDistance = tvDistance;
        this.tvDistanceDescription = tvDistanceDescription;
        this.tvFee = tvFee;
        this.tvFeeDescription = tvFeeDescription;
        this.tvPlanStartTime = tvPlanStartTime;
        this.tvPrice = tvPrice;
        this.tvPriceDescription = tvPriceDescription;
    }

    @NonNull
    public static ItemTogetherRideInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTogetherRideInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        // Whether the layout joins root depends on attachToRoot. Either way the result is cast to
        // this type.
        return (ItemTogetherRideInfoBinding)inflateInternal(inflater, R.layout.item_together_ride_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTogetherRideInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTogetherRideInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // A null parent with false means the returned layout is detached.
        return (ItemTogetherRideInfoBinding)inflateInternal(inflater, R.layout.item_together_ride_info, null, false, component);
    }

    public static ItemTogetherRideInfoBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTogetherRideInfoBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
        // The layout id is fixed, so the view should be the root of the ride-info layout.
        return (ItemTogetherRideInfoBinding)bind(component, view, R.layout.item_together_ride_info);
    }
}
