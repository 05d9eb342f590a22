/*
 * Concrete binding for the driver-photo layout: a static table gives each of six view ids a slot
 * from 1 to 6, and mapBindings fills a seven-entry array with the root in slot 0. The constructor
 * casts those slots into the parent's final fields and keeps the ConstraintLayout root as
 * mboundView0. No variables or expressions exist, so the binding's only state is the dirty flag
 * word. invalidateAll sets that word and executeBindings clears it, both under the instance lock.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

public class ActivityDriverPhotoBindingImpl extends ActivityDriverPhotoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The XML ids differ from the field names: ctb becomes commonToolBar at slot 3, ivTopBg
        // becomes topBgImage at slot 1, and tvExample becomes exampleText at slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTopBg, 1);
        sViewsWithIds.put(R.id.statusBarPlaceHolder, 2);
        sViewsWithIds.put(R.id.ctb, 3);
        sViewsWithIds.put(R.id.ivExample, 4);
        sViewsWithIds.put(R.id.tvExample, 5);
        sViewsWithIds.put(R.id.globalBottomNavigationBar, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityDriverPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven entries: the root at index 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityDriverPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is cast to CommonToolBar, so the view with id ctb must be of that type or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (CommonToolBar) bindings[3]
            , (GlobalBottomNavigationBar) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the pending bits with the invalidate-all bit, then schedules
                // executeBindings.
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
        boolean variableSet = true;
            // No variables are stored; every id is accepted and true is returned.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
