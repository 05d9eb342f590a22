/*
 * Declares the handle for the history trip tips row. It holds a bindable HistoryTripTipsItem but
 * exposes no view fields. Its static factories inflate R.layout.item_history_trip_tips or wrap a
 * view already inflated from that layout. The shorter inflate overloads and the one-argument bind
 * fall back to DataBindingUtil's default component.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import app.home.items.HistoryTripTipsItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

/** Binding of layout/item_history_trip_tips.xml. */
public abstract class ItemHistoryTripTipsBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setItem; getItem returns it unchanged, and it is null until
   * then.
   */
  @Bindable
  protected HistoryTripTipsItem mItem;

  /**
   * Takes no view arguments because no view in this layout is mapped by id.
   */
  protected ItemHistoryTripTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable HistoryTripTipsItem item);

  @Nullable
  public HistoryTripTipsItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHistoryTripTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHistoryTripTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryTripTipsBinding>inflateInternal(inflater, R.layout.item_history_trip_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryTripTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back unattached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHistoryTripTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHistoryTripTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHistoryTripTipsBinding) bind(component, view, R.layout.item_history_trip_tips);
  }
}
