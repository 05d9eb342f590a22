/*
 * Concrete sub-ride binding with no variables. Its eight views are found by resource id in slots 1
 * to 8, and the root is slot 0. The constructor reorders those slots into the base class's
 * parameter order. Its invalidateAll sets bit 0x1 and schedules a pass, and the pass only clears
 * the flags, so nothing is ever written to the views from here.
 */
package com.belralor.taxidriver.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

public class ItemTogetherSubRideBindingImpl extends ItemTogetherSubRideBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the layout order, not the alphabetical order of the base
        // constructor. For example, view_divider is 1 but is passed last.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 1);
        sViewsWithIds.put(R.id.civHeadIcon, 2);
        sViewsWithIds.put(R.id.tvNickName, 3);
        sViewsWithIds.put(R.id.tv_ride_status, 4);
        sViewsWithIds.put(R.id.tv_start, 5);
        sViewsWithIds.put(R.id.tv_end, 6);
        sViewsWithIds.put(R.id.img_start_poi, 7);
        sViewsWithIds.put(R.id.img_end_poi, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public ItemTogetherSubRideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Nine slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemTogetherSubRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Example of the remapping: civHeadIcon takes slot 2, imgEndPoi slot 8, imgStartPoi slot
        // 7, tvEnd 6, tvNickName 3, tvRideStatus 4, tvStart 5, and viewDivider 1.
        super(bindingComponent, root, 0
            , (com.belralor.taxidriver.widget.CircleImageView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag once the slot has been read, then tags the root with this binding.
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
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
        // No fields are observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass just clears the flags, and hasPendingBindings
            // then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
