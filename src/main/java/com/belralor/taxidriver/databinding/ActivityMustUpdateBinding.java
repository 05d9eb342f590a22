/*
 * Declares the binding for the must-update screen layout. It holds final references to the
 * layout's views, the included title bar's own binding, and one bindable MustUpdateActivity
 * variable. Every static inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_must_update, and every bind overload ends in ViewDataBinding.bind with the
 * same layout. Both paths return a subclass instance whose constructor fills these fields, and
 * storing the variable is left to that subclass through setActivity.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.setting.activity.MustUpdateActivity;
import com.belralor.taxidriver.widget.TitleBarBinding;

public abstract class ActivityMustUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button goBackButton;

  @NonNull
  public final LinearLayout mastUpdateLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public MustUpdateActivity mActivity;

  /**
   * Views arrive positionally and are stored once; the subclass must pass them in exactly this
   * order, because it casts each one from a fixed array slot before this call.
   */
  public ActivityMustUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button goBackButton, LinearLayout mastUpdateLayout, ProgressBar progressBar,
      TextView progressText, TitleBarBinding titleBar, TextView contentText, TextView sizeText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBackButton = goBackButton;
    this.mastUpdateLayout = mastUpdateLayout;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.titleBar = titleBar;
    // Registers the title bar binding as contained by this binding, so it is tied to this binding
    // rather than standing alone.
    setContainedBinding(this.titleBar);
    this.contentText = contentText;
    this.sizeText = sizeText;
    this.titleText = titleText;
  }

  public abstract void setActivity(@Nullable MustUpdateActivity activity);

  @Nullable
  public MustUpdateActivity getActivity() {
    // Returns whatever setActivity last stored, and null before any call.
    return mActivity;
  }

  @NonNull
  public static ActivityMustUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMustUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToParent is false, so the returned root is detached and the
    // caller must attach it.
    return ViewDataBinding.<ActivityMustUpdateBinding>inflateInternal(inflater, R.layout.activity_must_update, null, false, component);
  }

  @NonNull
  public static ActivityMustUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMustUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Uses the same layout as the two-argument form, but the root is added to parent when
    // attachToParent is true.
    return ViewDataBinding.<ActivityMustUpdateBinding>inflateInternal(inflater, R.layout.activity_must_update, parent, attachToParent, component);
  }

  public static ActivityMustUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMustUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMustUpdateBinding)bind(component, view, R.layout.activity_must_update);
  }
}
