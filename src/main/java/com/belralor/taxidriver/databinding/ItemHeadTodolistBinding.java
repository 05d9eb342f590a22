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

import app.home.items.TodoListHeadItem;

public abstract class ItemHeadTodolistBinding extends ViewDataBinding {
    @NonNull
    public static ItemHeadTodolistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHeadTodolistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root (if given) only supplies layout parameters, and the
        // view is not added to it.
        return ViewDataBinding.<ItemHeadTodolistBinding>inflateInternal(inflater, R.layout.item_head_todolist, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHeadTodolistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHeadTodolistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller places the returned root itself.
        return ViewDataBinding.<ItemHeadTodolistBinding>inflateInternal(inflater, R.layout.item_head_todolist, null, false, component);
    }
    public static ItemHeadTodolistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHeadTodolistBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_head_todolist rather than inflating a new one.
        return (ItemHeadTodolistBinding)bind(component, view, R.layout.item_head_todolist);
    }
    /**
     * Set once from the slot the subclass maps. The subclass gives it a span as text and a click
     * listener.
     */
    @NonNull
    public final TextView textView;
    /**
     * Written by setItem in the subclass and read back by getItem. It is null until an item is
     * set.
     */
    @Bindable
    public TodoListHeadItem mItem;
    public ItemHeadTodolistBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    /**
     * Implementations store the item and schedule a rebind instead of updating the views right
     * away.
     */
    public abstract void setItem(@Nullable TodoListHeadItem Item);
    @Nullable
    public TodoListHeadItem getItem() {
        return mItem;
    }
}
