/*
 * Copies ExtraInfoEntity.info into the item's TextView. setExtraInfo records dirty bit 0x1 and
 * queues a rebind, and invalidateAll records bit 0x2. executeBindings takes and clears the bits
 * under the binding's lock, then writes the text if either bit was set. After construction, every
 * read and write of the dirty flags is synchronized on this binding.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belralor.taxidriver.entity.ExtraInfoEntity;

/**
 * Concrete class that the library instantiates for item_extra_info; callers normally obtain it
 * through the static inflate or bind methods of the parent.
 */
public class ItemExtraInfoBindingImpl extends ItemExtraInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemExtraInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of views mapBindings collects, and bindings[0] is the TextView
        // passed up as infoText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemExtraInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag on the view now that mapBindings has located it.
        this.infoText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and queues the first pass, so the text is
        // written even if setExtraInfo is never called; in that case the text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Any pending 0x1 bit is overwritten, but the pass below
                // treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until the next executeBindings clears the flags.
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
            // A value of any other type throws ClassCastException here. Null is accepted and
            // clears the text on the next pass.
            setExtraInfo((ExtraInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExtraInfo(@Nullable ExtraInfoEntity ExtraInfo) {
        this.mExtraInfo = ExtraInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 19 before the rebind is queued.
        notifyPropertyChanged(19);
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
            // Reading and zeroing the flags in one locked step means a setter that runs while the
            // rest of this method executes sets fresh bits for another pass, and those bits are
            // not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String extraInfoInfo = null;
        // The field is read once into a local, so the null check and the read below see the same
        // object even if setExtraInfo runs meanwhile.
        com.belralor.taxidriver.entity.ExtraInfoEntity extraInfo = mExtraInfo;

        // Example: after setExtraInfo alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the entity
        // is read. After invalidateAll, 0x2 & 0x3 = 0x2, which takes the same path.
        if ((dirtyFlags & 0x3L) != 0) {



                if (extraInfo != null) {
                    // read extraInfo.info
                    extraInfoInfo = extraInfo.info;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null entity, extraInfoInfo stays null and the TextView is emptied.
            TextViewBindingAdapter.setText(this.infoText, extraInfoInfo);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): extraInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
