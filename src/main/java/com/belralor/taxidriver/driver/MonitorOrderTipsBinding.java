/*
 * Data-binding class for the monitor order tips layout; it exposes the icon, tip text and detail
 * text views as final fields. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_monitor_order_tips, and the shorter overloads pass DataBindingUtil's default
 * component. bind wraps a view that has already been inflated from that layout.
 * MonitorOrderTipsBindingImpl supplies the constructor arguments and the binding behaviour.
 */
package com.belralor.taxidriver.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public abstract class MonitorOrderTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tipDetail;

  /**
   * _localFieldCount is the number of observed local fields, and the subclass passes 0.
   */
  public MonitorOrderTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tipIcon, TextView tipText, TextView tipDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipIcon = tipIcon;
    this.tipText = tipText;
    this.tipDetail = tipDetail;
  }

  @NonNull
  public static MonitorOrderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MonitorOrderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only uses root for its
    // layout parameters.
    return ViewDataBinding.<MonitorOrderTipsBinding>inflateInternal(inflater, R.layout.layout_monitor_order_tips, root, attachToRoot, component);
  }

  @NonNull
  public static MonitorOrderTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MonitorOrderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is neither attached nor given layout parameters from a parent; the
    // caller must add it somewhere itself.
    return ViewDataBinding.<MonitorOrderTipsBinding>inflateInternal(inflater, R.layout.layout_monitor_order_tips, null, false, component);
  }

  public static MonitorOrderTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonitorOrderTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from the tips layout, since the layout id passed here
    // selects the binding class.
    return (MonitorOrderTipsBinding)bind(component, view, R.layout.layout_monitor_order_tips);
  }
}
