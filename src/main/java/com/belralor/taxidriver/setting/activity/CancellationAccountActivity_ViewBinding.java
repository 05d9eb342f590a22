/*
 * Binds three views of CancellationAccountActivity by id into its fields and clears them again on
 * unbind, following ButterKnife's Unbinder pattern. The one-argument constructor searches the
 * window's decor view, so it must run after the activity's content is set.
 */
package com.belralor.taxidriver.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;

public class CancellationAccountActivity_ViewBinding implements Unbinder {
  public CancellationAccountActivity target;

  @UiThread
  public CancellationAccountActivity_ViewBinding(CancellationAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationAccountActivity_ViewBinding(CancellationAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonToolBar.class);
    target.btnCancelAction = Utils.findRequiredViewAsType(source, R.id.btn_cancel_action, "field 'btnCancelAction'", Button.class);
    target.curPhoneTv = Utils.findRequiredViewAsType(source, R.id.curPhoneTv, "field 'curPhoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationAccountActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btnCancelAction = null;
    target.curPhoneTv = null;
  }
}
