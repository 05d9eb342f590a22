/*
 * Holds typed references to the title, time, content and detail views of the item_notice_level2
 * layout together with the NoticeLevel2Item shown there. Static inflate and bind factories
 * delegate to ViewDataBinding and cast its result to this type, while setNotice stays abstract for
 * the subclass that turns a notice into view updates and getNotice reads the shared mNotice field.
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

import app.notice.item.NoticeLevel2Item;

public abstract class ItemNoticeLevel2Binding extends ViewDataBinding {

    /**
     * Null until a notice is set; writing the field directly schedules no rebind, so go through
     * setNotice.
     */
    @Bindable
    public NoticeLevel2Item mNotice;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    public abstract void setNotice(@Nullable NoticeLevel2Item noticeLevel2Item);

    /**
     * Stores the views the subclass finds in the inflated layout and keeps no other state.
     */
    public ItemNoticeLevel2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView remarkText, TextView tvDetail, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.remarkText = remarkText;
        this.tvDetail = tvDetail;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Nullable
    public NoticeLevel2Item getNotice() {
        return this.mNotice;
    }

    @NonNull
    public static ItemNoticeLevel2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // With attachToParent false, root only supplies layout parameters and the caller adds the
        // view itself later.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNoticeLevel2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (ItemNoticeLevel2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notice_level2, root, attachToParent, component);
    }

    @NonNull
    public static ItemNoticeLevel2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNoticeLevel2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, using the given component.
        return (ItemNoticeLevel2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notice_level2, null, false, component);
    }

    public static ItemNoticeLevel2Binding bind(@NonNull View view) {
        // Binds to a view already inflated from item_notice_level2 instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNoticeLevel2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNoticeLevel2Binding) ViewDataBinding.bind(component, view, R.layout.item_notice_level2);
    }
}
