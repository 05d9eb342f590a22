/*
 * Binds five views of MapAndNavActivity by id: the two navigation rows, their check icons and the
 * back icon. It nulls them again on unbind, following ButterKnife's Unbinder pattern. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set.
 */
package com.belralor.taxidriver.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;

public class MapAndNavActivity_ViewBinding implements Unbinder {
  public MapAndNavActivity target;

  @UiThread
  public MapAndNavActivity_ViewBinding(MapAndNavActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapAndNavActivity_ViewBinding(MapAndNavActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // keep all five ids.
    target.baiduNav = Utils.findRequiredViewAsType(source, R.id.baidu_nav, "field 'baiduNav'", RelativeLayout.class);
    target.gaodeNav = Utils.findRequiredViewAsType(source, R.id.gaode_nav, "field 'gaodeNav'", RelativeLayout.class);
    target.baiduCheckIcon = Utils.findRequiredViewAsType(source, R.id.baidu_check_icon, "field 'baiduCheckIcon'", ImageView.class);
    target.gaodeCheckIcon = Utils.findRequiredViewAsType(source, R.id.gaode_check_icon, "field 'gaodeCheckIcon'", ImageView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.go_back, "field 'goBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapAndNavActivity target = this.target;
    // Clearing target on the first call makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's click listeners and updateCheckIcons must not touch the
    // fields.
    target.baiduNav = null;
    target.gaodeNav = null;
    target.baiduCheckIcon = null;
    target.gaodeCheckIcon = null;
    target.goBack = null;
  }
}
