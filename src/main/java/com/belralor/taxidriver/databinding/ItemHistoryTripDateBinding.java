/*
 * Declares the handle for the history trip date row. It has a TextView field, a bindable
 * HistoryTripDateItem, and static factories that either inflate R.layout.item_history_trip_date or
 * wrap a view already inflated from it. Every inflate overload ends in inflateInternal and every
 * bind overload ends in ViewDataBinding.bind, both with that same layout id. Overloads that take
 * no component use DataBindingUtil's default one.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.home.items.HistoryTripDateItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

/** Binding of layout/item_history_trip_date.xml. */
public abstract class ItemHistoryTripDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  /**
   * Holds the item last passed to setItem. getItem returns it as it is, and it stays null until an
   * item is set.
   */
  @Bindable
  protected HistoryTripDateItem mItem;

  protected ItemHistoryTripDateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
  }

  /**
   * The implementation stores the item and schedules a rebind instead of writing to tvDate at
   * once.
   */
  public abstract void setItem(@Nullable HistoryTripDateItem item);

  @Nullable
  public HistoryTripDateItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHistoryTripDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHistoryTripDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryTripDateBinding>inflateInternal(inflater, R.layout.item_history_trip_date, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ItemHistoryTripDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHistoryTripDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHistoryTripDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHistoryTripDateBinding) bind(component, view, R.layout.item_history_trip_date);
  }
}
