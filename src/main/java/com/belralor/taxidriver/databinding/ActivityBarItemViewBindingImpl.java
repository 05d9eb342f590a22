/*
 * Completes the activity_bar_item_view binding: it maps the two child views to slots, routes the
 * parentBinding variable through setVariable, and keeps two dirty bits. Bit 0x1 is set when the
 * observed parent binding reports a change to all of its fields, and bit 0x2 is the bit that
 * invalidateAll sets. executeBindings applies nothing to the views and only clears both bits.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public class ActivityBarItemViewBindingImpl extends ActivityBarItemViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, so adIcon and adText take slots 1 and 2, and the array
        // size is 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adIcon, 1);
        sViewsWithIds.put(R.id.adText, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityBarItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityBarItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0, which onFieldChange below handles
        // as parentBinding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and does not touch 0x1, which onChangeParentBinding sets.
                mDirtyFlags = 0x2L;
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
        // 11: variable id of parentBinding
        if (11 == variableId) {
            setParentBinding((com.belralor.taxidriver.databinding.ActivityBarItemViewBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentBinding(@Nullable com.belralor.taxidriver.databinding.ActivityBarItemViewBinding ParentBinding) {
        // Stores the reference only. No dirty bit is set and no rebind is requested here.
        this.mParentBinding = ParentBinding;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Observer slot 0 is the parent binding, and any other slot reports no change.
            case 0 :
                return onChangeParentBinding((com.belralor.taxidriver.databinding.ActivityBarItemViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentBinding(com.belralor.taxidriver.databinding.ActivityBarItemViewBinding ParentBinding, int fieldId) {
        // A fieldId of 0 means every property of the observed object changed, so bit 0x1 is set
        // and true asks for a rebind. Changes to single properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so a rebind only clears both bits.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
