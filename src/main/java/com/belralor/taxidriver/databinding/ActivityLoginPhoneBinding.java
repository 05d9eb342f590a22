/*
 * Holds the views of the SMS phone login screen and one bindable variable, the activity, plus
 * static entry points that inflate activity_login_phone or wrap a view already inflated from it.
 * The constructor stores each view once in a public final field. The activity is written through
 * setActivity, which the concrete subclass implements, and read with getActivity. Every creation
 * path goes through the ViewDataBinding helpers keyed by the layout id, which build the concrete
 * subclass.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.login.activity.LoginWithPhoneActivity;
import com.belralor.taxidriver.setting.widget.LoadingButton;

/**
 * 手机短信登录界面的DataBinding类
 */
public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is set once in the constructor and never reassigned.
   */
  @NonNull
  public final CheckBox cbUserAgreement;

  @NonNull
  public final ImageView clearPhone;

  @NonNull
  public final View divider1;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView passwordLogin;

  @NonNull
  public final RelativeLayout phoneLayout;

  /**
   * The root of the inflated tree; the subclass passes bindings slot 0 here.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSmall;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed as the custom LoadingButton, so the subclass must find that class at this view's slot or
   * its cast throws.
   */
  @NonNull
  public final LoadingButton tvNext;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Written only through setActivity; null until that is called.
   */
  @Bindable
  public LoginWithPhoneActivity mActivity;

  public ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbUserAgreement, ImageView clearPhone, View divider1, EditText etPhone,
      TextView passwordLogin, RelativeLayout phoneLayout, ConstraintLayout rootLayout,
      TextView title, TextView titleSmall, View topView, TextView tvDesc, LoadingButton tvNext,
      TextView tvUserAgreement) {
    // The arguments are assigned by position, and several TextView parameters sit side by side, so
    // a swap in the subclass call would compile and wire the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbUserAgreement = cbUserAgreement;
    this.clearPhone = clearPhone;
    this.divider1 = divider1;
    this.etPhone = etPhone;
    this.passwordLogin = passwordLogin;
    this.phoneLayout = phoneLayout;
    this.rootLayout = rootLayout;
    this.title = title;
    this.titleSmall = titleSmall;
    this.topView = topView;
    this.tvDesc = tvDesc;
    this.tvNext = tvNext;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Implemented by the subclass, where setVariable routes the activity's variable id here.
   */
  public abstract void setActivity(@Nullable LoginWithPhoneActivity activity);

  @Nullable
  public LoginWithPhoneActivity getActivity() {
    // Returns the last value given to setActivity, or null.
    return mActivity;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component on DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules for root and attachToRoot, then returns the binding built for
    // activity_login_phone.
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, null, false, component);
  }

  public static ActivityLoginPhoneBinding bind(@NonNull View view) {
    // Nothing is inflated; the view must already come from activity_login_phone.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binder by layout id and casts the result.
    return (ActivityLoginPhoneBinding)bind(component, view, R.layout.activity_login_phone);
  }
}
