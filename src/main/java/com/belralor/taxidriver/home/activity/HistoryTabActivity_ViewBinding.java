/*
 * Points HistoryTabActivity's tab strip and pager fields at their views in the layout, and sets
 * those fields back to null on unbind.
 */
package com.belralor.taxidriver.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.SlidingTabLayout;

public class HistoryTabActivity_ViewBinding implements Unbinder {
  public HistoryTabActivity target;

  @UiThread
  public HistoryTabActivity_ViewBinding(HistoryTabActivity target) {
    // With only the activity given, the search starts at the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryTabActivity_ViewBinding(HistoryTabActivity target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_order_history, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTabActivity target = this.target;
    // The first call clears target, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
