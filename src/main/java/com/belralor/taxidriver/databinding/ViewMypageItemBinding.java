/*
 * Binds the view_mypage_item layout: it exposes an ImageView adIcon and a TextView adText plus one
 * bindable variable, item, whose declared type is this binding class itself. Static inflate and
 * bind methods either create the concrete binding from the layout or attach it to an inflated
 * view, using DataBindingUtil's default component or a given one. The concrete subclass supplies
 * setItem and the change tracking.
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

public abstract class ViewMypageItemBinding extends ViewDataBinding {

    /**
     * Located by its view id during mapping; the binding passes no values to it.
     */
    @NonNull
    public final ImageView adIcon;

    /**
     * Located by its view id, like adIcon, and likewise written by no binding code.
     */
    @NonNull
    public final TextView adText;

    /**
     * Declared with this binding's own type; getItem returns it as stored.
     */
    @Bindable
    public ViewMypageItemBinding mItem;

    /**
     * The subclass passes 1 for _localFieldCount, reserving the observable slot that its
     * onFieldChange handles as id 0.
     */
    public ViewMypageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView adIcon, TextView adText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adIcon = adIcon;
        this.adText = adText;
    }

    /**
     * Implementations decide whether storing the item also marks anything dirty; the subclass only
     * stores it.
     */
    public abstract void setItem(@Nullable ViewMypageItemBinding Item);

    @Nullable
    public ViewMypageItemBinding getItem() {
        return mItem;
    }

    @NonNull
    public static ViewMypageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewMypageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewMypageItemBinding>inflateInternal(inflater, R.layout.view_mypage_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewMypageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewMypageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewMypageItemBinding>inflateInternal(inflater, R.layout.view_mypage_item, null, false, bindingComponent);
    }
    /**
     * Attaches to an existing view; the cast in the overload below assumes it was inflated from
     * view_mypage_item.
     */
    public static ViewMypageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMypageItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewMypageItemBinding)bind(bindingComponent, view, R.layout.view_mypage_item);
    }
}
