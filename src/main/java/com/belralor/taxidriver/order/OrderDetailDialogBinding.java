/*
 * Abstract data-binding class for the dialog_order_detail layout. It exposes the dialog's layouts,
 * item list, title, close icon, price, route, distance, time, passenger, status and remark views,
 * plus a divider. It also holds a @Bindable TaxiRideEntity variable whose setter is left to a
 * subclass. The static inflate and bind overloads create or attach the binding by passing the
 * layout id to ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.belralor.taxidriver.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideEntity;

public abstract class OrderDetailDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout actionLayout;

  /**
   * No layout manager or adapter is set on this list here, so whoever uses the binding has to
   * supply them.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView startView;

  @NonNull
  public final TextView endView;

  @NonNull
  public final TextView distanceView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView passengerView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView remarkView;

  /**
   * Declared as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View divider;

  /**
   * getTaxiRide returns whatever was last stored here, which is null until a subclass stores a
   * ride.
   */
  @Bindable
  public TaxiRideEntity mTaxiRide;

  /**
   * Stores views located by a subclass, in parameter order. A subclass must pass them in exactly
   * this order, since many share the TextView type and a swap would not be caught at compile time.
   * _localFieldCount tells ViewDataBinding how many observable fields it tracks.
   */
  public OrderDetailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, LinearLayout infoLayout, RelativeLayout actionLayout,
      RecyclerView itemList, TextView titleView, ImageView closeIcon, TextView priceView,
      TextView startView, TextView endView, TextView distanceView, TextView timeView,
      TextView passengerView, TextView statusView, TextView remarkView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.itemList = itemList;
    this.titleView = titleView;
    this.closeIcon = closeIcon;
    this.priceView = priceView;
    this.startView = startView;
    this.endView = endView;
    this.distanceView = distanceView;
    this.timeView = timeView;
    this.passengerView = passengerView;
    this.statusView = statusView;
    this.remarkView = remarkView;
    this.divider = divider;
  }

  /**
   * Left abstract, so storing the ride and requesting a rebind are up to the subclass.
   */
  public abstract void setTaxiRide(@Nullable TaxiRideEntity taxiRide);

  @Nullable
  public TaxiRideEntity getTaxiRide() {
    return mTaxiRide;
  }

  /**
   * The overloads without a component fill in DataBindingUtil's default component and delegate to
   * the deprecated ones.
   */
  @NonNull
  public static OrderDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so the caller decides whether the view joins root.
    return ViewDataBinding.<OrderDetailDialogBinding>inflateInternal(inflater, R.layout.dialog_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the view is returned without a parent.
    return ViewDataBinding.<OrderDetailDialogBinding>inflateInternal(inflater, R.layout.dialog_order_detail, null, false, component);
  }

  public static OrderDetailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class before the cast.
    return (OrderDetailDialogBinding)bind(component, view, R.layout.dialog_order_detail);
  }
}
