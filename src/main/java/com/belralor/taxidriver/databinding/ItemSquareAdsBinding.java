/*
 * Binds the item_square_ads layout: it declares no view fields, only the bindable SquareAdItem,
 * and its static methods either inflate the layout or attach to a view already inflated from it.
 * The overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one, and those pass the layout id to ViewDataBinding. The concrete subclass supplies
 * setSquareAd and pushes the ad's values into the root view.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.common.model.item.SquareAdItem;

import com.belralor.taxidriver.R;

/**
 * Parent type for the square-ad binding; the subclass holds the root view and performs the
 * binding.
 */
public abstract class ItemSquareAdsBinding extends ViewDataBinding {

    /**
     * Read by the subclass both during binding and when the root view is clicked.
     */
    @Bindable
    public SquareAdItem mSquareAd;

    /**
     * There is no view parameter, because the only bound view is the root and the subclass keeps
     * it itself.
     */
    public ItemSquareAdsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the ad, mark it dirty and queue a rebind.
     */
    public abstract void setSquareAd(@Nullable SquareAdItem SquareAd);

    @Nullable
    public SquareAdItem getSquareAd() {
        return mSquareAd;
    }

    @NonNull
    public static ItemSquareAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSquareAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemSquareAdsBinding>inflateInternal(inflater, R.layout.item_square_ads, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSquareAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSquareAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemSquareAdsBinding>inflateInternal(inflater, R.layout.item_square_ads, null, false, bindingComponent);
    }
    /**
     * Attaches to an existing view; the cast in the overload below assumes it was inflated from
     * item_square_ads.
     */
    public static ItemSquareAdsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSquareAdsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSquareAdsBinding)bind(bindingComponent, view, R.layout.item_square_ads);
    }
}
