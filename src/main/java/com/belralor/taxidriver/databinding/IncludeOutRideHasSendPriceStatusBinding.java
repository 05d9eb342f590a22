/*
 * Holds typed references to the five views of the include_out_ride_has_send_price_status layout
 * and provides static factories that either inflate that layout or wrap a view already inflated
 * from it. Each inflate path ends in inflateInternal with this layout id and a binding component,
 * defaulting to DataBindingUtil.getDefaultComponent(), while the bind path casts what the base
 * class bind returns. IncludeOutRideHasSendPriceStatusBindingImpl supplies the view instances.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public abstract class IncludeOutRideHasSendPriceStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView modifyPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rmb;

  @NonNull
  public final View splitLine;

  /**
   * Parameter order is a contract with the subclass, which passes array slots in exactly this
   * sequence; inserting or reordering a view parameter shifts every later assignment.
   */
  public IncludeOutRideHasSendPriceStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, TextView modifyPrice, TextView price, TextView rmb,
      View splitLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.modifyPrice = modifyPrice;
    this.price = price;
    this.rmb = rmb;
    this.splitLine = splitLine;
  }

  /**
   * Delegates with the default component, so the result matches calling
   * inflateWithParentAndComponent directly with that component.
   */
  @NonNull
  public static IncludeOutRideHasSendPriceStatusBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeOutRideHasSendPriceStatusBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is false, parent still supplies layout parameters for the root but the
    // root is not added to it.
    return ViewDataBinding.<IncludeOutRideHasSendPriceStatusBinding>inflateInternal(inflater, R.layout.include_out_ride_has_send_price_status, parent, attachToParent, component);
  }

  @NonNull
  public static IncludeOutRideHasSendPriceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeOutRideHasSendPriceStatusBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attachment mean no parent layout parameters are applied to the root.
    return ViewDataBinding.<IncludeOutRideHasSendPriceStatusBinding>inflateInternal(inflater, R.layout.include_out_ride_has_send_price_status, null, false, component);
  }

  public static IncludeOutRideHasSendPriceStatusBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOutRideHasSendPriceStatusBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the returned binding was created for this layout id.
    return (IncludeOutRideHasSendPriceStatusBinding)bind(component, view, R.layout.include_out_ride_has_send_price_status);
  }
}
