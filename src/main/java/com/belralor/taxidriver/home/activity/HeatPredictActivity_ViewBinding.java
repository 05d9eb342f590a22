/*
 * Connects HeatPredictActivity's three annotated view fields to views found under the window's
 * decor view, and clears them again on unbind.
 */
package com.belralor.taxidriver.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;

public class HeatPredictActivity_ViewBinding implements Unbinder {
  public HeatPredictActivity target;

  @UiThread
  public HeatPredictActivity_ViewBinding(HeatPredictActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeatPredictActivity_ViewBinding(HeatPredictActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, so a field is
    // never silently left pointing at the wrong view.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvPredictTime = Utils.findRequiredViewAsType(source, R.id.tv_predict_time, "field 'tvPredictTime'", TextView.class);
    target.imageOverView = Utils.findRequiredViewAsType(source, R.id.image_overView, "field 'imageOverView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeatPredictActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvPredictTime = null;
    target.imageOverView = null;
  }
}
