/*
 * Holds final references to the views with ids in the item_together_sub_ride_v2 layout: the
 * avatar, text views, start and end point markers, and the divider. The static inflate overloads
 * all end in ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in
 * ViewDataBinding.bind. A concrete subclass extracts the views and passes them to the constructor,
 * where each is stored once.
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
import com.belralor.taxidriver.widget.CircleImageView;

/**
 * Abstract and variable-free. Unlike the detail binding above, it has no call, cancel or arrive
 * controls and no background, content or space views.
 */
public abstract class ItemTogetherSubRideV2Binding extends ViewDataBinding {
  @NonNull
  public final CircleImageView headIcon;

  @NonNull
  public final View endPoiView;

  @NonNull
  public final View startPoiView;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView rideStatusText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final View dividerView;

  /**
   * Argument order must match the casts in the subclass constructor; the four TextViews share a
   * type, so a swap compiles without error.
   */
  public ItemTogetherSubRideV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView headIcon, View endPoiView, View startPoiView,
      TextView endText, TextView nickNameText, TextView rideStatusText, TextView startText,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headIcon = headIcon;
    this.endPoiView = endPoiView;
    this.startPoiView = startPoiView;
    this.endText = endText;
    this.nickNameText = nickNameText;
    this.rideStatusText = rideStatusText;
    this.startText = startText;
    this.dividerView = dividerView;
  }

  /**
   * Uses the default DataBindingComponent. A parent with attachToRoot false supplies layout
   * parameters without the view being added to it.
   */
  @NonNull
  public static ItemTogetherSubRideV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTogetherSubRideV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTogetherSubRideV2Binding>inflateInternal(inflater, R.layout.item_together_sub_ride_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the overload that takes a component.
   */
  @NonNull
  public static ItemTogetherSubRideV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTogetherSubRideV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTogetherSubRideV2Binding>inflateInternal(inflater, R.layout.item_together_sub_ride_v2, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_tool_sub_ride_v2's layout id, using the default
   * component.
   */
  public static ItemTogetherSubRideV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTogetherSubRideV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTogetherSubRideV2Binding)bind(component, view, R.layout.item_together_sub_ride_v2);
  }
}
