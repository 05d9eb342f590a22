/*
 * Gives typed access to the activity_car_info_complain layout: an included title-bar binding,
 * three TextViews for the complaint type, content and submit, and a bindable DrawOutInfoEntity
 * variable. The constructor stores each view and registers the title bar as a nested binding. The
 * setter for the variable is abstract and left to a concrete subclass. The static inflate and bind
 * factories create the layout or attach to an existing one, and the overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
import com.belralor.taxidriver.entity.DrawOutInfoEntity;
import com.belralor.taxidriver.widget.TitleBarBinding;

public abstract class ActivityCarInfoComplainBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvComplainContentText;

  @NonNull
  public final TextView tvComplainSubmitText;

  @NonNull
  public final TextView tvComplainTypeText;

  @Bindable
  public DrawOutInfoEntity mDrawOutInfo;

  public ActivityCarInfoComplainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBarBinding titleBar, TextView tvComplainContentText,
      TextView tvComplainSubmitText, TextView tvComplainTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Registers the included binding so that rebinds, lifecycle changes and pending-binding checks
    // on this binding also reach the title bar. It must run after titleBar is assigned, because it
    // reads that field.
    setContainedBinding(this.titleBar);
    this.tvComplainContentText = tvComplainContentText;
    this.tvComplainSubmitText = tvComplainSubmitText;
    this.tvComplainTypeText = tvComplainTypeText;
  }

  @Nullable
  public DrawOutInfoEntity getDrawOutInfo() {
    return mDrawOutInfo;
  }

  /**
   * Abstract so that the concrete subclass can store the value and mark its dependent views for
   * rebinding.
   */
  public abstract void setDrawOutInfo(@Nullable DrawOutInfoEntity drawOutInfo);

  @NonNull
  public static ActivityCarInfoComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarInfoComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the inflated view joins
    // root immediately.
    return ViewDataBinding.<ActivityCarInfoComplainBinding>inflateInternal(inflater, R.layout.activity_car_info_complain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarInfoComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarInfoComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout_ attributes wait until the view is
    // added to a parent.
    return ViewDataBinding.<ActivityCarInfoComplainBinding>inflateInternal(inflater, R.layout.activity_car_info_complain, null, false, component);
  }

  public static ActivityCarInfoComplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarInfoComplainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_car_info_complain, since that layout id
    // picks the binding type.
    return (ActivityCarInfoComplainBinding)bind(component, view, R.layout.activity_car_info_complain);
  }
}
