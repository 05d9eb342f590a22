/*
 * Typed entry point for the item_head_activities layout. The static inflate and bind overloads
 * produce an ItemHeadActivitiesBinding, and the versions without a component pass
 * DataBindingUtil's default component on. It exposes the imgEmpty and titleText views and the
 * HeadActivitiesItem last passed to setItem, which ItemHeadActivitiesBindingImpl implements.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

import app.home.items.HeadActivitiesItem;

public abstract class ItemHeadActivitiesBinding extends ViewDataBinding {
    @NonNull
    public static ItemHeadActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHeadActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. When attachToRoot is true, the inflated row is also added to root.
        return ViewDataBinding.<ItemHeadActivitiesBinding>inflateInternal(inflater, R.layout.item_head_activities, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHeadActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHeadActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root itself.
        return ViewDataBinding.<ItemHeadActivitiesBinding>inflateInternal(inflater, R.layout.item_head_activities, null, false, component);
    }
    public static ItemHeadActivitiesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHeadActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_head_activities instead of inflating a new one.
        return (ItemHeadActivitiesBinding)bind(component, view, R.layout.item_head_activities);
    }
    /**
     * The subclass constructor hands these views in from the slots it maps. They are set once and
     * never reassigned.
     */
    @NonNull
    public final ImageView imgEmpty;
    @NonNull
    public final TextView titleText;
    @Bindable
    public HeadActivitiesItem mItem;
    /**
     * _localFieldCount is the number of observed fields. ItemHeadActivitiesBindingImpl passes 0.
     */
    public ItemHeadActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgEmpty, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgEmpty = imgEmpty;
        this.titleText = titleText;
    }
    /**
     * Implementations store the item and schedule a rebind. The views change on the next
     * executeBindings, not during this call.
     */
    public abstract void setItem(@Nullable HeadActivitiesItem Item);
    @Nullable
    public HeadActivitiesItem getItem() {
        return mItem;
    }
}
