/*
 * Binds the seven views of AuthenticationActivity by id from a source view and clears them in
 * unbind. The one-argument constructor uses the window's decor view as the source.
 */
package com.belralor.taxidriver.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.setting.widget.LoadingButton;

import butterknife.internal.Utils;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  public AuthenticationActivity activity;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.activity = target;

    // Each lookup throws when the id is absent or the view is not of the given class; the quoted
    // field name goes into the error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'tvIdNum'", EditText.class);
    target.authIdCommit = Utils.findRequiredViewAsType(source, R.id.auth_id_commit, "field 'authIdCommit'", LoadingButton.class);
    target.imgClearName = Utils.findRequiredViewAsType(source, R.id.img_clear_name, "field 'imgClearName'", ImageView.class);
    target.imgClearIdNum = Utils.findRequiredViewAsType(source, R.id.img_clear_id_num, "field 'imgClearIdNum'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.activity;
    // A second unbind finds activity already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the fields drops the activity's references to its views.
    target.imgBack = null;
    target.tvName = null;
    target.tvIdNum = null;
    target.authIdCommit = null;
    target.imgClearName = null;
    target.imgClearIdNum = null;
    target.rootLayout = null;
  }
}
