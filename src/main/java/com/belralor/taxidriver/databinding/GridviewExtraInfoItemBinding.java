/*
 * Abstract base for one grid item of taxi ride extra info. It holds the single content TextView
 * passed in by a subclass and the bindable TaxiRideExtraInfo that subclasses store through the
 * abstract setter. The static inflate and bind overloads all resolve to
 * R.layout.gridview_extra_info_item, so the data binding mapper picks the concrete subclass.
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
import com.belralor.taxidriver.entity.TaxiRideExtraInfo;

public abstract class GridviewExtraInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  /**
   * Read by the subclass's executeBindings to choose the item background and text; null leaves
   * both at defaults there.
   */
  @Bindable
  public TaxiRideExtraInfo mTaxiRideExtraInfo;

  /**
   * contentTv arrives already resolved from the subclass's bindings array.
   */
  public GridviewExtraInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
  }

  public abstract void setTaxiRideExtraInfo(@Nullable TaxiRideExtraInfo taxiRideExtraInfo);

  @Nullable
  public TaxiRideExtraInfo getTaxiRideExtraInfo() {
    return mTaxiRideExtraInfo;
  }

  @NonNull
  public static GridviewExtraInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridviewExtraInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the item.
    return ViewDataBinding.<GridviewExtraInfoItemBinding>inflateInternal(inflater, R.layout.gridview_extra_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static GridviewExtraInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is inflated detached with no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridviewExtraInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridviewExtraInfoItemBinding>inflateInternal(inflater, R.layout.gridview_extra_info_item, null, false, component);
  }

  public static GridviewExtraInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridviewExtraInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns a GridviewExtraInfoItemBinding subclass for this
    // layout id.
    return (GridviewExtraInfoItemBinding)bind(component, view, R.layout.gridview_extra_info_item);
  }
}
