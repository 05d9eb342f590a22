/*
 * Fills the activity's three bound view fields by looking up their ids under a root view, and
 * nulls them again on unbind. A view that is missing or has the wrong type fails at bind time, and
 * the error names the quoted field.
 */
package com.belralor.taxidriver.verify.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.widget.EditInputLayout;

public class AddCompanyActivity_ViewBinding implements Unbinder {
  public AddCompanyActivity target;

  @UiThread
  public AddCompanyActivity_ViewBinding(AddCompanyActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompanyActivity_ViewBinding(AddCompanyActivity target, View source) {
    this.target = target;

    target.commonToolBar = Utils.findRequiredViewAsType(source, R.id.add_company_titlebar, "field 'commonToolBar'", CommonToolBar.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
    target.editInputLayout = Utils.findRequiredViewAsType(source, R.id.edit_comapny, "field 'editInputLayout'", EditInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCompanyActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolBar = null;
    target.commit = null;
    target.editInputLayout = null;
  }
}
