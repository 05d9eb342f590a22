/*
 * Declares the eight views of a sub-ride row: a round head icon, nickname, ride status, start and
 * end texts with their marker views, and a divider. It also gives static ways to build the
 * binding. The constructor only stores the references. Each overload without a component uses
 * DataBindingUtil's default component and ends in inflateInternal or bind with the sub-ride layout
 * id, casting the result to this type.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.CircleImageView;

/**
 * Holds only the references. Finding the views and binding them is left to the subclass.
 */
public abstract class ItemTogetherSubRideBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView civHeadIcon;

    /**
     * The start and end markers are typed as plain View, so only View methods are available on
     * them here.
     */
    @NonNull
    public final View imgEndPoi;

    @NonNull
    public final View imgStartPoi;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvRideStatus;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final View viewDivider;

    /**
     * A subclass must pass the views in exactly this order. For example, the sixth argument
     * becomes tvNickName.
     */
    public ItemTogetherSubRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView civHeadIcon, View imgEndPoi, View imgStartPoi, TextView tvEnd,
        TextView tvNickName, TextView tvRideStatus, TextView tvStart, View viewDivider) {
        // Passes the local field count to the base class, which uses it to size its tracking of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.civHeadIcon = civHeadIcon;
        this.imgEndPoi = imgEndPoi;
        this.imgStartPoi = imgStartPoi;
        this.tvEnd = tvEnd;
        this.tvNickName = tvNickName;
        this.tvRideStatus = tvRideStatus;
        this.tvStart = tvStart;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static ItemTogetherSubRideBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTogetherSubRideBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        // Returns the sub-ride binding cast from the inflated layout.
        return (ItemTogetherSubRideBinding)inflateInternal(inflater, R.layout.item_together_sub_ride, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTogetherSubRideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTogetherSubRideBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Inflates detached: the parent is null and attachToRoot is false.
        return (ItemTogetherSubRideBinding)inflateInternal(inflater, R.layout.item_together_sub_ride, null, false, component);
    }

    public static ItemTogetherSubRideBinding bind(@NonNull View view) {
        // Wraps an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTogetherSubRideBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // The layout id is fixed, so the view should come from the sub-ride layout.
        return (ItemTogetherSubRideBinding)bind(component, view, R.layout.item_together_sub_ride);
    }
}
