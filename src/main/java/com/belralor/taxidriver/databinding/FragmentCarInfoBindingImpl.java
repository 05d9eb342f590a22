/*
 * Builds the car information binding by mapping 22 view slots out of the layout and passing them
 * by position to the parent constructor. sViewsWithIds gives slots 1 to 21 to view ids, and slot 0
 * is the root, which becomes rootLayout. There are no variables or observable fields, so
 * invalidateAll only sets one dirty bit and executeBindings only clears it. Every view update
 * happens in other code that holds this binding.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

public class FragmentCarInfoBindingImpl extends FragmentCarInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvPersonInfo, 1);
        sViewsWithIds.put(R.id.tvCarInfo, 2);
        sViewsWithIds.put(R.id.tvOccupationalInfo, 3);
        sViewsWithIds.put(R.id.ivPersonInfo, 4);
        sViewsWithIds.put(R.id.ivPersonInfoSmall, 5);
        sViewsWithIds.put(R.id.ivCarInfo, 6);
        sViewsWithIds.put(R.id.ivCarInfoSmall, 7);
        sViewsWithIds.put(R.id.ivOccupationalInfo, 8);
        sViewsWithIds.put(R.id.ivOccupationalInfoSmall, 9);
        sViewsWithIds.put(R.id.vLineLeft, 10);
        sViewsWithIds.put(R.id.vLineRight, 11);
        sViewsWithIds.put(R.id.ivUpload, 12);
        sViewsWithIds.put(R.id.tvModify, 13);
        sViewsWithIds.put(R.id.llInputContainer, 14);
        sViewsWithIds.put(R.id.tvIdentificationResult, 15);
        sViewsWithIds.put(R.id.num_text, 16);
        sViewsWithIds.put(R.id.tvCarNum, 17);
        sViewsWithIds.put(R.id.etCarNum, 18);
        sViewsWithIds.put(R.id.tvCarRegisterDate, 19);
        sViewsWithIds.put(R.id.textView, 20);
        sViewsWithIds.put(R.id.etCarOwner, 21);
    }

    public FragmentCarInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public FragmentCarInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 21 (etCarOwner)
        // comes second as carOwnerEdit, and slot 0 becomes rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        // rootLayout is bindings[0], the root itself, so no separate field for the root is needed.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit with no variable behind it; it only marks the binding as needing
                // one pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs, because the flags start
            // nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet any id reports success and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the parent is given a count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a bind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
