/*
 * ButterKnife binder for OrderSafetyCenterDialog that looks up each bound view by id under a
 * source view and writes it into the dialog's fields. unbind reverses this by nulling those fields
 * and works once per binder.
 */
package com.belralor.taxidriver.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;

public final class OrderSafetyCenterDialog_ViewBinding implements Unbinder {
    public OrderSafetyCenterDialog target;

    @UiThread
    public OrderSafetyCenterDialog_ViewBinding(OrderSafetyCenterDialog target) {
        // Without an explicit source the window's decor view is searched, so the dialog's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSafetyCenterDialog_ViewBinding(OrderSafetyCenterDialog target, View source) {
        this.target = target;

        // findRequiredView throws when an id is missing, so the layout must contain all five ids;
        // tvMoreSafety is additionally checked to be a TextView.
        target.llPhoneProtect = Utils.findRequiredView(source, R.id.llPhoneProtect, "field 'llPhoneProtect'");
        target.llCallPolice = Utils.findRequiredView(source, R.id.ll_callpolice, "field 'llCallPolice'");
        target.llContacts = Utils.findRequiredView(source, R.id.ll_contacts, "field 'llContacts'");
        target.tvMoreSafety = Utils.findRequiredViewAsType(source, R.id.tv_more_safety, "field 'tvMoreSafety'", TextView.class);
        target.viewOutBound = Utils.findRequiredView(source, R.id.view_out_bound, "field 'viewOutBound'");
    }

    @Override
    public void unbind() {
        OrderSafetyCenterDialog target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llPhoneProtect = null;
        target.llCallPolice = null;
        target.llContacts = null;
        target.tvMoreSafety = null;
        target.viewOutBound = null;
    }
}
