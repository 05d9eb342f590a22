/*
 * Binds a ConstraintLayout-rooted in-ride panel layout. The static id table tells mapBindings
 * which views to collect into a 23-slot array. The second constructor hands those slots to the
 * superclass fields and keeps slot 0 as the root. The layout has no bindable variables, so the
 * dirty flag only records whether a first pass is owed: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reports it. setVariable accepts any id, and onFieldChange
 * ignores every field change.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

public class FragmentTogetherSubInRideSurfaceBindingImpl extends FragmentTogetherSubInRideSurfaceBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its index in the bindings array. Index 0 is not listed and
        // is read into mboundView0. Indexes 1 through 22 must match the casts in the constructor
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlNaviParent, 1);
        sViewsWithIds.put(R.id.ivStartNavi, 2);
        sViewsWithIds.put(R.id.tvNaviTitle, 3);
        sViewsWithIds.put(R.id.tvNaviSubTitle, 4);
        sViewsWithIds.put(R.id.clOrderInfo, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvDetail, 7);
        sViewsWithIds.put(R.id.clPriceParent, 8);
        sViewsWithIds.put(R.id.view_divider1, 9);
        sViewsWithIds.put(R.id.tvSubTitle, 10);
        sViewsWithIds.put(R.id.tvPrice, 11);
        sViewsWithIds.put(R.id.groupBottomButton, 12);
        sViewsWithIds.put(R.id.view_divider, 13);
        sViewsWithIds.put(R.id.clUpdatePeopleNum, 14);
        sViewsWithIds.put(R.id.ivUpdatePeopleNum, 15);
        sViewsWithIds.put(R.id.tvUpdatePeopleNum, 16);
        sViewsWithIds.put(R.id.clCallParent, 17);
        sViewsWithIds.put(R.id.ivCall, 18);
        sViewsWithIds.put(R.id.tvCall, 19);
        sViewsWithIds.put(R.id.clMoreParent, 20);
        sViewsWithIds.put(R.id.ivMore, 21);
        sViewsWithIds.put(R.id.tvMore, 22);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTogetherSubInRideSurfaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: the root at index 0 plus the 22 ids listed above. Adding a view to
        // the layout means growing this count and the table together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public FragmentTogetherSubInRideSurfaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the superclass
        // constructor's parameter order, not index order, so index 17 (clCallParent) comes first.
        // Each cast must match the view type used for that id.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.belralor.taxidriver.widget.RichTextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view's tag after mapping; setRootTag then records this binding on the root
        // view so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single pending flag and schedules the first rebind, so hasPendingBindings stays
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only flag; it simply marks that a bind pass is
                // owed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as the writers keeps this check consistent with
        // invalidateAll and executeBindings on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id even though nothing is stored, so callers see success
        // and no rebind follows.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed above is 0), so no change can
        // trigger a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag and leaves the views as inflated, since there are no expressions to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
