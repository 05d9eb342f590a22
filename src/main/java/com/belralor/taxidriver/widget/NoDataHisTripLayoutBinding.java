/*
 * Abstract binding for layout_his_trip_no_data that holds its image view and two text views and
 * offers static factories to create it. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which either inflates through
 * inflateInternal or wraps an already inflated view through bind.
 */
package com.belralor.taxidriver.widget;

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

public abstract class NoDataHisTripLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDefaultIcon;

  @NonNull
  public final TextView tvTip;

  /**
   * The three views are final and set once here; the concrete subclass supplies them after
   * locating them in the inflated hierarchy.
   */
  public NoDataHisTripLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvDefaultIcon, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvDefaultIcon = tvDefaultIcon;
    this.tvTip = tvTip;
  }

  /**
   * When attachToRoot is true the new views are added to root; when false, root only supplies
   * layout parameters and the caller must add the returned root itself.
   */
  @NonNull
  public static NoDataHisTripLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoDataHisTripLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoDataHisTripLayoutBinding>inflateInternal(inflater, R.layout.layout_his_trip_no_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view is returned detached.
   */
  @NonNull
  public static NoDataHisTripLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoDataHisTripLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoDataHisTripLayoutBinding>inflateInternal(inflater, R.layout.layout_his_trip_no_data, null, false, component);
  }

  public static NoDataHisTripLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The downcast holds only when the view was inflated from layout_his_trip_no_data.
   */
  @Deprecated
  public static NoDataHisTripLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoDataHisTripLayoutBinding)bind(component, view, R.layout.layout_his_trip_no_data);
  }
}
