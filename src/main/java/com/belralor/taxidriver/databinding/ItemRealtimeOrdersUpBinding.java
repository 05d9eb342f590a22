/*
 * Abstract data-binding base for the item_realtime_orders_up layout. It holds typed references to
 * a barrier, a FlexboxLayout, an icon, a linear layout and five text views. It also holds a
 * bindable RealtimeOrderItem, stored in mOrderItem and exposed through getOrderItem. The static
 * inflate and bind factories pass R.layout.item_realtime_orders_up to ViewDataBinding. A concrete
 * subclass must implement setOrderItem, which is the only way to update the views from an order
 * item.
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

import app.home.items.RealtimeOrderItem;

public abstract class ItemRealtimeOrdersUpBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView addressText;

  /**
   * Written by the subclass's setOrderItem. getOrderItem returns it directly, so it is null before
   * any order item is set.
   */
  @Bindable
  public RealtimeOrderItem mOrderItem;

  /**
   * The parameter order (barrier, tagsLayout, icon, infoLayout and then the five texts) is the
   * order in which a subclass must pass its resolved views. Swapping two parameters of the same
   * type would compile but bind the wrong views.
   */
  public ItemRealtimeOrdersUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, FlexboxLayout tagsLayout, ImageView icon, LinearLayout infoLayout,
      TextView titleText, TextView priceText, TextView timeText, TextView statusText,
      TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.tagsLayout = tagsLayout;
    this.icon = icon;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.addressText = addressText;
  }

  public abstract void setOrderItem(@Nullable RealtimeOrderItem orderItem);

  @Nullable
  public RealtimeOrderItem getOrderItem() {
    return mOrderItem;
  }

  @NonNull
  public static ItemRealtimeOrdersUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealtimeOrdersUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_realtime_orders_up into root, attaching only if attachToRoot is true,
    // and casts to this binding type.
    return ViewDataBinding.<ItemRealtimeOrdersUpBinding>inflateInternal(inflater, R.layout.item_realtime_orders_up, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRealtimeOrdersUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealtimeOrdersUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is detached and the caller adds it.
    return ViewDataBinding.<ItemRealtimeOrdersUpBinding>inflateInternal(inflater, R.layout.item_realtime_orders_up, null, false, component);
  }

  public static ItemRealtimeOrdersUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRealtimeOrdersUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_realtime_orders_up, since binding
    // is looked up by that layout id.
    return (ItemRealtimeOrdersUpBinding)bind(component, view, R.layout.item_realtime_orders_up);
  }
}
