/*
 * Concrete binding for activity_press_money_progress: the constructor maps the inflated tree into
 * a fourteen-slot array, casts slots 1 to 13 into the parent's view fields and keeps slot 0, the
 * root ConstraintLayout, itself. A long of dirty flags records a pending rebind; invalidateAll
 * sets it and executeBindings clears it. No view is written during a rebind because the layout
 * binds no variables.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public class ActivityPressMoneyProgressBindingImpl extends ActivityPressMoneyProgressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.android_status, 1);
        sViewsWithIds.put(R.id.ctb, 2);
        sViewsWithIds.put(R.id.nsv_content, 3);
        sViewsWithIds.put(R.id.tv_sub_title, 4);
        sViewsWithIds.put(R.id.list_info_press, 5);
        sViewsWithIds.put(R.id.tv_other, 6);
        sViewsWithIds.put(R.id.img_explain_item1, 7);
        sViewsWithIds.put(R.id.tv_explain_item1, 8);
        sViewsWithIds.put(R.id.img_explain_item2, 9);
        sViewsWithIds.put(R.id.tv_explain_item2, 10);
        sViewsWithIds.put(R.id.img_explain_item3, 11);
        sViewsWithIds.put(R.id.tv_explain_item3, 12);
        sViewsWithIds.put(R.id.img_back, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPressMoneyProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the root plus the thirteen ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityPressMoneyProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must line up with the parent's parameter order: bindings[13] becomes imgBack,
        // bindings[3] contentScroll and bindings[4] tvSubTitle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.belralor.taxidriver.app.base.CommonToolBar) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind call on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves bit 0x1 set, so hasPendingBindings reports true until executeBindings
                // runs.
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
        // No variables exist here, so nothing is stored; variableSet keeps its initial true for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable is watched and no
        // change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view property depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
