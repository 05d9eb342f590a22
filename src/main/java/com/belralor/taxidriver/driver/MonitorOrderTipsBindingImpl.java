/*
 * Concrete binding for the tips layout. It declares no variables and observes no fields, so its
 * binding work reduces to tracking one dirty flag. The constructor maps three views from the root,
 * clears their tags, tags the root and calls invalidateAll, which sets the flag to 1 and requests
 * a rebind. executeBindings then only resets the flag to 0, and hasPendingBindings reports whether
 * the flag is nonzero.
 */
package com.belralor.taxidriver.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MonitorOrderTipsBindingImpl extends MonitorOrderTipsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1 (all bits set) and becomes 1 once the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public MonitorOrderTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Asks mapBindings for an array of 3 views; with no included layouts and no id map, that
        // array is the only view lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MonitorOrderTipsBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slot 0 is the icon, slot 2 the tip text and slot 1 the detail text, so the slot order
        // differs from the parameter order.
        super(bindingComponent, root[0], 0
            , (android.widget.ImageView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.tipIcon.setTag(null);
        this.tipText.setTag(null);
        this.tipDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every write to mDirtyFlags is synchronized on this binding, so hasPendingBindings sees
        // the latest value.
        synchronized(this) {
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
        // With no variables declared, any id is accepted and reported as set, but nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so clearing the flag is the whole batch.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
