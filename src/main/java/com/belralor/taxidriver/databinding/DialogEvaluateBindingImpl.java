/*
 * Concrete binding for the evaluation dialog. It maps the root and four views by id into a
 * five-slot array, hands the four views to the parent, and keeps one full-rebind bit. There are no
 * observable fields or bound expressions, so executeBindings only clears the flags and writes
 * nothing to the views.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.CompatibleRatingBar;

public class DialogEvaluateBindingImpl extends DialogEvaluateBinding {

    /**
     * No included layouts.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and these ids fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rb_comment, 2);
        sViewsWithIds.put(R.id.iv_evaluate_close, 3);
        sViewsWithIds.put(R.id.tv_ok, 4);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    // pending-change bits: 0x1 full rebind; all set until the first pass
    public long dirtyFlags = -1L;

    public DialogEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DialogEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero local fields. Slots 3, 2, 4 and 1 feed close, rating, ok and title, so a
        // new view has to be added both to the id table and to this list.
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (CompatibleRatingBar) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass is a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag is checked, because there is no included binding to
            // consult.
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
        // Read and cleared under the lock.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
