/*
 * Binds the five view fields of AddSafetyCintactsActivity to views found by resource id, and nulls
 * them again in unbind.
 */
package com.belralor.taxidriver.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;

public class AddSafetyCintactsActivity_ViewBinding implements Unbinder {
  public AddSafetyCintactsActivity target;

  @UiThread
  public AddSafetyCintactsActivity_ViewBinding(AddSafetyCintactsActivity target) {
    // The one-argument form searches the whole window through the decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSafetyCintactsActivity_ViewBinding(AddSafetyCintactsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name appears in that error message.
    target.addContactsTitleBar = Utils.findRequiredViewAsType(source, R.id.add_contacts_titleBar, "field 'addContactsTitleBar'", CommonToolBar.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.etContactDesc = Utils.findRequiredViewAsType(source, R.id.et_contact_detail_desc, "field 'etContactDesc'", EditText.class);
    target.tvSelectContact = Utils.findRequiredViewAsType(source, R.id.tv_select_contact, "field 'tvSelectContact'", TextView.class);
    target.tvConform = Utils.findRequiredViewAsType(source, R.id.tv_conform, "field 'tvConform'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSafetyCintactsActivity target = this.target;
    // A second unbind throws. target is cleared before the fields so the binding no longer holds
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addContactsTitleBar = null;
    target.etContactPhone = null;
    target.etContactDesc = null;
    target.tvSelectContact = null;
    target.tvConform = null;
  }
}
