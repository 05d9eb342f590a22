/*
 * Keeps a row's reasonText in step with the item variable. setItem stores the item, sets dirty bit
 * 0x1, notifies listeners and requests a rebind, and executeBindings later copies item.reason into
 * the text view. Two flag bits drive the work: 0x1 for a changed item and 0x2 for a full
 * invalidation, and either one makes the text update run. The flags are read and cleared under the
 * lock, so a change made during a bind sets its bit again for the next pass.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logs.ui.FailReasonItem;

public class FailReasonListItemBindingImpl extends FailReasonListItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FailReasonListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root LinearLayout and 1 for reasonText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FailReasonListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reasonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh without marking the item as changed; executeBindings
                // tests against 0x3, so the text is still rewritten.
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
        // 11 is the id this binding uses for the item variable, the same value setItem passes to
        // notifyPropertyChanged; any other id returns false and leaves the binding unchanged.
        if (11 == variableId) {
            setItem((FailReasonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FailReasonItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so it cannot be lost between the read and the clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags in one locked step; a setItem call made after
            // this point sets 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemReason = null;
        FailReasonItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, itemReason stays null and the text view is blanked instead of
                // keeping the previous reason.
                if (item != null) {
                    // read item.reason
                    itemReason = item.reason;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after only setItem, dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, and the reason
            // is written; when the flags are 0, the view is not touched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonText, itemReason);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
