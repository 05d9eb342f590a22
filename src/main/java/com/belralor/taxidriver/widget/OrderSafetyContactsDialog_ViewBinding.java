/*
 * ButterKnife binder for OrderSafetyContactsDialog: the constructor finds the five bound views by
 * id under a source view and stores them in the dialog's fields, and unbind clears them again.
 */
package com.belralor.taxidriver.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;

public final class OrderSafetyContactsDialog_ViewBinding implements Unbinder {
  public OrderSafetyContactsDialog target;

  @UiThread
  public OrderSafetyContactsDialog_ViewBinding(OrderSafetyContactsDialog target) {
    // Falls back to the window decor view, which holds the dialog's content once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSafetyContactsDialog_ViewBinding(OrderSafetyContactsDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing; typed lookups also fail when the view is not the
    // required TextView, RecyclerView or ImageView.
    target.tvContactMore = Utils.findRequiredViewAsType(source, R.id.tv_contact_more, "field 'tvContactMore'", TextView.class);
    target.addContact = Utils.findRequiredViewAsType(source, R.id.add_contact, "field 'addContact'", TextView.class);
    target.rvSeturityContact = Utils.findRequiredViewAsType(source, R.id.rv_security_contact, "field 'rvSeturityContact'", RecyclerView.class);
    target.viewOutBound = Utils.findRequiredView(source, R.id.view_out_bound, "field 'viewOutBound'");
    target.imgTopClose = Utils.findRequiredViewAsType(source, R.id.img_top_close, "field 'imgTopClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderSafetyContactsDialog target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same five fields the constructor filled are set back to null.
    target.tvContactMore = null;
    target.addContact = null;
    target.rvSeturityContact = null;
    target.viewOutBound = null;
    target.imgTopClose = null;
  }
}
