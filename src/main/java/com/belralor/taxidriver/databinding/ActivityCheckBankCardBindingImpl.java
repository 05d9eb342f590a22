/*
 * Implements the check-bank-card binding for a layout that has no variables. The constructor maps
 * nine slots out of the view tree, hands eight of them to the base class and keeps slot 0 as the
 * ConstraintLayout root. A dirtyFlags long tracks whether a rebind is pending: invalidateAll sets
 * it and schedules a rebind, hasPendingBindings reports it, and executeBindings clears it. With no
 * variables or observed fields there is nothing to copy into views, so a bind pass only resets the
 * flag.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public class ActivityCheckBankCardBindingImpl extends ActivityCheckBankCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot in the mapBindings array where the view with that id lands; for
        // example tv_confirm goes to slot 8 and becomes tvConfirm.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctb, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.et_verify_code, 4);
        sViewsWithIds.put(R.id.tv_obtain_verify_code, 5);
        sViewsWithIds.put(R.id.view_split_line, 6);
        sViewsWithIds.put(R.id.tv_can_not_obtain, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityCheckBankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed: slot 0 for the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityCheckBankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so ctb is slot
        // 1 but etVerifyCode is slot 4; the two lists must stay aligned or a cast fails at
        // construction.
        super(bindingComponent, root, 0
            , (com.belralor.taxidriver.app.base.CommonToolBar) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tag read during mapping is cleared, then setRootTag records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        synchronized(this) {
            // dirtyFlags starts as all ones and is replaced by 0x1 in the constructor's
            // invalidateAll; clearing it here makes hasPendingBindings return false until the next
            // invalidateAll.
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
