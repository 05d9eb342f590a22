/*
 * Declares the typed binding for the activity_change_phone layout, exposing sixteen views as final
 * fields plus a nullable ChangePhoneActivity variable. The subclass constructor looks each view up
 * and passes them in the order of this constructor's parameter list, and each one is copied into
 * the matching field. Static inflate overloads build a new view tree and binding for the layout,
 * while bind wraps a tree that already exists. The overloads without a component use the default
 * one.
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

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {

  @Nullable
  @Bindable
  public com.belralor.taxidriver.setting.activity.ChangePhoneActivity mActivity;
  @NonNull
  public final com.belralor.taxidriver.setting.widget.LoadingButton loginButton;
  @NonNull
  public final android.widget.TextView cannotReceiveText;
  @NonNull
  public final android.widget.ImageView clearButton;
  @NonNull
  public final android.widget.ImageView codeClearButton;
  @NonNull
  public final android.widget.EditText codeEdit;
  @NonNull
  public final com.belralor.taxidriver.app.base.CommonToolBar ctb;
  @NonNull
  public final android.widget.LinearLayout dialogLayout;
  @NonNull
  public final com.belralor.taxidriver.widget.GlobalBottomNavigationBar globalBottomNavigationBar;
  @NonNull
  public final android.widget.ImageView ivTopBg;
  @NonNull
  public final android.widget.TextView lastPhoneTv;
  @NonNull
  public final android.widget.ImageView lineCode;
  @NonNull
  public final android.widget.ImageView lineNumber;
  @NonNull
  public final android.widget.EditText phoneEdit;
  /**
   * The root of the layout. The subclass fills it from slot 0 instead of keeping a separate root
   * field.
   */
  @NonNull
  public final android.widget.RelativeLayout rootLayout;
  @NonNull
  public final android.widget.TextView sendcode;
  @NonNull
  public final android.view.View statusBarPlaceHolder;

  public ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.belralor.taxidriver.setting.widget.LoadingButton loginButton,
      android.widget.TextView cannotReceiveText, android.widget.ImageView clearButton,
      android.widget.ImageView codeClearButton, android.widget.EditText codeEdit,
      com.belralor.taxidriver.app.base.CommonToolBar ctb, android.widget.LinearLayout dialogLayout,
      com.belralor.taxidriver.widget.GlobalBottomNavigationBar globalBottomNavigationBar,
      android.widget.ImageView ivTopBg, android.widget.TextView lastPhoneTv,
      android.widget.ImageView lineCode, android.widget.ImageView lineNumber,
      android.widget.EditText phoneEdit, android.widget.RelativeLayout rootLayout,
      android.widget.TextView sendcode, android.view.View statusBarPlaceHolder) {
    // Views are matched purely by position. Several parameters share a type (ImageView, TextView,
    // EditText), so a swapped argument in the subclass would still compile but fill the wrong
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.cannotReceiveText = cannotReceiveText;
    this.clearButton = clearButton;
    this.codeClearButton = codeClearButton;
    this.codeEdit = codeEdit;
    this.ctb = ctb;
    this.dialogLayout = dialogLayout;
    this.globalBottomNavigationBar = globalBottomNavigationBar;
    this.ivTopBg = ivTopBg;
    this.lastPhoneTv = lastPhoneTv;
    this.lineCode = lineCode;
    this.lineNumber = lineNumber;
    this.phoneEdit = phoneEdit;
    this.rootLayout = rootLayout;
    this.sendcode = sendcode;
    this.statusBarPlaceHolder = statusBarPlaceHolder;
  }

  @Nullable
  public com.belralor.taxidriver.setting.activity.ChangePhoneActivity getActivity() {
    return mActivity;
  }

  /**
   * Implemented by the subclass, whose version only stores the value.
   */
  public abstract void setActivity(
      @Nullable com.belralor.taxidriver.setting.activity.ChangePhoneActivity Activity);

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_change_phone under root, attaching only when attachToRoot
    // is true, and returns its binding.
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attachment, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
  }

  public static ActivityChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_change_phone instead of inflating a new one.
    return (ActivityChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
  }
}
