/*
 * Declares the views of the ride-header layout, an image and a plain view, and gives static ways
 * to build the binding. Each overload without a component passes DataBindingUtil's default
 * component to the matching overload that takes one. Those overloads either inflate the header
 * layout through inflateInternal or attach to an existing view through ViewDataBinding.bind, then
 * cast the result to this type.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

/**
 * Subclasses supply the view lookup and binding logic. This type only holds the view references.
 */
public abstract class ItemTogetherRideHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final View vTopLine;

    /**
     * _localFieldCount tells the base class how many observable fields a subclass will watch. The
     * two views are stored once and never reassigned.
     */
    public ItemTogetherRideHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivTitle, View vTopLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitle = ivTitle;
        this.vTopLine = vTopLine;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root. Otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ItemTogetherRideHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTogetherRideHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
        // Every inflate path uses this same layout resource, so the returned binding always
        // matches the header layout.
        return (ItemTogetherRideHeaderBinding)inflateInternal(inflater, R.layout.item_together_ride_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTogetherRideHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout is inflated detached, with no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTogetherRideHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Passes a null parent and false, matching the detached inflate overload above.
        return (ItemTogetherRideHeaderBinding)inflateInternal(inflater, R.layout.item_together_ride_header, null, false, component);
    }

    public static ItemTogetherRideHeaderBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTogetherRideHeaderBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
        // The view is expected to be the root of the header layout, because the layout id passed
        // here is fixed.
        return (ItemTogetherRideHeaderBinding)bind(component, view, R.layout.item_together_ride_header);
    }
}
