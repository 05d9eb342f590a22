/*
 * Declares the abstract binding type for the special-offer ride item layout. It holds final
 * references to the layout's child views, a @Bindable view holder field, and static factory
 * methods. The inflate overloads inflate item_home_page_special_offer_ride_info through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 * setViewHolder is abstract, so storing the holder and pushing its values into the views is left
 * to a subclass.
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
import com.belralor.taxidriver.home.viewholder.HomePageSpecialOfferRideInfoViewHolder;

public abstract class ItemHomePageSpecialOfferRideInfoBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final View startPoiView;

    @NonNull
    public final View endPoiView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRideTypeDetail;

    @NonNull
    public final TextView tvSpecialStartAddress;

    @NonNull
    public final TextView tvSpecialStartDiff;

    @NonNull
    public final TextView tvSpecialStartTag;

    @NonNull
    public final TextView tvSplit;

    @NonNull
    public final View splitLine;

    /**
     * Stays null until a subclass stores a holder in it; getViewHolder returns it as it is.
     */
    @Bindable
    public HomePageSpecialOfferRideInfoViewHolder mViewHolder;

    /**
     * The view arguments are positional. The order differs from ItemHomePageRideInfoBinding:
     * startPoiView comes before endPoiView, and headerLayout and tvSplit are extra. An argument
     * list copied between the two would put the wrong view in each field.
     */
    public ItemHomePageSpecialOfferRideInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Barrier barrier, ConstraintLayout contentLayout,
            ConstraintLayout headerLayout, View startPoiView, View endPoiView, ImageView iconImage,
            TextView subTitle, TextView tagText, TextView tvPrice, TextView tvRideTypeDetail,
            TextView tvSpecialStartAddress, TextView tvSpecialStartDiff, TextView tvSpecialStartTag, TextView tvSplit,
            View splitLine) {
        // The local field count is passed on unchanged, and it tells the base class how many
        // observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Every view is stored in the field that has the same parameter position, so a subclass
        // must pass its mapped views in exactly this order.
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.startPoiView = startPoiView;
        this.endPoiView = endPoiView;
        this.iconImage = iconImage;
        this.subTitle = subTitle;
        this.tagText = tagText;
        this.tvPrice = tvPrice;
        this.tvRideTypeDetail = tvRideTypeDetail;
        this.tvSpecialStartAddress = tvSpecialStartAddress;
        this.tvSpecialStartDiff = tvSpecialStartDiff;
        this.tvSpecialStartTag = tvSpecialStartTag;
        this.tvSplit = tvSplit;
        this.splitLine = splitLine;
    }

    /**
     * Declared abstract here, so this class cannot refresh its views on its own when a holder is
     * assigned.
     */
    public abstract void setViewHolder(@Nullable HomePageSpecialOfferRideInfoViewHolder viewHolder);

    @Nullable
    public HomePageSpecialOfferRideInfoViewHolder getViewHolder() {
        return mViewHolder;
    }

    @NonNull
    public static ItemHomePageSpecialOfferRideInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, a non-null root only supplies layout parameters, as usual
        // for LayoutInflater, and the item view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomePageSpecialOfferRideInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so the returned binding always corresponds to
        // item_home_page_special_offer_ride_info.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_page_special_offer_ride_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomePageSpecialOfferRideInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomePageSpecialOfferRideInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent and false together give a detached view with no parent layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_page_special_offer_ride_info, null, false, component);
    }

    public static ItemHomePageSpecialOfferRideInfoBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads that take no component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomePageSpecialOfferRideInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from this layout, since the layout id is passed
        // alongside the view.
        return (ItemHomePageSpecialOfferRideInfoBinding)bind(component, view, R.layout.item_home_page_special_offer_ride_info);
    }
}
