/*
 * Binds the emergency-card activity's seven annotated view fields by id. The two-argument
 * constructor looks up each view in a source view and assigns it to the target, and unbind clears
 * them all. The one-argument constructor uses the window's decor view as the source.
 */
package com.belralor.taxidriver.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.widget.EditInputLayout;

import butterknife.internal.Utils;

public class EditEmergencyCardActivity_ViewBinding implements Unbinder {
  public EditEmergencyCardActivity target;

  @UiThread
  public EditEmergencyCardActivity_ViewBinding(EditEmergencyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditEmergencyCardActivity_ViewBinding(EditEmergencyCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts the view to the given class; the quoted
    // field name is used in its failure message.
    target.etAllergicHistory = Utils.findRequiredViewAsType(source, R.id.et_allergic_history, "field 'etAllergicHistory'", EditInputLayout.class);
    target.etMedicalStatusRecords = Utils.findRequiredViewAsType(source, R.id.et_medical_status_records, "field 'etMedicalStatusRecords'", EditInputLayout.class);
    target.editCardTitleBar = Utils.findRequiredViewAsType(source, R.id.edit_card_titleBar, "field 'editCardTitleBar'", CommonToolBar.class);
    target.tvBloodType = Utils.findRequiredViewAsType(source, R.id.tv_blood_type, "field 'tvBloodType'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditEmergencyCardActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which marks this binding as spent.
    this.target = null;

    target.etAllergicHistory = null;
    target.etMedicalStatusRecords = null;
    target.editCardTitleBar = null;
    target.tvBloodType = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvSave = null;
  }
}
