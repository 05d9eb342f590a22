/*
 * Binds the item_extra_info layout: it holds the one TextView and the ExtraInfoEntity it shows,
 * and its static methods either inflate the layout or attach to a view already inflated from it.
 * The overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one, and those hand the layout id to ViewDataBinding. The concrete subclass supplies
 * setExtraInfo and the code that copies the entity into the view.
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
import com.belralor.taxidriver.entity.ExtraInfoEntity;

public abstract class ItemExtraInfoBinding extends ViewDataBinding {

    /**
     * Filled by the concrete binding with the entity's info text on each binding pass where the
     * entity or a full invalidation is pending.
     */
    @NonNull
    public final TextView infoText;

    /**
     * Returned by getExtraInfo. The subclass's setExtraInfo writes it and also queues a rebind,
     * but assigning the public field directly does neither.
     */
    @Bindable
    public ExtraInfoEntity mExtraInfo;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the subclass passes
     * 0 here, since the entity is read as a plain field.
     */
    public ItemExtraInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoText = infoText;
    }

    /**
     * Implementations must store the entity and mark it dirty so the next binding pass writes its
     * text.
     */
    public abstract void setExtraInfo(@Nullable ExtraInfoEntity extraInfo);

    @Nullable
    public ExtraInfoEntity getExtraInfo() {
        return mExtraInfo;
    }

    @NonNull
    public static ItemExtraInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemExtraInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemExtraInfoBinding>inflateInternal(inflater, R.layout.item_extra_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemExtraInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemExtraInfoBinding>inflateInternal(inflater, R.layout.item_extra_info, null, false, bindingComponent);
    }
    /**
     * Attaches to an existing view instead of inflating a new one. The cast in the overload below
     * assumes the view was inflated from item_extra_info.
     */
    public static ItemExtraInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemExtraInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemExtraInfoBinding)bind(bindingComponent, view, R.layout.item_extra_info);
    }
}
