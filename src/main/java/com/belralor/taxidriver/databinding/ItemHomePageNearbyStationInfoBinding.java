/*
 * Declares typed handles for the nearby-station list item layout: nine TextViews, a divider View
 * and the bindable view holder that feeds them. Each static inflate or bind helper ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_home_page_nearby_station_info, and
 * uses DataBindingUtil's default component when the caller gives none.
 * ItemHomePageNearbyStationInfoBindingImpl passes the views into the constructor and implements
 * setViewHolder. Callers inflate or bind first and then hand over a holder, whose values reach the
 * views on the next rebind.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.HomePageNearbyStationInfoViewHolder;

public abstract class ItemHomePageNearbyStationInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView clickableContainer;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView carCountTitle;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView waitTimeTitle;

    @NonNull
    public final View splitLine;

    /**
     * Holds the holder most recently passed to setViewHolder. It may be null, and getViewHolder
     * returns it unchanged.
     */
    @Bindable
    public HomePageNearbyStationInfoViewHolder mViewHolder;

    /**
     * Each view argument is stored once in a final field. The subclass casts these from its slot
     * array, so the parameter order here must match the order it passes them in.
     */
    public ItemHomePageNearbyStationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView clickableContainer, TextView statusText, TextView carCountTitle, TextView nameText,
            TextView addressText, TextView title, TextView distanceText, TextView countText,
            TextView waitTimeTitle, View splitLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickableContainer = clickableContainer;
        this.statusText = statusText;
        this.carCountTitle = carCountTitle;
        this.nameText = nameText;
        this.addressText = addressText;
        this.title = title;
        this.distanceText = distanceText;
        this.countText = countText;
        this.waitTimeTitle = waitTimeTitle;
        this.splitLine = splitLine;
    }

    /**
     * The subclass implements this. It also marks the binding dirty and requests a rebind, so the
     * new holder's values get copied onto the views.
     */
    public abstract void setViewHolder(@Nullable HomePageNearbyStationInfoViewHolder viewHolder);

    @Nullable
    public HomePageNearbyStationInfoViewHolder getViewHolder() {
        return mViewHolder;
    }

    @NonNull
    public static ItemHomePageNearbyStationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil's default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomePageNearbyStationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells inflateInternal which binding class to build, so it has to stay in
        // step with this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_page_nearby_station_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomePageNearbyStationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not
        // attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomePageNearbyStationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_page_nearby_station_info, null, false, component);
    }

    public static ItemHomePageNearbyStationInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomePageNearbyStationInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from this layout. The cast
        // holds because the lookup is keyed by this layout id.
        return (ItemHomePageNearbyStationInfoBinding)bind(component, view, R.layout.item_home_page_nearby_station_info);
    }
}
