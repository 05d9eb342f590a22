/*
 * Holds the four views of the unpaid passenger row: an avatar image, two text views and a
 * CarSharingStartEndInfoView. Static factories inflate item_car_sharing_un_paid_passenger_info or
 * bind to an existing view from it. Each overload without a component argument supplies the
 * library's default component and delegates to its deprecated counterpart.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.view.customview.CarSharingStartEndInfoView;

public abstract class ItemCarSharingUnPaidPassengerInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final CarSharingStartEndInfoView startEndView;

    /**
     * Stores the views passed in by the implementing class; no data variables are declared, so the
     * class holds nothing beyond these references.
     */
    public ItemCarSharingUnPaidPassengerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView headImage, TextView nickName, TextView priceText, CarSharingStartEndInfoView startEndView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headImage = headImage;
        this.nickName = nickName;
        this.priceText = priceText;
        this.startEndView = startEndView;
    }

    @NonNull
    public static ItemCarSharingUnPaidPassengerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarSharingUnPaidPassengerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated row is added to root or root only supplies its
        // layout parameters.
        return ViewDataBinding.<ItemCarSharingUnPaidPassengerInfoBinding>inflateInternal(inflater, R.layout.item_car_sharing_un_paid_passenger_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCarSharingUnPaidPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarSharingUnPaidPassengerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, for callers that add the row to a container
        // themselves.
        return ViewDataBinding.<ItemCarSharingUnPaidPassengerInfoBinding>inflateInternal(inflater, R.layout.item_car_sharing_un_paid_passenger_info, null, false, component);
    }

    public static ItemCarSharingUnPaidPassengerInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCarSharingUnPaidPassengerInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this same layout.
        return (ItemCarSharingUnPaidPassengerInfoBinding)bind(component, view, R.layout.item_car_sharing_un_paid_passenger_info);
    }
}
