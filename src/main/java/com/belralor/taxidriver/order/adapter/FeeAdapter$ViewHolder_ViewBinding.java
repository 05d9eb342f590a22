/*
 * Connects FeeAdapter.ViewHolder to its row view. The constructor fills tvDes and tvPrice from the
 * tv_des and tv_price ids and fails if either is missing or not a TextView, and unbind clears them
 * again.
 */
package com.belralor.taxidriver.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;

public class FeeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FeeAdapter.ViewHolder viewHolder;

  @UiThread
  public FeeAdapter$ViewHolder_ViewBinding(FeeAdapter.ViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;

    viewHolder.tvDes = Utils.findRequiredViewAsType(view, R.id.tv_des, "field 'tvDes'", TextView.class);
    viewHolder.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeAdapter.ViewHolder viewHolder = this.viewHolder;
    // A second unbind throws, because the first call nulls the holder reference before clearing
    // its fields.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.tvDes = null;
    viewHolder.tvPrice = null;
  }
}
