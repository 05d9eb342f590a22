/*
 * Concrete binding for the environment check screen; it fills the six check rows with fixed titles
 * and descriptions. mapBindings fills a 13-slot array: slot 0 is the CoordinatorLayout root, slots
 * 1 to 6 are the check rows, and slots 7 to 12 are the id-mapped views from the static table. The
 * constructor passes those slots to the parent in its parameter order, clears the rows' tags and
 * calls invalidateAll. The first executeBindings then writes the text.
 */
package com.belralor.taxidriver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MonitorEnvironmentBindingImpl extends MonitorEnvironmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The table holds only slots 7 to 12; the check rows have no entry here and are found
        // through their binding tags.
        sViewsWithIds.put(R.id.srf_monitor_check, 7);
        sViewsWithIds.put(R.id.tv_one_key, 8);
        sViewsWithIds.put(R.id.lav_monitor_check, 9);
        sViewsWithIds.put(R.id.tv_monitor_check_result, 10);
        sViewsWithIds.put(R.id.tv_check_refresh, 11);
        sViewsWithIds.put(R.id.toolBar, 12);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public MonitorEnvironmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: root 0, rows 1 to 6, id-mapped views 7 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MonitorEnvironmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow the slot table; for example bindings[9] is lav_monitor_check, passed
        // first to match the parent's parameter order, and bindings[12] is toolBar.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.belralor.taxidriver.setting.widget.MonitorOrderCheckLayout) bindings[4]
            , (com.belralor.taxidriver.setting.widget.MonitorOrderCheckLayout) bindings[2]
            , (com.belralor.taxidriver.setting.widget.MonitorOrderCheckLayout) bindings[1]
            , (com.belralor.taxidriver.setting.widget.MonitorOrderCheckLayout) bindings[3]
            , (com.belralor.taxidriver.setting.widget.MonitorOrderCheckLayout) bindings[5]
            , (com.belralor.taxidriver.setting.widget.MonitorOrderCheckLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (com.belralor.taxidriver.app.base.CommonToolBar) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags now that the rows are mapped, leaving each tag free for other
        // use.
        this.checkItem4.setTag(null);
        this.checkItem2.setTag(null);
        this.checkItem1.setTag(null);
        this.checkItem3.setTag(null);
        this.checkItem5.setTag(null);
        this.checkItem6.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first executeBindings, which writes the row text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means an invalidation that arrives during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag, set at construction and by each invalidateAll, so the text is
        // reapplied only then.
        if ((dirtyFlags & 0x1L) != 0) {
            // setState gives each row its description and setTitle its heading. Rows 1 to 6 are
            // network status, location permission, in-app navigation, account status, trip status
            // and order-listening settings.
            this.checkItem4.setState("检查您的账号状态是否正常");
            this.checkItem4.setTitle("账号状态");
            this.checkItem2.setState("检测您的定位是否正常");
            this.checkItem2.setTitle("定位权限");
            this.checkItem1.setState("检测您的网络连接是否正常");
            this.checkItem1.setTitle("网络状态");
            this.checkItem3.setState("检测导航相关权限是否正常");
            this.checkItem3.setTitle("内嵌导航");
            this.checkItem5.setState("检测您是否有进行中的行程");
            this.checkItem5.setTitle("行程状态");
            this.checkItem6.setState("检查您的听单设置是否正确");
            this.checkItem6.setTitle("听单设置");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
