/*
 * Declares the views and bindable item of the reservation order row layout, plus static factories
 * that inflate that layout or bind an existing view to it. setItem is abstract, so storing the
 * item and scheduling a rebind are left to the concrete binding.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.google.android.flexbox.FlexboxLayout;

import app.home.items.ReservationOrderItem;

public abstract class ItemReservationOrdersUpBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FlexboxLayout labelLayout;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView startAddressText;

  @NonNull
  public final TextView togetherRideText;

  /**
   * Holds the item last passed to setItem. It is null until one is set, and getItem returns it as
   * is.
   */
  @Bindable
  public ReservationOrderItem mItem;

  /**
   * Keeps the view references in the order they are passed; the concrete binding supplies them
   * from its bindings array.
   */
  public ItemReservationOrdersUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, FlexboxLayout labelLayout, ImageView statusImage,
      LinearLayout addressLayout, TextView labelText, TextView titleText, TextView priceText,
      TextView startAddressText, TextView togetherRideText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.labelLayout = labelLayout;
    this.statusImage = statusImage;
    this.addressLayout = addressLayout;
    this.labelText = labelText;
    this.titleText = titleText;
    this.priceText = priceText;
    this.startAddressText = startAddressText;
    this.togetherRideText = togetherRideText;
  }

  public abstract void setItem(@Nullable ReservationOrderItem item);

  @Nullable
  public ReservationOrderItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReservationOrdersUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReservationOrdersUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_reservation_orders_up into root, attaches it only
    // when attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<ItemReservationOrdersUpBinding>inflateInternal(inflater, R.layout.item_reservation_orders_up, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReservationOrdersUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReservationOrdersUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemReservationOrdersUpBinding>inflateInternal(inflater, R.layout.item_reservation_orders_up, null, false, component);
  }

  public static ItemReservationOrdersUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReservationOrdersUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_reservation_orders_up instead of inflating a new
    // one.
    return (ItemReservationOrdersUpBinding)bind(component, view, R.layout.item_reservation_orders_up);
  }
}
