/*
 * Declares the system-tips item binding. It holds the tip TextView and the current
 * HomePageSystemTipsViewHolder, and offers static factories that either inflate
 * item_home_page_system_tips or bind an existing view of that layout. Storing the holder is left
 * to setViewHolder in a subclass.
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

public abstract class ItemHomePageSystemTipsBinding extends ViewDataBinding {

    /**
     * Read back by getViewHolder; it stays null until setViewHolder stores a holder.
     */
    @Bindable
    public com.belralor.taxidriver.home.viewholder.HomePageSystemTipsViewHolder mViewHolder;

    @NonNull
    public final TextView tipsText;

    public abstract void setViewHolder(@Nullable com.belralor.taxidriver.home.viewholder.HomePageSystemTipsViewHolder ViewHolder);

    @Nullable
    public com.belralor.taxidriver.home.viewholder.HomePageSystemTipsViewHolder getViewHolder() {
        return mViewHolder;
    }

    /**
     * The caller has already located the views; the parent keeps the root and the local field
     * count.
     */
    public ItemHomePageSystemTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipsText = tipsText;
    }

    /**
     * Uses the app's default binding component; attachToRoot decides whether the inflated view is
     * added to root, following LayoutInflater's rules.
     */
    @NonNull
    public static ItemHomePageSystemTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomePageSystemTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomePageSystemTipsBinding>inflateInternal(inflater, R.layout.item_home_page_system_tips, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomePageSystemTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomePageSystemTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return ViewDataBinding.<ItemHomePageSystemTipsBinding>inflateInternal(inflater, R.layout.item_home_page_system_tips, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_home_page_system_tips, using the default component.
     */
    public static ItemHomePageSystemTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomePageSystemTipsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the library returns for this view and layout id to this type.
        return (ItemHomePageSystemTipsBinding)bind(component, view, R.layout.item_home_page_system_tips);
    }
}
