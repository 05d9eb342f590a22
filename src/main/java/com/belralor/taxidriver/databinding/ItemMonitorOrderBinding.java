/*
 * Holds typed references to the views of the item_monitor_order layout and to the MonitorOrderItem
 * shown in it, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each factory passes through ViewDataBinding, which builds the concrete
 * binding for the layout, and casts the result to this type. setMorder is left abstract, so a
 * subclass decides how a new item becomes view updates, while getMorder reads back the shared
 * mMorder field that the setter writes.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

import app.home.items.MonitorOrderItem;

public abstract class ItemMonitorOrderBinding extends ViewDataBinding {

    /**
     * Read back by getMorder; set it through setMorder so that a rebind is scheduled, since
     * writing the field alone changes no view.
     */
    @Bindable
    public MonitorOrderItem mMorder;
    @NonNull
    public final ImageView ivPlaceHolder1;
    @NonNull
    public final LinearLayout llEndPoint;
    @NonNull
    public final LinearLayout llStartPoint;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDisplayTime;
    @NonNull
    public final TextView tvEndAddress;

    public abstract void setMorder(@Nullable MonitorOrderItem morderItem);

    /**
     * Only stores the views it is handed; the subclass finds them in the inflated tree and passes
     * them in.
     */
    public ItemMonitorOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlaceHolder1, LinearLayout llEndPoint, LinearLayout llStartPoint, LinearLayout llTop, TextView tvAddress, TextView tvDisplayTime, TextView tvEndAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlaceHolder1 = ivPlaceHolder1;
        this.llEndPoint = llEndPoint;
        this.llStartPoint = llStartPoint;
        this.llTop = llTop;
        this.tvAddress = tvAddress;
        this.tvDisplayTime = tvDisplayTime;
        this.tvEndAddress = tvEndAddress;
    }

    @Nullable
    public MonitorOrderItem getMorder() {
        return this.mMorder;
    }

    @NonNull
    public static ItemMonitorOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the process-wide default binding component; with attachToParent true the row is
        // added to root at once, with false root only supplies layout parameters.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMonitorOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (ItemMonitorOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_monitor_order, root, attachToParent, component);
    }

    @NonNull
    public static ItemMonitorOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters until it is added
        // somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMonitorOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMonitorOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_monitor_order, null, false, component);
    }

    public static ItemMonitorOrderBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from item_monitor_order instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMonitorOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMonitorOrderBinding) ViewDataBinding.bind(component, view, R.layout.item_monitor_order);
    }
}
