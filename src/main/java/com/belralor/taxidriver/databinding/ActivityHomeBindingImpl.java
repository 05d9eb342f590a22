/*
 * Concrete binding for the home screen: it finds the layout's views once and tracks whether a
 * rebind is pending. A static table gives each view id a slot. The two-argument constructor has
 * mapBindings walk the tree into an array of that size, and the three-argument constructor casts
 * each slot into the inherited field. The layout has no expressions, so executeBindings only
 * clears the dirty flags. setVariable and onFieldChange keep no state.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    /**
     * Null because there are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Indices run from 1 to 20; index 0
        // holds the root, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.android_status, 1);
        sViewsWithIds.put(R.id.tvWeatherInfo, 2);
        sViewsWithIds.put(R.id.abl_title, 3);
        sViewsWithIds.put(R.id.ctl_title, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.clStarLevelParent, 6);
        sViewsWithIds.put(R.id.ivStarLevel, 7);
        sViewsWithIds.put(R.id.tvBenefit, 8);
        sViewsWithIds.put(R.id.cl_message_parent, 9);
        sViewsWithIds.put(R.id.iv_message_box, 10);
        sViewsWithIds.put(R.id.cl_message_num_parent, 11);
        sViewsWithIds.put(R.id.tv_message_num, 12);
        sViewsWithIds.put(R.id.fl_container, 13);
        sViewsWithIds.put(R.id.ll_bottom, 14);
        sViewsWithIds.put(R.id.iv_monitor_setting, 15);
        sViewsWithIds.put(R.id.ll_monitor_started, 16);
        sViewsWithIds.put(R.id.ripple_view, 17);
        sViewsWithIds.put(R.id.tv_monitor_state, 18);
        sViewsWithIds.put(R.id.tv_monitor_stop, 19);
        sViewsWithIds.put(R.id.tv_monitor_start, 20);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 21 slots: the root at 0 plus the twenty ids in the table. A table index of 21 or
        // more would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable object is watched. Each cast
        // index must match the table; for example, R.id.abl_title is put at 3, so bindings[3]
        // becomes ablTitle.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.belralor.taxidriver.home.widget.RippleUpdateView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (com.belralor.taxidriver.home.view.MoveTextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept in its own field because the table has no entry for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // Runs after field initialisers, so it replaces the all-ones starting value of mDirtyFlags
        // with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions there is no view to update; clearing the flags makes
            // hasPendingBindings report false afterwards.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here, so the flag stays
        // set until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock matches executeBindings and invalidateAll, so a long written on another
            // thread is never read half updated.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change marks anything dirty.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
