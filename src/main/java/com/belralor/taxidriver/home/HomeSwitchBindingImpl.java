/*
 * Fills the tab-switch binding from the layout's top-level views by mapping four tagged views into
 * slots, and keeps a dirty flag that only records whether a rebind is still due, since the layout
 * declares no variables.
 */
package com.belralor.taxidriver.home;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeSwitchBindingImpl extends HomeSwitchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    public long mDirtyFlags = -1L;

    public HomeSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Requests four slots, found through the views' tags because viewsWithIds is null.
        this(bindingComponent,roots, mapBindings(bindingComponent, roots, 4, includedLayouts, viewsWithIds));
    }

    public HomeSwitchBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings
    ) {
        // Slots are not passed in numeric order: slot 0 is firstTabText, slot 2 secondTabText,
        // slot 1 thirdTabText and slot 3 tabIndicator.
        super(bindingComponent, roots[0], 0
                ,(TextView) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[3]
        );

        this.firstTabText.setTag(null);

        this.secondTabText.setTag(null);

        this.thirdTabText.setTag(null);

        this.tabIndicator.setTag(null);

        // Records this binding on each root view so DataBindingUtil.getBinding can return it from
        // that view.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings through the base class rather than running it at once.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change can
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
