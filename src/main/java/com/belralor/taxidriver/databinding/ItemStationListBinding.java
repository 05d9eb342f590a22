/*
 * Declares the bar graph and two text views of the item_station_list layout, a bindable
 * StationListItem, and static factories that inflate that layout or bind an existing view. setItem
 * is abstract, so storing the item and updating the views are up to the concrete binding.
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
import com.belralor.taxidriver.widget.BarGraphView;

import app.home.items.StationListItem;

public abstract class ItemStationListBinding extends ViewDataBinding {
  @NonNull
  public final BarGraphView stationGraph;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView distanceText;

  /**
   * Holds the last item passed to setItem, which is null until then; getItem returns it directly.
   */
  @Bindable
  public StationListItem mItem;

  /**
   * Views are kept in the order the concrete binding passes them in.
   */
  public ItemStationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarGraphView stationGraph, TextView nameText, TextView distanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stationGraph = stationGraph;
    this.nameText = nameText;
    this.distanceText = distanceText;
  }

  public abstract void setItem(@Nullable StationListItem item);

  @Nullable
  public StationListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when none is passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_station_list into root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemStationListBinding>inflateInternal(inflater, R.layout.item_station_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller adds the returned root view.
    return ViewDataBinding.<ItemStationListBinding>inflateInternal(inflater, R.layout.item_station_list, null, false, component);
  }

  public static ItemStationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStationListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_station_list view instead of inflating a new one.
    return (ItemStationListBinding)bind(component, view, R.layout.item_station_list);
  }
}
