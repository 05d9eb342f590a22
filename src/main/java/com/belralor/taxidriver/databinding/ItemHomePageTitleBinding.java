/*
 * Declares the home-page title item binding. It holds three TextViews and the current
 * HomePageTitleViewHolder, and offers static factories that inflate item_home_page_title or wrap
 * an existing view of that layout. Writing the holder and updating the views is the job of
 * setViewHolder in a subclass.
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
import com.belralor.taxidriver.home.viewholder.HomePageTitleViewHolder;

public abstract class ItemHomePageTitleBinding extends ViewDataBinding {

    /**
     * Returned by getViewHolder; it stays null until setViewHolder stores a holder.
     */
    @Bindable
    public HomePageTitleViewHolder mViewHolder;

    /**
     * The subclass attaches the click listener to this view rather than to the root.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    public abstract void setViewHolder(@Nullable HomePageTitleViewHolder ViewHolder);

    @Nullable
    public HomePageTitleViewHolder getViewHolder() {
        return mViewHolder;
    }

    /**
     * The views arrive already located by the caller, in the order title, subtitle, detail.
     */
    public ItemHomePageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the new view is added to
     * root.
     */
    @NonNull
    public static ItemHomePageTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomePageTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomePageTitleBinding>inflateInternal(inflater, R.layout.item_home_page_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomePageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomePageTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ItemHomePageTitleBinding>inflateInternal(inflater, R.layout.item_home_page_title, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_home_page_title.
     */
    public static ItemHomePageTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomePageTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the library returns for this view and layout id.
        return (ItemHomePageTitleBinding)bind(component, view, R.layout.item_home_page_title);
    }
}
