/*
 * Declares typed handles for the ride-info list item layout and the bindable
 * HomePageRideInfoViewHolder. There are fourteen views: a Barrier, a nested ConstraintLayout, two
 * plain Views for the start and end points, two ImageViews, seven TextViews and a divider. The
 * static factories all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_home_page_ride_info, and substitute DataBindingUtil's default component when none
 * is passed. ItemHomePageRideInfoBindingImpl passes the view objects through the constructor and
 * implements setViewHolder, which is how holder values reach these fields.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.HomePageRideInfoViewHolder;

public abstract class ItemHomePageRideInfoBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View endPoiView;

    @NonNull
    public final View startPoiView;

    @NonNull
    public final ImageView startPoiImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final View splitLine;

    /**
     * The holder last given to setViewHolder, or null before any call. getViewHolder returns this
     * field directly.
     */
    @Bindable
    public HomePageRideInfoViewHolder mViewHolder;

    /**
     * The fields are final and set only here. The subclass passes the views in this exact
     * parameter order from its slot array, so reordering parameters would mismatch views silently
     * wherever the types agree.
     */
    public ItemHomePageRideInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, ConstraintLayout contentLayout, View endPoiView, View startPoiView,
            ImageView startPoiImage, ImageView iconImage, TextView titleText, TextView subtitleText,
            TextView priceText, TextView tagText, TextView timeText, TextView addressText,
            TextView distanceText, View splitLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.endPoiView = endPoiView;
        this.startPoiView = startPoiView;
        this.startPoiImage = startPoiImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.tagText = tagText;
        this.timeText = timeText;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.splitLine = splitLine;
    }

    /**
     * The subclass implements this to store the holder, mark it dirty and request a rebind.
     */
    public abstract void setViewHolder(@Nullable HomePageRideInfoViewHolder viewHolder);

    @Nullable
    public HomePageRideInfoViewHolder getViewHolder() {
        return mViewHolder;
    }

    @NonNull
    public static ItemHomePageRideInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomePageRideInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks which binding inflateInternal builds, and it must correspond to this
        // class for the return type to hold.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_page_ride_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomePageRideInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form: it delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomePageRideInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root comes back detached and without
        // parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_page_ride_info, null, false, component);
    }

    public static ItemHomePageRideInfoBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, this returns its binding through the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomePageRideInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid because the lookup uses this layout's id.
        return (ItemHomePageRideInfoBinding)bind(component, view, R.layout.item_home_page_ride_info);
    }
}
