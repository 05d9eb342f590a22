/*
 * Declares the shared-ride item binding. It holds the root layout, an icon, a passenger
 * RecyclerView, three TextViews and the current HomePageTogetherRideInfoViewHolder. Static
 * factories inflate item_home_page_together_ride_info or wrap an existing view of it. Storing the
 * holder and filling the views are left to setViewHolder in a subclass.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;

public abstract class ItemHomePageTogetherRideInfoBinding extends ViewDataBinding {

    /**
     * Read back by getViewHolder; it stays null until setViewHolder stores a holder.
     */
    @Bindable
    public com.belralor.taxidriver.home.viewholder.HomePageTogetherRideInfoViewHolder mViewHolder;

    /**
     * Stored as its own field alongside the root view passed to the parent constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    /**
     * Only the list view is held here; nothing in this class sets its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView passengerList;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    /**
     * A subclass must store the holder and arrange the rebind; null is allowed by the annotation.
     */
    public abstract void setViewHolder(@Nullable com.belralor.taxidriver.home.viewholder.HomePageTogetherRideInfoViewHolder ViewHolder);

    @Nullable
    public com.belralor.taxidriver.home.viewholder.HomePageTogetherRideInfoViewHolder getViewHolder() {
        return mViewHolder;
    }

    /**
     * The views arrive already located and are stored in the order given; the parent keeps the
     * root and the local field count.
     */
    public ItemHomePageTogetherRideInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView iconImage, RecyclerView passengerList, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.passengerList = passengerList;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the new view is added to
     * root.
     */
    @NonNull
    public static ItemHomePageTogetherRideInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomePageTogetherRideInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_home_page_together_ride_info through the library using the given
        // component.
        return ViewDataBinding.<ItemHomePageTogetherRideInfoBinding>inflateInternal(inflater, R.layout.item_home_page_together_ride_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomePageTogetherRideInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomePageTogetherRideInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container.
        return ViewDataBinding.<ItemHomePageTogetherRideInfoBinding>inflateInternal(inflater, R.layout.item_home_page_together_ride_info, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static ItemHomePageTogetherRideInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomePageTogetherRideInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding the library returns for this view and layout id to this type.
        return (ItemHomePageTogetherRideInfoBinding)bind(component, view, R.layout.item_home_page_together_ride_info);
    }
}
