/*
 * Holds typed references to the eleven views of the include_out_ride_paid_status layout, including
 * two RecyclerViews and an ImageView, and provides static factories that inflate that layout or
 * wrap an already inflated view. Inflation goes through inflateInternal with this layout id,
 * binding goes through the base class bind followed by a cast, and both default to
 * DataBindingUtil.getDefaultComponent(). IncludeOutRidePaidStatusBindingImpl supplies the view
 * instances in constructor order.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;

public abstract class IncludeOutRidePaidStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView serviceTipsIcon;

  /**
   * This binding sets no adapter or layout manager on either list, so the caller attaches them
   * before any items can appear.
   */
  @NonNull
  public final RecyclerView onlinePriceList;

  @NonNull
  public final RecyclerView servicePriceList;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView onlinePriceTitle;

  @NonNull
  public final TextView rideId;

  @NonNull
  public final TextView servicePriceTitle;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceTitle;

  @NonNull
  public final View splitLine;

  /**
   * The subclass passes eleven casted array slots in exactly this sequence, so any change to the
   * parameter list must be mirrored there or views land in the wrong fields.
   */
  public IncludeOutRidePaidStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView serviceTipsIcon, RecyclerView onlinePriceList,
      RecyclerView servicePriceList, TextView end, TextView onlinePriceTitle, TextView rideId,
      TextView servicePriceTitle, TextView start, TextView totalPrice, TextView totalPriceTitle,
      View splitLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceTipsIcon = serviceTipsIcon;
    this.onlinePriceList = onlinePriceList;
    this.servicePriceList = servicePriceList;
    this.end = end;
    this.onlinePriceTitle = onlinePriceTitle;
    this.rideId = rideId;
    this.servicePriceTitle = servicePriceTitle;
    this.start = start;
    this.totalPrice = totalPrice;
    this.totalPriceTitle = totalPriceTitle;
    this.splitLine = splitLine;
  }

  @NonNull
  public static IncludeOutRidePaidStatusBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeOutRidePaidStatusBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent false, parent only supplies layout parameters for the root.
    return ViewDataBinding.<IncludeOutRidePaidStatusBinding>inflateInternal(inflater, R.layout.include_out_ride_paid_status, parent, attachToParent, component);
  }

  @NonNull
  public static IncludeOutRidePaidStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeOutRidePaidStatusBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attachment mean the root gets no parent layout parameters.
    return ViewDataBinding.<IncludeOutRidePaidStatusBinding>inflateInternal(inflater, R.layout.include_out_ride_paid_status, null, false, component);
  }

  public static IncludeOutRidePaidStatusBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOutRidePaidStatusBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the returned binding was created for include_out_ride_paid_status.
    return (IncludeOutRidePaidStatusBinding)bind(component, view, R.layout.include_out_ride_paid_status);
  }
}
