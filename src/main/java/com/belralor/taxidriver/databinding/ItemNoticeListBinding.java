/*
 * Holds the item_notice_list layout's remarkText view and the NoticeListItem displayed in it, and
 * provides static inflate and bind factories that delegate to ViewDataBinding and cast the result
 * to this type. The subclass implements setNotice to schedule view updates; getNotice returns the
 * shared mNotice field.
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

import app.notice.item.NoticeListItem;

public abstract class ItemNoticeListBinding extends ViewDataBinding {

    /**
     * Writing this field alone updates no view; setNotice also marks the binding dirty and
     * requests a rebind.
     */
    @Bindable
    public NoticeListItem mNotice;
    @NonNull
    public final TextView remarkText;

    public abstract void setNotice(@Nullable NoticeListItem noticeListItem);

    /**
     * Only remarkText is passed here; the other bound views are kept by the subclass.
     */
    public ItemNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView remarkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.remarkText = remarkText;
    }

    @Nullable
    public NoticeListItem getNotice() {
        return this.mNotice;
    }

    @NonNull
    public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the default binding component; attachToParent decides whether the row joins root
        // now or only borrows its layout parameters.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (ItemNoticeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notice_list, root, attachToParent, component);
    }

    @NonNull
    public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent to supply layout parameters.
        return (ItemNoticeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notice_list, null, false, component);
    }

    public static ItemNoticeListBinding bind(@NonNull View view) {
        // Reuses a view inflated elsewhere from item_notice_list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNoticeListBinding) ViewDataBinding.bind(component, view, R.layout.item_notice_list);
    }
}
