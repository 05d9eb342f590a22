/*
 * Binds OrderNavFragment's map container field after inflation and clears it in unbind(), which
 * may be called only once and throws when called again.
 */
package com.belralor.taxidriver.order.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;

public class OrderNavFragment_ViewBinding implements Unbinder {
  public OrderNavFragment target;

  @UiThread
  public OrderNavFragment_ViewBinding(OrderNavFragment target, View source) {
    this.target = target;

    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.mapLayout, "field 'mapLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNavFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // OrderNavFragment removes the map's child views before calling unbind(), because this line
    // sets mapLayout to null.
    target.mapLayout = null;
  }
}
