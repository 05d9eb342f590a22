/*
 * Connects OrderListActivity's @BindView fields to views in its layout and clears them again. The
 * two-argument constructor looks up each required view by id under the given root and assigns it,
 * cast to the field's type, to the activity. The one-argument form uses the window's decor view as
 * that root, so the content view must already be set. unbind nulls the same fields and may run
 * only once.
 */
package com.belralor.taxidriver.home.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;
import com.belralor.taxidriver.widget.NoDataLayout;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;

public final class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout must contain all ten views.
    target.ctb = Utils.findRequiredViewAsType(source, R.id.ctb, "field 'ctb'", CommonToolBar.class);
    target.flSortParent = Utils.findRequiredViewAsType(source, R.id.flSortParent, "field 'flSortParent'", FrameLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    target.clTipsParent = Utils.findRequiredViewAsType(source, R.id.clTipsParent, "field 'clTipsParent'", ViewGroup.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.ivTips, "field 'ivTips'", ImageView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tvTips2, "field 'tvTips2'", TextView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", NoDataLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullLoadMoreRecyclerView.class);
    target.globalBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.globalBottomNavigationBar, "field 'globalBottomNavigationBar'", GlobalBottomNavigationBar.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctb = null;
    target.flSortParent = null;
    target.tvSort = null;
    target.clTipsParent = null;
    target.ivTips = null;
    target.tvTips2 = null;
    target.layoutNoData = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.globalBottomNavigationBar = null;
  }
}
