/*
 * Binds the item_notice_message layout: it exposes the icon ImageView and the bindable
 * NoticeMessageItem, and its static methods either inflate the layout or attach to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the overloads that take one, and those pass the layout id to ViewDataBinding. The concrete
 * subclass provides setNoticeMessage, the text binding and the click forwarding.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.common.model.item.NoticeMessageItem;

import com.belralor.taxidriver.R;

public abstract class ItemNoticeMessageBinding extends ViewDataBinding {

    /**
     * The icon is the only view exposed here; the subclass also attaches the icon-click callback
     * to it.
     */
    @NonNull
    public final ImageView icon;

    /**
     * Read at click time by the subclass's callbacks, so a click always reaches whichever item is
     * bound when it happens.
     */
    @Bindable
    public NoticeMessageItem mNoticeMessage;

    /**
     * The subclass passes 0 for _localFieldCount because the item is not observed for property
     * changes.
     */
    public ItemNoticeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    /**
     * Implementations store the item, mark it dirty and queue a rebind so the three texts refresh.
     */
    public abstract void setNoticeMessage(@Nullable NoticeMessageItem NoticeMessage);

    @Nullable
    public NoticeMessageItem getNoticeMessage() {
        return mNoticeMessage;
    }

    @NonNull
    public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemNoticeMessageBinding>inflateInternal(inflater, R.layout.item_notice_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemNoticeMessageBinding>inflateInternal(inflater, R.layout.item_notice_message, null, false, bindingComponent);
    }
    /**
     * Attaches to an existing view; the cast in the overload below assumes the view came from
     * item_notice_message.
     */
    public static ItemNoticeMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNoticeMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemNoticeMessageBinding)bind(bindingComponent, view, R.layout.item_notice_message);
    }
}
