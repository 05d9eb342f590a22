/*
 * Holds the five views of the on-board passenger row: an avatar image, a start-to-end image, and
 * the nickname, start place and end place texts. Static factories either inflate the
 * item_car_sharing__on_boardpassenger_info layout or attach to a view already inflated from it.
 * Every overload without a component argument fills in the library's default binding component and
 * delegates to the overload that takes one.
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

public abstract class ItemCarSharingOnBoardpassengerInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final ImageView startToEndImage;

    @NonNull
    public final TextView endPoiName;

    /**
     * 昵称
     */
    @NonNull
    public final TextView passengerNickName;

    @NonNull
    public final TextView startPoiName;

    /**
     * Only stores the view references handed over by the implementing class; _localFieldCount is
     * passed unchanged to ViewDataBinding.
     */
    public ItemCarSharingOnBoardpassengerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView headImage, ImageView startToEndImage, TextView endPoiName, TextView passengerNickName, TextView startPoiName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headImage = headImage;
        this.startToEndImage = startToEndImage;
        this.endPoiName = endPoiName;
        this.passengerNickName = passengerNickName;
        this.startPoiName = startPoiName;
    }

    @NonNull
    public static ItemCarSharingOnBoardpassengerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarSharingOnBoardpassengerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. attachToRoot decides
        // whether the new row is added to root or root only supplies its layout parameters.
        return ViewDataBinding.<ItemCarSharingOnBoardpassengerInfoBinding>inflateInternal(inflater, R.layout.item_car_sharing__on_boardpassenger_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCarSharingOnBoardpassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarSharingOnBoardpassengerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated unattached and without parent layout
        // parameters.
        return ViewDataBinding.<ItemCarSharingOnBoardpassengerInfoBinding>inflateInternal(inflater, R.layout.item_car_sharing__on_boardpassenger_info, null, false, component);
    }

    public static ItemCarSharingOnBoardpassengerInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCarSharingOnBoardpassengerInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing view; the cast relies on that view having been inflated from
        // item_car_sharing__on_boardpassenger_info.
        return (ItemCarSharingOnBoardpassengerInfoBinding)bind(component, view, R.layout.item_car_sharing__on_boardpassenger_info);
    }
}
