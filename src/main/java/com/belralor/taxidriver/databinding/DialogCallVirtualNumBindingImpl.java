/*
 * Concrete binding for the virtual-number call dialog. It collects the layout's views into an
 * 8-slot array with the LinearLayout root in slot 0 and passes the rest to the parent by slot.
 * With no variables and no observed fields, a rebind only clears the pending flag, so
 * hasPendingBindings turns false after the first executeBindings.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public class DialogCallVirtualNumBindingImpl extends DialogCallVirtualNumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the indices the constructor reads: close image 1, top
        // image 2, title 3, content 4, virtual number 5, rich content 6, OK text 7.
        sViewsWithIds.put(R.id.img_top_close, 1);
        sViewsWithIds.put(R.id.img_top, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_virtual_num, 5);
        sViewsWithIds.put(R.id.tv_rich_content, 6);
        sViewsWithIds.put(R.id.tv_ok, 7);
    }

    @NonNull
    public final LinearLayout mboundView0;

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings; invalidateAll replaces it
     * with 1.
     */
    public long mDirtyFlags = -1L;

    public DialogCallVirtualNumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DialogCallVirtualNumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // topImage comes from slot 2 and topCloseImage from slot 1, the reverse of their listing
        // in sViewsWithIds.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variable is declared for this layout, so the value is not stored and true is returned
        // for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        // Only clears the flag; no view is touched because nothing here is bound to data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
