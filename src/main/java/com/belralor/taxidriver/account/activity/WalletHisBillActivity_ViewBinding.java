/*
 * Binds WalletHisBillActivity's annotated view fields by looking up each id in a root view,
 * casting it to the field's type and assigning it, then clears those fields on unbind.
 */
package com.belralor.taxidriver.account.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;
import com.belralor.taxidriver.widget.LoadFailedView;
import com.belralor.taxidriver.widget.NoDataLayout;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;

public class WalletHisBillActivity_ViewBinding implements Unbinder {
  public WalletHisBillActivity target;

  @UiThread
  public WalletHisBillActivity_ViewBinding(WalletHisBillActivity target) {
    // For an activity, the window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletHisBillActivity_ViewBinding(WalletHisBillActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has the wrong type, and the quoted field
    // name is used in that error message.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.loadFailedView = Utils.findRequiredViewAsType(source, R.id.income_load_fail, "field 'loadFailedView'", LoadFailedView.class);
    target.balanceRv = Utils.findRequiredViewAsType(source, R.id.income_rv, "field 'balanceRv'", PullLoadMoreRecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", NoDataLayout.class);
    target.globalBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.globalBottomNavigationBar, "field 'globalBottomNavigationBar'", GlobalBottomNavigationBar.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletHisBillActivity target = this.target;
    // Because target is cleared below, a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.tvMonth = null;
    target.tvType = null;
    target.loadFailedView = null;
    target.balanceRv = null;
    target.noDataLayout = null;
    target.globalBottomNavigationBar = null;
    target.imgBg = null;
  }
}
