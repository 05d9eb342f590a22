/*
 * Maps the inflated home-menu tree into the base fields and installs one HomeMenuView as the click
 * listener on ten views. setMenuView and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the object lock and reassigns all
 * ten listeners when either bit is set. No observable fields are tracked, so onFieldChange never
 * causes a rebind.
 */
package com.belralor.taxidriver.home;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.widget.HomeMenuView;
import com.belralor.taxidriver.widget.CircleImageView;

public class HomeMenuBindingImpl extends HomeMenuBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 11 to 17 hold views found by id. Slot 0 is the root, and slots 1 to 10 are the ten
        // listener targets, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_layout, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_score, 13);
        sViewsWithIds.put(R.id.tv_verify_data_layout, 14);
        sViewsWithIds.put(R.id.tv_verify_status, 15);
        sViewsWithIds.put(R.id.tv_invite_driver_layout, 16);
        sViewsWithIds.put(R.id.tv_invite_icon, 17);
    }

    // views
    @NonNull
    public final ScrollView mboundView0;

    public HomeMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array, indexes 0 through 17, matching the highest slot used
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public HomeMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // tvOrderSetting comes from slot 10 and ivHead from slot 1. A mismatch would cast the
        // wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[10]
                , (com.belralor.taxidriver.widget.CircleImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[3]
        );
        // Tags are cleared only on the root and the ten views that get listeners, because only
        // those were located by tag rather than by id.
        this.tvOrderSetting.setTag(null);
        this.ivHead.setTag(null);
        this.ivArrow.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMyWallet.setTag(null);
        this.tvMyOrder.setTag(null);
        this.tvMyCar.setTag(null);
        this.tvCustomerService.setTag(null);
        this.tvSetting.setTag(null);
        this.tvAbout.setTag(null);
        this.tvLogout.setTag(null);
        // Stores this binding on the root view, so a later bind on that view can find it.
        setRootTag(root);
        // Forces a first rebind, so the listeners are installed even if setMenuView is never
        // called; in that case they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is assigned rather than ORed. Bit 0x2 alone means a full rebind, which
            // executeBindings' 0x3 mask treats the same as a menuView change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false, so the caller learns the
        // variable was not set here.
        if (3 == variableId) {
            setMenuView((com.belralor.taxidriver.home.widget.HomeMenuView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMenuView(@Nullable HomeMenuView menuView) {
        this.mMenuView = menuView;
        synchronized (this) {
            // The bit is ORed under the same lock that executeBindings uses to read and clear the
            // flags, so a change made after a clear stays flagged for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified with id 3, the same id setVariable accepts, before the
        // rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered because the local field count is 0, so there is
        // nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed atomically, and the views are then updated outside the
        // lock.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mMenuView is read once, so all ten views get the same listener even if it changes
        // mid-pass.
        com.belralor.taxidriver.home.widget.HomeMenuView menuView = mMenuView;

        // Mask 0x3 covers both the menuView bit and the full-rebind bit. A null menuView removes
        // the click listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvOrderSetting.setOnClickListener(menuView);
            this.ivHead.setOnClickListener(menuView);
            this.ivArrow.setOnClickListener(menuView);
            this.tvMyWallet.setOnClickListener(menuView);
            this.tvMyOrder.setOnClickListener(menuView);
            this.tvMyCar.setOnClickListener(menuView);
            this.tvCustomerService.setOnClickListener(menuView);
            this.tvSetting.setOnClickListener(menuView);
            this.tvAbout.setOnClickListener(menuView);
            this.tvLogout.setOnClickListener(menuView);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuView
        flag 1 (0x2L): null
    flag mapping end*/
}
