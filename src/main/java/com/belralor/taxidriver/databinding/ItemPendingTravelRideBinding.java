/*
 * Abstract data-binding base for the item_pending_travel_ride layout. It exposes thirteen typed
 * view references: marker views, a barrier, an avatar, a start-point icon, a divider and several
 * text views. It also holds a bindable TaxiRideItemEntityViewHolder that supplies every displayed
 * value. The static inflate and bind factories resolve the layout id through ViewDataBinding. A
 * concrete subclass implements setViewHolder and turns the view holder's getters into text,
 * drawables and visibilities.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.TaxiRideItemEntityViewHolder;

public abstract class ItemPendingTravelRideBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView avatarView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final View endPoiMarker;

  @NonNull
  public final TextView startAddressText;

  @NonNull
  public final ImageView startPoiIcon;

  @NonNull
  public final View startPoiMarker;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView arrivalText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  /**
   * Set by the subclass's setViewHolder and returned as-is by getViewHolder, so it is null until a
   * view holder is assigned.
   */
  @Bindable
  public TaxiRideItemEntityViewHolder mViewHolder;

  /**
   * The parameter order here (barrier, markers, icon, avatar and then texts) is the order the
   * subclass uses to pass entries from its bindings array. Reordering parameters without matching
   * that call would assign the wrong views to these fields.
   */
  public ItemPendingTravelRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View endPoiMarker, View startPoiMarker, ImageView startPoiIcon,
      android.widget.ImageView avatarView, TextView startAddressText, TextView timeText,
      TextView statusText, TextView priceText, TextView titleText, TextView distanceText,
      TextView arrivalText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.endPoiMarker = endPoiMarker;
    this.startPoiMarker = startPoiMarker;
    this.startPoiIcon = startPoiIcon;
    this.avatarView = avatarView;
    this.startAddressText = startAddressText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.distanceText = distanceText;
    this.arrivalText = arrivalText;
    this.divider = divider;
  }

  public abstract void setViewHolder(@Nullable TaxiRideItemEntityViewHolder viewHolder);

  @Nullable
  public TaxiRideItemEntityViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemPendingTravelRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPendingTravelRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_pending_travel_ride into root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemPendingTravelRideBinding>inflateInternal(inflater, R.layout.item_pending_travel_ride, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPendingTravelRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPendingTravelRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<ItemPendingTravelRideBinding>inflateInternal(inflater, R.layout.item_pending_travel_ride, null, false, component);
  }

  public static ItemPendingTravelRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPendingTravelRideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from item_pending_travel_ride, because binding is
    // resolved by that layout id.
    return (ItemPendingTravelRideBinding)bind(component, view, R.layout.item_pending_travel_ride);
  }
}
