/*
 * Butter Knife binding for the ride row holder. The constructor finds eight views by id in the
 * row's source view and assigns them to the holder fields that bindData later writes to. unbind()
 * nulls them all and throws if it is called again.
 */
package com.belralor.taxidriver.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;

public class TaxiRideItemEntityVH_ViewBinding implements Unbinder {
  public TaxiRideItemEntityVH target;

  @UiThread
  public TaxiRideItemEntityVH_ViewBinding(TaxiRideItemEntityVH target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has a different type, so the row
    // layout must contain all eight ids with these view types.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStartPoint = Utils.findRequiredViewAsType(source, R.id.tv_start_point, "field 'tvStartPoint'", TextView.class);
    target.tvEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_end_point, "field 'tvEndPoint'", TextView.class);
    target.tvNewMessage = Utils.findRequiredViewAsType(source, R.id.tv_new_message, "field 'tvNewMessage'", TextView.class);
    target.ivOrderType = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'ivOrderType'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiRideItemEntityVH target = this.target;
    // target is cleared just below, so a repeat call fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tvName = null;
    target.tvStartPoint = null;
    target.tvEndPoint = null;
    target.tvNewMessage = null;
    target.ivOrderType = null;
    target.tvStartTime = null;
    target.tvRemind = null;
  }
}
