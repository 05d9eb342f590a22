/*
 * Typed handle to layout_monitor_order_content. It exposes the layout's section containers, tag
 * flexbox, item list, scroll container, text fields, divider and frame, and one bindable
 * TaxiRideItemEntity. It also holds a nested binding for the included POI layout, which the
 * constructor links to this binding so that rebind requests from the included layout are routed
 * through here. The inflate and bind overloads pass R.layout.layout_monitor_order_content to the
 * ViewDataBinding library, and those without a component use DataBindingUtil's default component.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.widget.HideTextView;
import com.google.android.flexbox.FlexboxLayout;

public abstract class LayoutMonitorOrderContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout orderInfoLayout;

  @NonNull
  public final ConstraintLayout passengerLayout;

  @NonNull
  public final ConstraintLayout fareLayout;

  @NonNull
  public final ConstraintLayout routeLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final FlexboxLayout tagsLayout;

  /**
   * A nested binding for the included POI layout rather than a view; its own views are reached
   * through its fields.
   */
  @NonNull
  public final LayoutMonitorOrderPoiBinding poiBinding;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final HideTextView remarkText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final HideTextView noteText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Last ride item given to setTaxiRideItem, and null until then; getTaxiRideItem reads it back.
   */
  @Bindable
  public TaxiRideItemEntity mTaxiRideItem;

  /**
   * Each argument is stored in the field of the same name. Callers pass the views by position, so
   * the parameter order must stay in step with theirs.
   */
  public LayoutMonitorOrderContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout orderInfoLayout, ConstraintLayout passengerLayout,
      ConstraintLayout fareLayout, ConstraintLayout routeLayout, ConstraintLayout actionLayout,
      FlexboxLayout tagsLayout, LayoutMonitorOrderPoiBinding poiBinding,
      LinearLayout detailsLayout, RecyclerView itemsRecycler, ScrollView scrollContainer,
      TextView titleText, HideTextView remarkText, TextView startText, TextView endText,
      TextView priceText, TextView distanceText, TextView timeText, HideTextView noteText,
      TextView phoneText, View divider, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderInfoLayout = orderInfoLayout;
    this.passengerLayout = passengerLayout;
    this.fareLayout = fareLayout;
    this.routeLayout = routeLayout;
    this.actionLayout = actionLayout;
    this.tagsLayout = tagsLayout;
    this.poiBinding = poiBinding;
    // Must run after the field is assigned. It marks this binding as the container of the POI
    // binding, so the POI binding's rebind requests are handed up to this one.
    setContainedBinding(this.poiBinding);
    this.detailsLayout = detailsLayout;
    this.itemsRecycler = itemsRecycler;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.remarkText = remarkText;
    this.startText = startText;
    this.endText = endText;
    this.priceText = priceText;
    this.distanceText = distanceText;
    this.timeText = timeText;
    this.noteText = noteText;
    this.phoneText = phoneText;
    this.divider = divider;
    this.contentFrame = contentFrame;
  }

  /**
   * Abstract; the ride item reaches the views only through a concrete subclass's implementation.
   */
  public abstract void setTaxiRideItem(@Nullable TaxiRideItemEntity taxiRideItem);

  @Nullable
  public TaxiRideItemEntity getTaxiRideItem() {
    return mTaxiRideItem;
  }

  @NonNull
  public static LayoutMonitorOrderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument overload, which does the
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMonitorOrderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout parameters; attachToRoot decides whether the view is
    // also added to it.
    return ViewDataBinding.<LayoutMonitorOrderContentBinding>inflateInternal(inflater, R.layout.layout_monitor_order_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMonitorOrderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMonitorOrderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned view.
    return ViewDataBinding.<LayoutMonitorOrderContentBinding>inflateInternal(inflater, R.layout.layout_monitor_order_content, null, false, component);
  }

  public static LayoutMonitorOrderContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMonitorOrderContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the library's result is cast to this binding
    // type.
    return (LayoutMonitorOrderContentBinding)bind(component, view, R.layout.layout_monitor_order_content);
  }
}
