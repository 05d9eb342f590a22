/*
 * Binds WalletActivity's view fields: the constructor looks up each id in the source view and
 * assigns the result, and unbind later sets the same 22 fields to null.
 * Utils.findRequiredViewAsType throws when an id is missing or has another type, so the layout
 * must contain every bound view. A binding can be unbound only once; a second call throws because
 * target has already been cleared.
 */
package com.belralor.taxidriver.account.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;
import com.belralor.taxidriver.widget.LoadFailedView;
import com.google.android.material.appbar.AppBarLayout;

public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are bound; unbind sets it to null, which marks the bindings as
     * cleared.
     */
    public WalletActivity target;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // Searches the activity window's whole decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target, View source) {
        this.target = target;

        // Each lookup passes the quoted field description so that a missing or wrongly typed view
        // produces a readable error message.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'tvMoney'", TextView.class);
        target.tvTiXian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tvTiXian'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.btnTiXian = Utils.findRequiredViewAsType(source, R.id.tvWithdraw, "field 'btnTiXian'", TextView.class);
        target.tvEmptyBank = Utils.findRequiredViewAsType(source, R.id.tv_empty_bank, "field 'tvEmptyBank'", TextView.class);
        target.ll_no_bank = Utils.findRequiredViewAsType(source, R.id.ll_no_bank, "field 'll_no_bank'", LinearLayout.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
        target.llHasBank = Utils.findRequiredViewAsType(source, R.id.ll_has_bank, "field 'llHasBank'", LinearLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_wallet_item, "field 'llContainer'", LinearLayout.class);
        target.loadFailedView = Utils.findRequiredViewAsType(source, R.id.load_fail, "field 'loadFailedView'", LoadFailedView.class);
        target.viewHisLl = Utils.findRequiredViewAsType(source, R.id.view_all_tv, "field 'viewHisLl'", TextView.class);
        target.globalBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.globalBottomNavigationBar, "field 'globalBottomNavigationBar'", GlobalBottomNavigationBar.class);
        target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        // Fields declared as plain View use findRequiredView, which does no type cast.
        target.vTopView = Utils.findRequiredView(source, R.id.topView, "field 'vTopView'");
        target.tvWithDrawRule = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_rule, "field 'tvWithDrawRule'", TextView.class);
        target.abl_title = Utils.findRequiredViewAsType(source, R.id.abl_title, "field 'abl_title'", AppBarLayout.class);
        target.ctl_title = Utils.findRequiredView(source, R.id.ctl_title, "field 'ctl_title'");
        target.cl_den = Utils.findRequiredView(source, R.id.cl_den, "field 'cl_den'");
        target.cl_parent = Utils.findRequiredView(source, R.id.cl_parent, "field 'cl_parent'");
        target.tv_name = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletActivity target = this.target;
        // target is cleared before the fields, so any later unbind on this instance fails this
        // check at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null lets the activity's callbacks see that the views are released
        // through their null checks.
        target.tvMoney = null;
        target.tvTiXian = null;
        target.tvIncome = null;
        target.btnTiXian = null;
        target.tvEmptyBank = null;
        target.ll_no_bank = null;
        target.tvBankName = null;
        target.tvBankNumber = null;
        target.llHasBank = null;
        target.llContainer = null;
        target.loadFailedView = null;
        target.viewHisLl = null;
        target.globalBottomNavigationBar = null;
        target.rlCard = null;
        target.imgBg = null;
        target.vTopView = null;
        target.tvWithDrawRule = null;
        target.abl_title = null;
        target.ctl_title = null;
        target.cl_den = null;
        target.cl_parent = null;
        target.tv_name = null;
    }
}
