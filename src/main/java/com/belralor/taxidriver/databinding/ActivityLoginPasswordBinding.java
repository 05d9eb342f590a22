/*
 * Holds the views of the password login screen and one bindable variable, the activity, plus
 * static entry points that inflate activity_login_password or wrap a view already inflated from
 * it. The constructor stores each view once in a public final field. The activity is written only
 * through setActivity, which the concrete subclass implements, and read back with getActivity.
 * Both inflate paths and bind go through the ViewDataBinding helpers keyed by the layout id, which
 * build the concrete subclass.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.login.activity.LoginWithPasswordActivity;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

/**
 * 密码登录界面的DataBinding类
 */
public abstract class ActivityLoginPasswordBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final CheckBox cbUserAgreement;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final GlobalBottomNavigationBar globalBottomNavigationBar;

  @NonNull
  public final ImageView imgbtnClearPassword;

  @NonNull
  public final ImageView imgbtnClearPhone;

  @NonNull
  public final ImageView imgbtnShowPassword;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * The root of the inflated tree; the subclass passes slot 0 of its bindings array here.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Written only through setActivity, so it stays null until that is called.
   */
  @Bindable
  public LoginWithPasswordActivity mActivity;

  public ActivityLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbUserAgreement, View divider1, View divider2, EditText edtPassword,
      EditText edtPhone, GlobalBottomNavigationBar globalBottomNavigationBar,
      ImageView imgbtnClearPassword, ImageView imgbtnClearPhone, ImageView imgbtnShowPassword,
      ImageView ivTopBg, ConstraintLayout rootLayout, TextView title, View topView,
      TextView tvUserAgreement) {
    // The arguments are assigned by position; several are plain View or ImageView, so a swapped
    // pair in the subclass call would compile and wire the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbUserAgreement = cbUserAgreement;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.globalBottomNavigationBar = globalBottomNavigationBar;
    this.imgbtnClearPassword = imgbtnClearPassword;
    this.imgbtnClearPhone = imgbtnClearPhone;
    this.imgbtnShowPassword = imgbtnShowPassword;
    this.ivTopBg = ivTopBg;
    this.rootLayout = rootLayout;
    this.title = title;
    this.topView = topView;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Implemented by the subclass, where setVariable routes the activity's variable id to this
   * method.
   */
  public abstract void setActivity(@Nullable LoginWithPasswordActivity activity);

  @Nullable
  public LoginWithPasswordActivity getActivity() {
    // Returns the value setActivity stored last, or null if it was never called.
    return mActivity;
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component on DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules for root and attachToRoot, then returns the binding built for
    // activity_login_password.
    return ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, null, false, component);
  }

  public static ActivityLoginPasswordBinding bind(@NonNull View view) {
    // Nothing is inflated; the view must already come from activity_login_password.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binder by layout id and casts the result.
    return (ActivityLoginPasswordBinding)bind(component, view, R.layout.activity_login_password);
  }
}
