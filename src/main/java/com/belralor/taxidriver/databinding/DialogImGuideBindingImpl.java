/*
 * Concrete binding for the IM guide dialog. It maps six child views into a 7-slot array with the
 * ConstraintLayout root in slot 0, then passes them to the parent in its parameter order. No data
 * is bound, so the only state is mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public class DialogImGuideBindingImpl extends DialogImGuideBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: close 1, click region 2, title 3, message container 4, to-chat text 5, call text
        // 6. The constructor reads them as 1, 4, 6, 3, 5, 2 to match the parent's parameters.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.v_click_region, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_message_container, 4);
        sViewsWithIds.put(R.id.tv_to_chat_page, 5);
        sViewsWithIds.put(R.id.tv_call, 6);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public DialogImGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover the root at 0 and indices 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DialogImGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows its slot's view type, so a layout change that alters one of these
        // views' classes would fail here with a ClassCastException.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[4], (TextView) bindings[6],
                (TextView) bindings[3], (TextView) bindings[5], (View) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 1 marks a pending rebind; requestRebind then schedules
            // executeBindings to clear it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout: the value is dropped and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        // Resetting the flag is all a rebind does, since no view takes its value from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
