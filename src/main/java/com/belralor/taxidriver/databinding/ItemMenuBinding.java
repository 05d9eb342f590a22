package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.MenuViewHolder;

/**
 * Binding for R.layout.item_menu: icon, title and three spacers of one menu cell, bound to a MenuViewHolder.
 */
public abstract class ItemMenuBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View spaceFirst;
    @NonNull
    public final Space spaceSecond;
    @NonNull
    public final Space spaceTop;
    @NonNull
    public final TextView title;

    @Bindable
    public MenuViewHolder viewHolder;

    public ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, View spaceFirst, Space spaceSecond, Space spaceTop, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.spaceFirst = spaceFirst;
        this.spaceSecond = spaceSecond;
        this.spaceTop = spaceTop;
        this.title = title;
    }

    public abstract void setViewHolder(@Nullable MenuViewHolder viewHolder);

    @Nullable
    public MenuViewHolder getViewHolder() {
        return viewHolder;
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMenuBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMenuBinding) bind(component, view, R.layout.item_menu);
    }
}
