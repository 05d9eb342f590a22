/*
 * Butter Knife binding for OrderSingleItemView. It finds the title text and the radio button by id
 * and stores them in the view's public fields. unbind() nulls them once, and a second call throws.
 */
package com.belralor.taxidriver.home.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;

public class OrderSingleItemView_ViewBinding implements Unbinder {
  public OrderSingleItemView target;

  @UiThread
  public OrderSingleItemView_ViewBinding(OrderSingleItemView target) {
    // Used when the view is both the binding target and the hierarchy searched for its children.
    this(target, target);
  }

  @UiThread
  public OrderSingleItemView_ViewBinding(OrderSingleItemView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitle'", TextView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSingleItemView target = this.target;
    // target is cleared just below, so a repeat unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rb = null;
  }
}
