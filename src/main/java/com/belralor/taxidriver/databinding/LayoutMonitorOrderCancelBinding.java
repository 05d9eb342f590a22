/*
 * Typed handle to layout_monitor_order_cancel, exposing its image, top-level ConstraintLayout and
 * two text views. It declares no bindable variable, so callers fill these views directly. The
 * inflate and bind overloads pass R.layout.layout_monitor_order_cancel to the ViewDataBinding
 * library, and those without a component use DataBindingUtil's default component.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public abstract class LayoutMonitorOrderCancelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Top-level container of the layout, taken from mapped slot 0.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tips;

  /**
   * _root is the inflated view handed to the superclass, while root is the typed container stored
   * in the field of that name.
   */
  public LayoutMonitorOrderCancelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ConstraintLayout root, TextView content, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.root = root;
    this.content = content;
    this.tips = tips;
  }

  @NonNull
  public static LayoutMonitorOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMonitorOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout parameters; attachToRoot decides whether the view is
    // also added to it.
    return ViewDataBinding.<LayoutMonitorOrderCancelBinding>inflateInternal(inflater, R.layout.layout_monitor_order_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMonitorOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMonitorOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place the returned view.
    return ViewDataBinding.<LayoutMonitorOrderCancelBinding>inflateInternal(inflater, R.layout.layout_monitor_order_cancel, null, false, component);
  }

  public static LayoutMonitorOrderCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMonitorOrderCancelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (LayoutMonitorOrderCancelBinding)bind(component, view, R.layout.layout_monitor_order_cancel);
  }
}
