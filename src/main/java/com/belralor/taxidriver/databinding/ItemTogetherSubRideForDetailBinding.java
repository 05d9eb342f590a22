/*
 * Holds final references to every view with an id in the item_together_sub_ride_for_detail layout,
 * and provides the static entry points that create or attach such a binding. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout's resource id, and each bind overload
 * ends in ViewDataBinding.bind. A concrete subclass extracts the views from the inflated tree and
 * passes them to the constructor here. The fields are assigned only in that constructor and never
 * reassigned, so callers can read them directly once inflation returns.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.CircleImageView;

/**
 * Abstract, so the inflate and bind paths hand back a subclass that supplies the views; this type
 * declares no bindable variables and adds no state beyond the view references.
 */
public abstract class ItemTogetherSubRideForDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView headIcon;

  @NonNull
  public final ConstraintLayout arriveLayout;

  @NonNull
  public final ConstraintLayout callLayout;

  @NonNull
  public final ConstraintLayout cancelLayout;

  @NonNull
  public final View endPoiView;

  @NonNull
  public final View startPoiView;

  @NonNull
  public final ImageView arriveIcon;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final TextView arriveText;

  @NonNull
  public final TextView callText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView rideStatusText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View contentView;

  @NonNull
  public final View dividerView;

  /**
   * Takes the views in the exact order the subclass casts them from its bindings array. Swapping
   * two arguments of the same type, such as two of the TextViews, still compiles but wires the
   * wrong view into a field. _localFieldCount is forwarded to ViewDataBinding and sizes its
   * tracking of observable fields.
   */
  public ItemTogetherSubRideForDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView headIcon, ConstraintLayout arriveLayout,
      ConstraintLayout callLayout, ConstraintLayout cancelLayout, View endPoiView,
      View startPoiView, ImageView arriveIcon, ImageView callIcon, ImageView cancelIcon,
      Space spaceView, TextView arriveText, TextView callText, TextView cancelText, TextView endText,
      TextView nickNameText, TextView rideStatusText, TextView startText, View backgroundView,
      View contentView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headIcon = headIcon;
    this.arriveLayout = arriveLayout;
    this.callLayout = callLayout;
    this.cancelLayout = cancelLayout;
    this.endPoiView = endPoiView;
    this.startPoiView = startPoiView;
    this.arriveIcon = arriveIcon;
    this.callIcon = callIcon;
    this.cancelIcon = cancelIcon;
    this.spaceView = spaceView;
    this.arriveText = arriveText;
    this.callText = callText;
    this.cancelText = cancelText;
    this.endText = endText;
    this.nickNameText = nickNameText;
    this.rideStatusText = rideStatusText;
    this.startText = startText;
    this.backgroundView = backgroundView;
    this.contentView = contentView;
    this.dividerView = dividerView;
  }

  /**
   * Fills in the default DataBindingComponent from DataBindingUtil and delegates to the
   * four-argument overload. When a parent root is given with attachToRoot false, the inflater
   * takes layout parameters from the parent without adding the view to it.
   */
  @NonNull
  public static ItemTogetherSubRideForDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates by layout resource id through inflateInternal, which creates the views and then the
   * concrete binding for them; the component object is passed through unchanged.
   */
  @Deprecated
  @NonNull
  public static ItemTogetherSubRideForDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTogetherSubRideForDetailBinding>inflateInternal(inflater, R.layout.item_together_sub_ride_for_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as a null root and attachToRoot false in the overload below.
   */
  @NonNull
  public static ItemTogetherSubRideForDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTogetherSubRideForDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTogetherSubRideForDetailBinding>inflateInternal(inflater, R.layout.item_together_sub_ride_for_detail, null, false, component);
  }

  /**
   * Wraps a view that already exists, using the default component instead of an explicit one.
   */
  public static ItemTogetherSubRideForDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_together_sub_ride_for_detail, the layout id
   * passed to ViewDataBinding.bind.
   */
  @Deprecated
  public static ItemTogetherSubRideForDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTogetherSubRideForDetailBinding)bind(component, view, R.layout.item_together_sub_ride_for_detail);
  }
}
