/*
 * Implements the payment-modification binding for a layout that has no variables or expressions,
 * so binding work is limited to managing the dirty flag. The constructor lets mapBindings collect
 * thirteen views, passes them by slot to the base class, and then calls invalidateAll, which sets
 * the flag and requests a rebind. executeBindings does nothing but clear that flag again.
 * setVariable accepts any id and stores nothing.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.order.widget.InputLayout;

public class ActivityModifyPaymentBindingImpl extends ActivityModifyPaymentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps twelve view ids to slots 1 through 12. Slot 0 is the root CoordinatorLayout, found
     * through its binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        @Nullable
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.ll_container, 2);
        sViewsWithIds.put(R.id.ll_parent, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.fl_message, 5);
        sViewsWithIds.put(R.id.iv_message, 6);
        sViewsWithIds.put(R.id.tv_unread_count, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.iv_phone, 9);
        sViewsWithIds.put(R.id.line_horizion, 10);
        sViewsWithIds.put(R.id.ll_order_fee, 11);
        sViewsWithIds.put(R.id.tv_modify_done, 12);
    }

    public ActivityModifyPaymentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 13 is the root plus the twelve views mapped by id. A smaller count would leave slots out
        // of range.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    public ActivityModifyPaymentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each slot matches the id map above: 1 is the toolbar, 2 the content scroll, 3 the parent
        // layout, 11 the order fee input, 12 the done view, and 0 the root.
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[5], (ImageView) objArr[6], (ImageView) objArr[9], (View) objArr[8], (View) objArr[10], (NestedScrollView) objArr[2], (CoordinatorLayout) objArr[0], (InputLayout) objArr[11], (LinearLayout) objArr[3], (CommonToolBar) objArr[1], (TextView) objArr[12], (TextView) objArr[4], (TextView) objArr[7]);
        this.mDirtyFlags = -1;
        // Only the root is found by tag, so it is the only view whose tag is cleared here.
        this.coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class ever sets.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and stores nothing, because the class has no variable
        // field to set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so there is nothing to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Reading and clearing the flag is the whole pass. hasPendingBindings stays false
            // afterwards until invalidateAll runs again.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
