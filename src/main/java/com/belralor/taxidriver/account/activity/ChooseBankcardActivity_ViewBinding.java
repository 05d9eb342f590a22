/*
 * Binds ChooseBankcardActivity's five view fields to views found by ID and clears them again. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor looks
 * up each ID under source. unbind nulls every field and may run only once per binding.
 */
package com.belralor.taxidriver.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.widget.BankEditText;

public class ChooseBankcardActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. Null afterwards marks the binding as cleared.
   */
  public ChooseBankcardActivity target;

  @UiThread
  public ChooseBankcardActivity_ViewBinding(ChooseBankcardActivity target) {
    // The decor view holds the content only after setContentView, so this must be built after the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBankcardActivity_ViewBinding(ChooseBankcardActivity target, View source) {
    this.target = target;

    // The quoted field description goes into the error raised when the ID is missing or the view
    // has another type.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    target.bankEt = Utils.findRequiredViewAsType(source, R.id.bank_et, "field 'bankEt'", BankEditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBankcardActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvCity = null;
    target.nameTV = null;
    target.bankEt = null;
    target.btnSave = null;
  }
}
