/*
 * Looks up the content text and confirm button of a ServiceFeeDialog by id and stores them in its
 * public fields; unbind nulls them again and may run only once.
 */
package com.belralor.taxidriver.home.activity.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;

public class ServiceFeeDialog_ViewBinding implements Unbinder {
    public ServiceFeeDialog target;

    @UiThread
    public ServiceFeeDialog_ViewBinding(ServiceFeeDialog dialog) {
        // Searches the dialog window's decor view, so the content must be set before this
        // constructor runs.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public ServiceFeeDialog_ViewBinding(ServiceFeeDialog target, View source) {
        this.target = target;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceFeeDialog target = this.target;
        // A null target means unbind already ran, so a repeat call fails instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvContent = null;
        target.btnConfirm = null;
    }
}
