/*
 * Gives callers typed ways to inflate or bind the item_empty layout as an ItemEmptyBinding, which
 * has no variables or view fields of its own. The overloads without a component pass
 * DataBindingUtil's default component to the ones that take one. Those call ViewDataBinding's
 * inflateInternal or bind with R.layout.item_empty.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public abstract class ItemEmptyBinding extends ViewDataBinding {
    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. With attachToRoot true, the inflated layout is added to root as well
        // as returned.
        return ViewDataBinding.<ItemEmptyBinding>inflateInternal(inflater, R.layout.item_empty, root, attachToRoot, component);
    }
    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates with no parent and no attaching, so the caller places the root view
        // itself.
        return ViewDataBinding.<ItemEmptyBinding>inflateInternal(inflater, R.layout.item_empty, null, false, component);
    }
    public static ItemEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_empty instead of inflating a new one.
        return (ItemEmptyBinding)bind(component, view, R.layout.item_empty);
    }
    /**
     * ItemEmptyBindingImpl passes 0 here because the layout observes nothing.
     */
    public ItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
