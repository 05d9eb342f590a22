/*
 * Looks up the six views of SafetyEmergencyCardActivity by id, assigns them to its public fields,
 * and nulls them again on unbind; the activity's ButterKnife.bind(this) call creates this binding.
 */
package com.belralor.taxidriver.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;

import butterknife.internal.Utils;

/**
 * 紧急呼叫卡片
 */
public class SafetyEmergencyCardActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. The constructor sets it and unbind clears it, and that null is what
     * detects a second unbind.
     */
    public SafetyEmergencyCardActivity target;

    @UiThread
    public SafetyEmergencyCardActivity_ViewBinding(SafetyEmergencyCardActivity target) {
        // Delegates with the window's decor view as the search root, so the content view must be
        // set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafetyEmergencyCardActivity_ViewBinding(SafetyEmergencyCardActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view has
        // another type. Note that tv_medical_status_records is stored in tvMedicalStatus.
        target.cardTitleBar = Utils.findRequiredViewAsType(source, R.id.card_titleBar, "field 'cardTitleBar'", CommonToolBar.class);
        target.tvBloodType = Utils.findRequiredViewAsType(source, R.id.tv_blood_type, "field 'tvBloodType'", TextView.class);
        target.tvAllergicHistory = Utils.findRequiredViewAsType(source, R.id.tv_allergic_history, "field 'tvAllergicHistory'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvMedicalStatus = Utils.findRequiredViewAsType(source, R.id.tv_medical_status_records, "field 'tvMedicalStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before clearing the field, so the views can still be nulled
        // on the captured activity.
        SafetyEmergencyCardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops all six view references, leaving the activity's fields null after unbind.
        target.cardTitleBar = null;
        target.tvBloodType = null;
        target.tvAllergicHistory = null;
        target.tvHeight = null;
        target.tvWeight = null;
        target.tvMedicalStatus = null;
    }
}
