/*
 * Looks up the dialog's three TextViews by id, stores them in its fields and clears them again on
 * unbind.
 */
package com.belralor.taxidriver.home.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;

public class CustomDialogGrey_ViewBinding implements Unbinder {

    public CustomDialogGrey target;

    @UiThread
    public CustomDialogGrey_ViewBinding(CustomDialogGrey target) {
        // Uses the decor view of the dialog's window as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomDialogGrey_ViewBinding(CustomDialogGrey target, View view) {
        this.target = target;
        // findRequiredViewAsType fails with an error naming the field when the id is missing or
        // the view has another type.
        target.tvOK = Utils.findRequiredViewAsType(view, R.id.tv_ok, "field 'tvOK'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomDialogGrey target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvOK = null;
        target.tvCancel = null;
        target.tvContent = null;
    }
}
