/*
 * Typed entry point for the item_history_trip layout. The inflate and bind overloads return an
 * ItemHistoryTripBinding and pass DataBindingUtil's default component when the caller gives none.
 * It exposes the twelve views of a trip row and holds the HistoryTripItem last set, leaving
 * setItem abstract for a subclass.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

import app.home.items.HistoryTripItem;

public abstract class ItemHistoryTripBinding extends ViewDataBinding {
    @NonNull
    public static ItemHistoryTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHistoryTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. With attachToRoot true, the inflated row is added to root as well as
        // returned.
        return ViewDataBinding.<ItemHistoryTripBinding>inflateInternal(inflater, R.layout.item_history_trip, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHistoryTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHistoryTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller places the root view itself.
        return ViewDataBinding.<ItemHistoryTripBinding>inflateInternal(inflater, R.layout.item_history_trip, null, false, component);
    }
    public static ItemHistoryTripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHistoryTripBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_history_trip rather than inflating a new one.
        return (ItemHistoryTripBinding)bind(component, view, R.layout.item_history_trip);
    }
    /**
     * Each view field is assigned once in the constructor from the arguments the subclass
     * supplies, and none is reassigned afterwards.
     */
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView startText;
    @NonNull
    public final TextView endText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView statusText;
    /**
     * getItem returns this field, so it is null before any item is set.
     */
    @Bindable
    public HistoryTripItem mItem;
    /**
     * The parameter order differs from the field order (dividerBottom, iconEnd, dividerTop,
     * iconStart). A subclass must pass views in this signature's order, or views of the same type
     * land in the wrong fields without any error.
     */
    public ItemHistoryTripBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerBottom, ImageView iconEnd, View dividerTop, ImageView iconStart, LinearLayout infoLayout, TextView timeText, TextView dateText, TextView startText, TextView endText, TextView priceText, TextView distanceText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.iconEnd = iconEnd;
        this.iconStart = iconStart;
        this.infoLayout = infoLayout;
        this.timeText = timeText;
        this.dateText = dateText;
        this.startText = startText;
        this.endText = endText;
        this.priceText = priceText;
        this.distanceText = distanceText;
        this.statusText = statusText;
    }
    /**
     * getItem reads only mItem, so an implementation has to store the item there for getItem to
     * reflect the last call.
     */
    public abstract void setItem(@Nullable HistoryTripItem Item);
    @Nullable
    public HistoryTripItem getItem() {
        return mItem;
    }
}
