/*
 * Wires the view_mypage_item layout to its binding: a static id table lets mapBindings place
 * adIcon and adText at indices 1 and 2, with the root LinearLayout at 0. setItem stores the item
 * and nothing else. onFieldChange sets dirty bit 0x1 when a change notification reports field id 0
 * for local slot 0. executeBindings takes and clears the dirty flags but writes no view.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public class ViewMypageItemBindingImpl extends ViewMypageItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table is filled once when the class loads and is shared by every instance.
        sViewsWithIds = new SparseIntArray();
        // Maps adIcon's view id to binding index 1 and adText's to 2, so mapBindings finds these
        // views by id.
        sViewsWithIds.put(R.id.adIcon, 1);
        sViewsWithIds.put(R.id.adText, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ViewMypageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of views collected: the root LinearLayout at 0, adIcon at 1 and
        // adText at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewMypageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, and matches slot 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit with 0x2.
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
        // 19 is the id of the layout's bound variable
        if (19 == variableId) {
            // A value of another type throws ClassCastException; null is accepted.
            setItem((ViewMypageItemBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ViewMypageItemBinding Item) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the item slot; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ViewMypageItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ViewMypageItemBinding Item, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            // Field id 0 sets bit 0x1 and returns true, reporting a change. Any other field id
            // returns false and leaves the flags untouched.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared, and no view is written afterwards, so a pass here
            // only resets the pending state that hasPendingBindings reports.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
