/*
 * Holds direct references to the eight id-bearing views of the activity_check_bank_card layout. It
 * also offers static factories that either inflate that layout or wrap an already inflated root.
 * Every factory ends in ViewDataBinding.inflateInternal or the base bind with this layout id, and
 * the shorter overloads only fill in DataBindingUtil's default component. The view fields are
 * final and assigned once in the constructor, so callers reach views through them instead of
 * looking them up.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;

public abstract class ActivityCheckBankCardBinding extends ViewDataBinding {

  @NonNull public final CommonToolBar ctb;

  @NonNull public final EditText etVerifyCode;

  @NonNull public final TextView tvCanNotObtain;

  @NonNull public final TextView tvConfirm;

  @NonNull public final TextView tvObtainVerifyCode;

  @NonNull public final TextView tvTips;

  @NonNull public final TextView tvTitle;

  @NonNull public final View viewSplitLine;

  public ActivityCheckBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolBar ctb, EditText etVerifyCode, TextView tvCanNotObtain, TextView tvConfirm,
      TextView tvObtainVerifyCode, TextView tvTips, TextView tvTitle, View viewSplitLine) {
    // The base class has to record the root and the number of observed local fields before the
    // view references are stored; the Impl passes zero because this layout watches nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctb = ctb;
    this.etVerifyCode = etVerifyCode;
    this.tvCanNotObtain = tvCanNotObtain;
    this.tvConfirm = tvConfirm;
    this.tvObtainVerifyCode = tvObtainVerifyCode;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewSplitLine = viewSplitLine;
  }

  @NonNull
  public static ActivityCheckBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false by delegating to the overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding is for the layout's own root, not for the parent, even when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast-free generic call depends on the layout id mapping to this binding class; passing a
    // different layout id would return a mismatched type.
    return ViewDataBinding.<ActivityCheckBankCardBinding>inflateInternal(inflater, R.layout.activity_check_bank_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCheckBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckBankCardBinding>inflateInternal(inflater, R.layout.activity_check_bank_card, null, false, component);
  }

  public static ActivityCheckBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckBankCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an activity_check_bank_card hierarchy, or the cast on the base
    // bind's result fails.
    return (ActivityCheckBankCardBinding)bind(component, view, R.layout.activity_check_bank_card);
  }
}
