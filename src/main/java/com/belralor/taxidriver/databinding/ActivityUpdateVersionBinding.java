/*
 * Holds typed references to the eight views of the activity_update_version layout, among them two
 * buttons, a checkbox and a plain View, plus a nullable UpdateVersionActivity variable. It also
 * supplies static factories to inflate that layout or wrap a view already inflated from it. All
 * inflate overloads reach ViewDataBinding.inflateInternal with this layout id and both bind
 * overloads reach the library's bind, so the constructor sets the result's view fields before the
 * caller sees it.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.setting.activity.UpdateVersionActivity;

public abstract class ActivityUpdateVersionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final LinearLayout commonUpdateLayout;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final CheckBox updateCheckbox;

  /**
   * Typed as a plain View, so callers get no widget-specific methods and must cast if they need
   * one.
   */
  @NonNull
  public final View updateStatusBar;

  @NonNull
  public final TextView updateWifi;

  /**
   * Starts null and changes only through setActivity; getActivity returns whatever was last
   * stored.
   */
  @Bindable
  public UpdateVersionActivity activity;

  /**
   * Stores the views unchanged; _localFieldCount tells the base class how many observable fields
   * it must track.
   */
  public ActivityUpdateVersionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLeft, Button btnRight, LinearLayout commonUpdateLayout,
      ImageView ivBackground, TextView tvContent, CheckBox updateCheckbox, View updateStatusBar,
      TextView updateWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.commonUpdateLayout = commonUpdateLayout;
    this.ivBackground = ivBackground;
    this.tvContent = tvContent;
    this.updateCheckbox = updateCheckbox;
    this.updateStatusBar = updateStatusBar;
    this.updateWifi = updateWifi;
  }

  public abstract void setActivity(@Nullable UpdateVersionActivity activity);

  @Nullable
  public UpdateVersionActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_version, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, as the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_version, null, false, component);
  }

  public static ActivityUpdateVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateVersionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_update_version; the one-argument bind reaches
    // here with the default component.
    return (ActivityUpdateVersionBinding)bind(component, view, R.layout.activity_update_version);
  }
}
