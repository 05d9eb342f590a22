/*
 * Holds eighteen view references from dialog_monitor_order: three ConstraintLayout groups, a
 * FrameLayout, an ImageView, a Lottie animation view, custom content, cancel and HideTextView
 * views, a plain View and plain text views. Callers get an instance either by inflating the layout
 * through the static factories or by binding a view that already holds it; both paths go through
 * the androidx data binding base class, which supplies the concrete subclass. The constructor sets
 * the references once, and they never change afterwards.
 */
package com.belralor.taxidriver.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.fragment.MonitorOrderCancelView;
import com.belralor.taxidriver.home.fragment.MonitorOrderContentView;
import com.belralor.taxidriver.home.widget.HideTextView;

public abstract class MonitorOrderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout halfScreenLayout;

  @NonNull
  public final ConstraintLayout halfScreenBgLayout;

  @NonNull
  public final ConstraintLayout normalLayout;

  @NonNull
  public final FrameLayout timeLayout;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView halfScreenCloseImage;

  @NonNull
  public final LottieAnimationView timeAnimation;

  @NonNull
  public final MonitorOrderCancelView orderCancelView;

  @NonNull
  public final MonitorOrderContentView orderContentView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final HideTextView bidOrderText;

  @NonNull
  public final HideTextView halfScreenBidText;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView orderTitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * The subclass must pass the arguments in exactly this order; many of them share the type
   * TextView or ConstraintLayout, so a swapped pair would still compile but would put views in the
   * wrong fields.
   */
  public MonitorOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout halfScreenLayout, ConstraintLayout halfScreenBgLayout,
      ConstraintLayout normalLayout, FrameLayout timeLayout, TextView closeButton,
      ImageView halfScreenCloseImage, LottieAnimationView timeAnimation,
      MonitorOrderCancelView orderCancelView, MonitorOrderContentView orderContentView,
      TextView backText, HideTextView bidOrderText, HideTextView halfScreenBidText,
      TextView destinationText, TextView distanceText, TextView orderTitleText,
      TextView timeText, TextView titleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.halfScreenLayout = halfScreenLayout;
    this.halfScreenBgLayout = halfScreenBgLayout;
    this.normalLayout = normalLayout;
    this.timeLayout = timeLayout;
    this.closeButton = closeButton;
    this.halfScreenCloseImage = halfScreenCloseImage;
    this.timeAnimation = timeAnimation;
    this.orderCancelView = orderCancelView;
    this.orderContentView = orderContentView;
    this.backText = backText;
    this.bidOrderText = bidOrderText;
    this.halfScreenBidText = halfScreenBidText;
    this.destinationText = destinationText;
    this.distanceText = distanceText;
    this.orderTitleText = orderTitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static MonitorOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; with attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonitorOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_monitor_order and returns its binding cast to this type, with the caller's
    // choice of component.
    return ViewDataBinding.<MonitorOrderLayoutBinding>inflateInternal(inflater, R.layout.dialog_monitor_order, root, attachToRoot, component);
  }

  @NonNull
  public static MonitorOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonitorOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached and without parent layout
    // parameters.
    return ViewDataBinding.<MonitorOrderLayoutBinding>inflateInternal(inflater, R.layout.dialog_monitor_order, null, false, component);
  }

  public static MonitorOrderLayoutBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view that already holds this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonitorOrderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class lookup for dialog_monitor_order to this type.
    return (MonitorOrderLayoutBinding)bind(component, view, R.layout.dialog_monitor_order);
  }
}
