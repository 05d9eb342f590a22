/*
 * Binds the wallet screen layout to a WalletActivity and a WalletInfoResp. The wallet info
 * supplies the balance and the in-transit amount shown in four text views, and the activity's
 * withdrawClick receives taps on two withdraw views through one reusable listener object.
 * mapBindings fills an eighteen-slot array from the static tables, and the constructor copies the
 * slots into fields. Each setter raises its own dirty bit: 0x2 for the activity, 0x4 for the
 * wallet info, 0x8 for everything and 0x1 for the title bar. executeBindings tests masks built
 * from these bits, so changing one variable refreshes only the views that depend on it.
 * OnClickListenerImpl holds the activity reference that clicks are forwarded to.
 */
package com.belralor.taxidriver.databinding;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.activity.WalletActivity;
import com.belralor.taxidriver.entity.WalletInfoResp;
import com.belralor.taxidriver.widget.LoadFailedView;
import com.belralor.taxidriver.widget.TitleBarBinding;

public class ActivityWalletBinding extends androidx.databinding.ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root layout, slots 1 to 6 are the text views bound by expressions, slot 7
        // is the included title bar, and slots 8 to 17 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"layout_base_titlebar"}, new int[]{7}, new int[]{R.layout.layout_base_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wallet_cl, 8);
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.wallet_toolbar, 10);
        sViewsWithIds.put(R.id.expend_ll, 11);
        sViewsWithIds.put(R.id.wallet_part1, 12);
        sViewsWithIds.put(R.id.collapse_ll, 13);
        sViewsWithIds.put(R.id.wallet_tab, 14);
        sViewsWithIds.put(R.id.wallet_scrollview, 15);
        sViewsWithIds.put(R.id.wallet_pager, 16);
        sViewsWithIds.put(R.id.load_fail, 17);
    }

    // views
    public final AppBarLayout appbar;
    public final LinearLayout collapseLl;
    public final LinearLayout expendLl;
    public final LoadFailedView loadFail;
    /**
     * These five views are private because only executeBindings writes to them, through text or
     * click listeners.
     */
    private final TextView transferTv;
    private final TextView withdrawTv;
    private final TextView balanceTv;
    private final TextView transferingTv;
    private final TextView withdrawBtn;
    public final TextView walletBalance;
    public final CoordinatorLayout walletCl;
    public final LinearLayout walletLl;
    public final ViewPager walletPager;
    public final TextView walletPart1;
    public final NestedScrollView walletScrollview;
    public final TabLayout walletTab;
    public final TitleBarBinding walletTitlebar;
    public final Toolbar walletToolbar;
    // variables
    private WalletActivity mActivity;
    /**
     * Created on the first rebind with a non-null activity and reused afterwards; only the
     * activity it forwards to is swapped.
     */
    private OnClickListenerImpl mWithdrawClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    private WalletInfoResp mWalletinfo;

    public ActivityWalletBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which is the title bar that onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[9];
        this.collapseLl = (LinearLayout) bindings[13];
        this.expendLl = (LinearLayout) bindings[11];
        this.loadFail = (LoadFailedView) bindings[17];
        this.transferTv = (TextView) bindings[2];
        // Each view bound by an expression has its layout tag cleared once mapBindings has found
        // it.
        this.transferTv.setTag(null);
        this.withdrawTv = (TextView) bindings[3];
        this.withdrawTv.setTag(null);
        this.balanceTv = (TextView) bindings[4];
        this.balanceTv.setTag(null);
        this.transferingTv = (TextView) bindings[5];
        this.transferingTv.setTag(null);
        this.withdrawBtn = (TextView) bindings[6];
        this.withdrawBtn.setTag(null);
        this.walletBalance = (TextView) bindings[1];
        this.walletBalance.setTag(null);
        this.walletCl = (CoordinatorLayout) bindings[8];
        this.walletLl = (LinearLayout) bindings[0];
        this.walletLl.setTag(null);
        this.walletPager = (ViewPager) bindings[16];
        this.walletPart1 = (TextView) bindings[12];
        this.walletScrollview = (NestedScrollView) bindings[15];
        this.walletTab = (TabLayout) bindings[14];
        this.walletTitlebar = (TitleBarBinding) bindings[7];
        setContainedBinding(this.walletTitlebar);
        this.walletToolbar = (Toolbar) bindings[10];
        setRootTag(root);
        // Last step, after every field is assigned, because invalidateAll calls
        // walletTitlebar.invalidateAll.
        invalidateAll();
    }

    public static ActivityWalletBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWalletBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; anything else throws a RuntimeException before
        // any slot is cast.
        if (!"layout/activity_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalletBinding(bindingComponent, view);
    }

    public static ActivityWalletBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWalletBinding inflate(LayoutInflater layoutInflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; the caller places the root itself.
        return bind(layoutInflater.inflate(R.layout.activity_wallet, null, false), bindingComponent);
    }

    public static ActivityWalletBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWalletBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityWalletBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.activity_wallet, viewGroup, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate bit, and it is included in both masks, 0xa and 0xc. The first
            // pass therefore builds the listeners and all four texts.
            mDirtyFlags = 8;
        }
        this.walletTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included title bar has unapplied bindings.
        if (this.walletTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 selects the activity and id 34 the wallet info. Each cast fails on a value of
            // the wrong type, and any other id returns false.
            case 2: {
                setActivity((WalletActivity) variable);
            }
            break;
            case 34: {
                setWalletinfo((WalletInfoResp) variable);
            }
            break;
            default: {
                variableSet = false;
            }
            break;
        }
        return variableSet;
    }

    public void setActivity(WalletActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x2 selects only the withdraw listener work in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public WalletActivity getActivity() {
        return mActivity;
    }

    public void setWalletinfo(WalletInfoResp Walletinfo) {
        this.mWalletinfo = Walletinfo;
        synchronized (this) {
            // Bit 0x4 selects only the four text views, so new wallet info never rebuilds the
            // listeners.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 34, the wallet info, has changed.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public WalletInfoResp getWalletinfo() {
        return mWalletinfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWalletTitlebar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWalletTitlebar(TitleBarBinding WalletTitlebar, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Title bar field 0 raises bit 0x1. This marks the binding as pending, but neither
                // mask in executeBindings includes it.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset share one lock, so bits set by a concurrent setter land in
            // this pass or the next, never nowhere.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String walletinfoTransfering = null;
        android.view.View.OnClickListener withdrawClickListener = null;
        java.lang.String transferingTVandroidStringMoneyComing = null;
        java.lang.String walletinfoBalance = null;
        java.lang.String transferingVandroidStringMoneyComing = null;
        WalletActivity activity = mActivity;
        WalletInfoResp walletinfo = mWalletinfo;
        // 0xa is the activity bit 0x2 plus the invalidate bit 0x8. For example, after
        // setWalletinfo alone the flags are 0x4, 0x4 & 0xa = 0, so the listener block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            // A null activity leaves withdrawClickListener null, so both withdraw views have their
            // click listeners cleared below.
            if (activity != null) {
                // read activity::withdrawClick
                OnClickListenerImpl oldActivityWithdrawClick = mWithdrawClickListener;
                // Lazy creation means one instance serves every later rebind instead of a new
                // object per pass.
                if (mWithdrawClickListener == null) {
                    oldActivityWithdrawClick = new OnClickListenerImpl();
                    mWithdrawClickListener = oldActivityWithdrawClick;
                }
                // For a non-null activity, setValue returns the same instance after pointing it at
                // that activity.
                withdrawClickListener = oldActivityWithdrawClick.setValue(activity);
            }
        }
        // 0xc is the wallet info bit 0x4 plus the invalidate bit 0x8. For example, after
        // setWalletinfo the flags are 0x4, and 0x4 & 0xc = 4, so all four texts are recomputed.
        if ((dirtyFlags & 0xcL) != 0) {


            // With null wallet info both strings stay null. The balance views then get null text,
            // and money_coming is formatted with a null argument.
            if (walletinfo != null) {
                // read walletinfo.transfering
                walletinfoTransfering = walletinfo.transfering;
                // read walletinfo.balance
                walletinfoBalance = walletinfo.balance;
            }


            // read @string/money_coming(walletinfo.transfering)
            transferingTVandroidStringMoneyComing = String.format(transferTv.getResources().getString(R.string.money_coming), walletinfoTransfering);


            // read @string/money_coming(walletinfo.transfering)
            transferingVandroidStringMoneyComing = String.format(transferingTv.getResources().getString(R.string.money_coming), walletinfoTransfering);
        }
        // transferTv and transferingTv both show money_coming built from transfering, and
        // balanceTv and walletBalance both show the raw balance string.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferTv, transferingTVandroidStringMoneyComing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceTv, walletinfoBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferingTv, transferingVandroidStringMoneyComing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletBalance, walletinfoBalance);
        }
        // withdrawTv and withdrawBtn share one listener, so both taps reach the same
        // withdrawClick.
        if ((dirtyFlags & 0xaL) != 0) {
            this.withdrawTv.setOnClickListener(withdrawClickListener);
            this.withdrawBtn.setOnClickListener(withdrawClickListener);
        }
        // Runs the title bar's own pending bindings after the wallet views are updated.
        executeBindingsOn(walletTitlebar);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The activity that clicks go to; setValue replaces it on each rebind with a non-null
         * activity.
         */
        private WalletActivity value;

        /**
         * Returns null for a null activity, so views get no listener rather than one whose onClick
         * would hit a null value.
         */
        public OnClickListenerImpl setValue(WalletActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the activity's withdrawClick. value was set by
            // setValue before this instance was ever attached to a view.
            this.value.withdrawClick(arg0);
        }
    }
}
