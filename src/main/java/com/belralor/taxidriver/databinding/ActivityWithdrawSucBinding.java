/*
 * Abstract binding for the activity_withdraw_suc layout. It holds the included title bar binding
 * and a bindable WithdrawSucActivity. The constructor registers the title bar as a contained
 * binding of this one. Subclasses provide setActivity, and every static inflate and bind overload
 * targets the same layout.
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
import com.belralor.taxidriver.account.activity.WithdrawSucActivity;
import com.belralor.taxidriver.widget.TitleBarBinding;

public abstract class ActivityWithdrawSucBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Written by the subclass in setActivity, which also marks it dirty; executeBindings reads its
   * tips from here.
   */
  @Bindable
  public WithdrawSucActivity mActivity;

  public ActivityWithdrawSucBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Must run after the field is assigned, because it registers the title bar binding as a child
    // of this binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setActivity(@Nullable WithdrawSucActivity activity);

  @Nullable
  public WithdrawSucActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityWithdrawSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters.
    return ViewDataBinding.<ActivityWithdrawSucBinding>inflateInternal(inflater, R.layout.activity_withdraw_suc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ActivityWithdrawSucBinding>inflateInternal(inflater, R.layout.activity_withdraw_suc, null, false, component);
  }

  public static ActivityWithdrawSucBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawSucBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_withdraw_suc.
    return (ActivityWithdrawSucBinding)bind(component, view, R.layout.activity_withdraw_suc);
  }
}
