/*
 * Holds typed references to the views of the home screen layout, plus the static entry points that
 * produce a binding for it. Callers either inflate activity_home through an inflate overload or
 * wrap a view that was already inflated with bind. Each path ends in a ViewDataBinding helper
 * keyed by the layout id, which builds the concrete subclass and hands its constructor the views
 * it found. The views are then read straight from the public final fields, which are set once in
 * the constructor. No binding variable is exposed, so the class only holds view references.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.view.MoveTextView;
import com.belralor.taxidriver.home.widget.RippleUpdateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract so that instances are built only through the concrete subclass chosen by layout id;
 * this class just stores what it is given.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * Marked non-null like every view field here, so the subclass must pass a view found in the
   * layout for each constructor slot.
   */
  @NonNull
  public final AppBarLayout ablTitle;

  @NonNull
  public final View androidStatus;

  @NonNull
  public final ConstraintLayout clMessageNumParent;

  @NonNull
  public final ConstraintLayout clMessageParent;

  @NonNull
  public final ConstraintLayout clStarLevelParent;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMessageBox;

  @NonNull
  public final Button ivMonitorSetting;

  @NonNull
  public final ImageView ivStarLevel;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMonitorStarted;

  @NonNull
  public final RippleUpdateView rippleView;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final MoveTextView tvMonitorStart;

  @NonNull
  public final TextView tvMonitorState;

  @NonNull
  public final TextView tvMonitorStop;

  @NonNull
  public final TextView tvWeatherInfo;

  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablTitle, View androidStatus, ConstraintLayout clMessageNumParent,
      ConstraintLayout clMessageParent, ConstraintLayout clStarLevelParent,
      CollapsingToolbarLayout ctlTitle, FrameLayout flContainer, ImageView ivAvatar,
      ImageView ivMessageBox, Button ivMonitorSetting, ImageView ivStarLevel, LinearLayout llBottom,
      LinearLayout llMonitorStarted, RippleUpdateView rippleView, TextView tvBenefit,
      TextView tvMessageNum, MoveTextView tvMonitorStart, TextView tvMonitorState,
      TextView tvMonitorStop, TextView tvWeatherInfo) {
    // The superclass records the component, root and observable field count first. The remaining
    // arguments are assigned purely by position, and many share a type, so a swapped pair in the
    // subclass call would compile and quietly wire the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.ablTitle = ablTitle;
    this.androidStatus = androidStatus;
    this.clMessageNumParent = clMessageNumParent;
    this.clMessageParent = clMessageParent;
    this.clStarLevelParent = clStarLevelParent;
    this.ctlTitle = ctlTitle;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.ivMessageBox = ivMessageBox;
    this.ivMonitorSetting = ivMonitorSetting;
    this.ivStarLevel = ivStarLevel;
    this.llBottom = llBottom;
    this.llMonitorStarted = llMonitorStarted;
    this.rippleView = rippleView;
    this.tvBenefit = tvBenefit;
    this.tvMessageNum = tvMessageNum;
    this.tvMonitorStart = tvMonitorStart;
    this.tvMonitorState = tvMonitorState;
    this.tvMonitorStop = tvMonitorStop;
    this.tvWeatherInfo = tvWeatherInfo;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the tree is added to root; with false,
    // root only supplies layout parameters. The result is the concrete binding, cast to this type.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is left detached and its root layout parameters are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // Nothing is inflated; the view must already come from activity_home.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binder for activity_home by layout id and casts what it returns.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
