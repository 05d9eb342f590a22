/*
 * Binding for the balance fragment. It is made of a root LinearLayout plus three views found by
 * id, a LinearLayout, a RecyclerView and a LoadFailedView, which are handed to the parent class.
 * There are no variables or observable fields, so the only state is a full-rebind flag that is set
 * at construction and cleared by executeBindings.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.LoadFailedView;

public class FragmentBalanceBindingImpl extends FragmentBalanceBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and these ids fill slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_deal_ll, 1);
        sViewsWithIds.put(R.id.balance_rv, 2);
        sViewsWithIds.put(R.id.balance_load_fail, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;
    // pending-change bits: 0x1 full rebind; all set until the first pass
    public long dirtyFlags = -1L;

    public FragmentBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero local fields. The slots are passed in the order 3, 2, 1, cast to
        // LoadFailedView, RecyclerView and LinearLayout.
        super(bindingComponent, root, 0,
                (LoadFailedView) bindings[3],
                (RecyclerView) bindings[2],
                (LinearLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that a later bind call finds it.
        setRootTag(root);
        // The first frame gets a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the single full-rebind bit is enough, because nothing else is tracked.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending only while that bit is still set.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields there is nothing to route.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
