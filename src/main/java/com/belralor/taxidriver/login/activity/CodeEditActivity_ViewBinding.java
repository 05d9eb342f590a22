/*
 * Binds the activity's annotated view fields: each layout id is looked up under the decor view, or
 * under a given root, and assigned to the matching field of the target. The "Required" lookups
 * reject a view that is missing or has the wrong type. unbind clears every field and the target,
 * and calling it a second time throws IllegalStateException.
 */
package com.belralor.taxidriver.login.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.CodeEditText;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

public class CodeEditActivity_ViewBinding implements Unbinder {
  public CodeEditActivity target;

  @UiThread
  public CodeEditActivity_ViewBinding(CodeEditActivity target) {
    // With no root given, lookups run under the window's decor view, so setContentView must
    // already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeEditActivity_ViewBinding(CodeEditActivity target, View source) {
    this.target = target;

    target.sendToPhone = Utils.findRequiredViewAsType(source, R.id.tv_sendtophone, "field 'sendToPhone'", TextView.class);
    target.verifyCodeEditView = Utils.findRequiredViewAsType(source, R.id.etVerification, "field 'verifyCodeEditView'", CodeEditText.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'countdown'", TextView.class);
    target.cannotReceive = Utils.findRequiredViewAsType(source, R.id.cannotReceive, "field 'cannotReceive'", TextView.class);
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.tv_sendtophone_sub = Utils.findRequiredViewAsType(source, R.id.tv_sendtophone_sub, "field 'tv_sendtophone_sub'", TextView.class);
    target.globalBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.globalBottomNavigationBar, "field 'globalBottomNavigationBar'", GlobalBottomNavigationBar.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeEditActivity target = this.target;
    // The target set to null marks bindings as already cleared, which is what makes a second
    // unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendToPhone = null;
    target.verifyCodeEditView = null;
    target.countdown = null;
    target.cannotReceive = null;
    target.topView = null;
    target.tv_sendtophone_sub = null;
    target.globalBottomNavigationBar = null;
    target.rootLayout = null;
  }
}
