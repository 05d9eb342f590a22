/*
 * Concrete binding for the item_together_sub_ride_for_detail layout. It walks the inflated view
 * tree once, places each view with an id into a fixed slot of an array, and casts those slots into
 * the parent's fields. The layout binds no variables or expressions, so the dirty flag only
 * records that a rebind was requested. invalidateAll sets the single flag, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view. mDirtyFlags is shared by
 * these methods and is read and written under synchronized(this) in each of them.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.CircleImageView;

public class ItemTogetherSubRideForDetailBindingImpl extends ItemTogetherSubRideForDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot table for mapBindings: slot 0 is the root and the ids take slots 1 to 20, which is
        // why mapBindings is called with a count of 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBackground, 1);
        sViewsWithIds.put(R.id.view_divider, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.civHeadIcon, 4);
        sViewsWithIds.put(R.id.tvNickName, 5);
        sViewsWithIds.put(R.id.tv_ride_status, 6);
        sViewsWithIds.put(R.id.tv_start, 7);
        sViewsWithIds.put(R.id.tv_end, 8);
        sViewsWithIds.put(R.id.img_start_poi, 9);
        sViewsWithIds.put(R.id.img_end_poi, 10);
        sViewsWithIds.put(R.id.clCallParent, 11);
        sViewsWithIds.put(R.id.ivCall, 12);
        sViewsWithIds.put(R.id.tvCall, 13);
        sViewsWithIds.put(R.id.clCancelParent, 14);
        sViewsWithIds.put(R.id.ivCancel, 15);
        sViewsWithIds.put(R.id.tvCancel, 16);
        sViewsWithIds.put(R.id.clArriveParent, 17);
        sViewsWithIds.put(R.id.ivArrive, 18);
        sViewsWithIds.put(R.id.tvArrive, 19);
        sViewsWithIds.put(R.id.space, 20);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemTogetherSubRideForDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views and builds the slot array before delegating; the count of 21 has to
        // cover the highest slot, 20, plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ItemTogetherSubRideForDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are watched, which matches
        // onFieldChange returning false. Slot indices follow sViewsWithIds; for example,
        // bindings[4] is the civHeadIcon view, passed as headIcon.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[4]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[14]
            , (View) bindings[10]
            , (View) bindings[9]
            , (ImageView) bindings[18]
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (Space) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[1]
            , (View) bindings[3]
            , (View) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, since 0x1 is the only flag this layout
                // has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones value mDirtyFlags holds
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted; the value is not stored, and the method reports it as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass only clears the flags, after which hasPendingBindings returns false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
