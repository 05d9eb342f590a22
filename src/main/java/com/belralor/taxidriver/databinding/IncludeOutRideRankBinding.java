/*
 * Holds typed references to the eight views of the include_out_ride_rank layout, three of them
 * ElasticRadioButton instances plus a RadioGroup, and provides static factories to inflate that
 * layout or wrap an existing view. Inflate calls reach inflateInternal with this layout id and
 * bind casts the base class bind result, each defaulting to DataBindingUtil.getDefaultComponent().
 * IncludeOutRideRankBindingImpl supplies the views through the constructor.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.order.widget.ElasticRadioButton;

public abstract class IncludeOutRideRankBinding extends ViewDataBinding {
  @NonNull
  public final ElasticRadioButton badButton;

  @NonNull
  public final ElasticRadioButton ordinaryButton;

  @NonNull
  public final ElasticRadioButton perfectButton;

  @NonNull
  public final RadioGroup rankGroup;

  @NonNull
  public final TextView rankLabel;

  @NonNull
  public final TextView rankTitle;

  @NonNull
  public final View clickRegion;

  @NonNull
  public final View bgRank;

  /**
   * The subclass passes eight casted array slots in exactly this order, so a changed parameter
   * list must be mirrored there or views land in the wrong fields.
   */
  public IncludeOutRideRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElasticRadioButton badButton, ElasticRadioButton ordinaryButton,
      ElasticRadioButton perfectButton, RadioGroup rankGroup, TextView rankLabel, TextView rankTitle,
      View clickRegion, View bgRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badButton = badButton;
    this.ordinaryButton = ordinaryButton;
    this.perfectButton = perfectButton;
    this.rankGroup = rankGroup;
    this.rankLabel = rankLabel;
    this.rankTitle = rankTitle;
    this.clickRegion = clickRegion;
    this.bgRank = bgRank;
  }

  @NonNull
  public static IncludeOutRideRankBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as inflateWithParentAndComponent with the default component.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeOutRideRankBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent false, parent only supplies layout parameters for the root.
    return ViewDataBinding.<IncludeOutRideRankBinding>inflateInternal(inflater, R.layout.include_out_ride_rank, parent, attachToParent, component);
  }

  @NonNull
  public static IncludeOutRideRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeOutRideRankBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment mean the root gets no parent layout parameters.
    return ViewDataBinding.<IncludeOutRideRankBinding>inflateInternal(inflater, R.layout.include_out_ride_rank, null, false, component);
  }

  public static IncludeOutRideRankBinding bind(@NonNull View view) {
    // Wraps a view already inflated from include_out_ride_rank; the cast assumes the returned
    // binding matches this type.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOutRideRankBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (IncludeOutRideRankBinding)bind(component, view, R.layout.include_out_ride_rank);
  }
}
