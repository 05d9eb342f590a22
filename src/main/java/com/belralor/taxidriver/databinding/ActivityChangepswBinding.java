/*
 * Declares the typed binding for the activity_changepsw layout. It holds seven views (two
 * EditTexts with their clear ImageViews, a Button, and a title ImageView and TextView) and a
 * nullable ChangePswActivity variable. The subclass supplies the views in constructor order and
 * implements setActivity. Static inflate and bind methods create a binding for a new or existing
 * view tree, with the non-deprecated overloads passing the default component.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public abstract class ActivityChangepswBinding extends ViewDataBinding {

  @Nullable
  @Bindable
  public com.belralor.taxidriver.setting.activity.ChangePswActivity mActivity;
  @NonNull
  public final android.widget.Button changePsdBtn;
  @NonNull
  public final android.widget.ImageView clearbutton;
  @NonNull
  public final android.widget.ImageView clearbutton1;
  @NonNull
  public final android.widget.EditText firstPsdEdit;
  @NonNull
  public final android.widget.EditText psdEdit;
  @NonNull
  public final android.widget.ImageView titleBack;
  @NonNull
  public final android.widget.TextView titleName;

  public ActivityChangepswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button changePsdBtn, android.widget.ImageView clearbutton,
      android.widget.ImageView clearbutton1, android.widget.EditText firstPsdEdit,
      android.widget.EditText psdEdit, android.widget.ImageView titleBack,
      android.widget.TextView titleName) {
    // Views are stored in the order the subclass passes them. The two EditTexts and three
    // ImageViews share types, so a swapped argument would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.changePsdBtn = changePsdBtn;
    this.clearbutton = clearbutton;
    this.clearbutton1 = clearbutton1;
    this.firstPsdEdit = firstPsdEdit;
    this.psdEdit = psdEdit;
    this.titleBack = titleBack;
    this.titleName = titleName;
  }

  @Nullable
  public com.belralor.taxidriver.setting.activity.ChangePswActivity getActivity() {
    return mActivity;
  }

  /**
   * Implemented by the subclass.
   */
  public abstract void setActivity(
      @Nullable com.belralor.taxidriver.setting.activity.ChangePswActivity Activity);

  @NonNull
  public static ActivityChangepswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangepswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_changepsw into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityChangepswBinding>inflateInternal(inflater, R.layout.activity_changepsw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangepswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangepswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityChangepswBinding>inflateInternal(inflater, R.layout.activity_changepsw, null, false, component);
  }

  public static ActivityChangepswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangepswBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_changepsw rather than inflating a new one.
    return (ActivityChangepswBinding)bind(component, view, R.layout.activity_changepsw);
  }
}
