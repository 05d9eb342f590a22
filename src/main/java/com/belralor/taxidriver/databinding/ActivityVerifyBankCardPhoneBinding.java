/*
 * Holds typed references to the seven views of the activity_verify_bank_card_phone layout: a
 * CommonToolBar, a VerifyCodeEditView and five TextViews. It also supplies static factories to
 * inflate that layout or bind a view already inflated from it. There is no bindable variable, so
 * callers work with these fields directly once any factory returns.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.login.VerifyCodeEditView;

public abstract class ActivityVerifyBankCardPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolBar commonToolBar;

  @NonNull
  public final VerifyCodeEditView etVerifyCode;

  @NonNull
  public final TextView tvCanNotObtain;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvObtainVerifyCode;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views the subclass located; because the fields are final, a binding always refers
   * to the same view objects.
   */
  public ActivityVerifyBankCardPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonToolBar commonToolBar, VerifyCodeEditView etVerifyCode,
      TextView tvCanNotObtain, TextView tvConfirm, TextView tvObtainVerifyCode, TextView tvTips,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolBar = commonToolBar;
    this.etVerifyCode = etVerifyCode;
    this.tvCanNotObtain = tvCanNotObtain;
    this.tvConfirm = tvConfirm;
    this.tvObtainVerifyCode = tvObtainVerifyCode;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityVerifyBankCardPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyBankCardPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_bank_card_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyBankCardPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, as the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyBankCardPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater builds no layout params for the root, so the caller must
    // attach the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_bank_card_phone, null, false, component);
  }

  public static ActivityVerifyBankCardPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyBankCardPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_verify_bank_card_phone; bind(view) reaches here
    // with the default component.
    return (ActivityVerifyBankCardPhoneBinding)bind(component, view, R.layout.activity_verify_bank_card_phone);
  }
}
