/*
 * Gives typed access to the views of the monitor-check item layout: one image view and four text
 * views. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * layout_monitor_check_item. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so each path yields the binding registered for that one
 * layout. The constructor only stores views that a subclass has already found in the inflated
 * tree.
 */
package com.belralor.taxidriver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MonitorCheckLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvErrorState;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvRepair;

  @NonNull
  public final TextView tvState;

  /**
   * The five views arrive already located by the caller, and _localFieldCount tells the base class
   * how many observable fields it must track.
   */
  public MonitorCheckLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivState, TextView tvErrorState, TextView tvItemTitle, TextView tvRepair,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.tvErrorState = tvErrorState;
    this.tvItemTitle = tvItemTitle;
    this.tvRepair = tvRepair;
    this.tvState = tvState;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root; root may be null, in which case
   * nothing is attached.
   */
  @NonNull
  public static MonitorCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MonitorCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MonitorCheckLayoutBinding>inflateInternal(inflater, R.layout.layout_monitor_check_item, root, attachToRoot, component);
  }

  @NonNull
  public static MonitorCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MonitorCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view, so no parent layout
    // params are applied to it.
    return ViewDataBinding.<MonitorCheckLayoutBinding>inflateInternal(inflater, R.layout.layout_monitor_check_item, null, false, component);
  }

  public static MonitorCheckLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonitorCheckLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from layout_monitor_check_item, because bind
    // looks up the binding class registered for that layout id.
    return (MonitorCheckLayoutBinding)bind(component, view, R.layout.layout_monitor_check_item);
  }
}
