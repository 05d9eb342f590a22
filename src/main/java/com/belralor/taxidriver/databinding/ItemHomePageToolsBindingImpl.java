/*
 * Concrete binding for the tools row. It maps the rv_tools RecyclerView into the base class and
 * keeps mDirtyFlags with the same lock-guarded pattern as the other bindings. Nothing is bound
 * from the holder here: setViewHolder only stores it, and executeBindings only clears the flags.
 * As a result, the RecyclerView keeps whatever the caller sets on it directly.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.ToolsViewHolder;

public class ItemHomePageToolsBindingImpl extends ItemHomePageToolsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rv_tools lands in slot 1 next to the root in slot 0, which matches the count of 2 given
        // to mapBindings.
        sViewsWithIds.put(R.id.rv_tools, 1);
    }
    @NonNull
    public final ConstraintLayout mRootLayout;

    public ItemHomePageToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemHomePageToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction the flags hold only bit 1, so hasPendingBindings reports true
                // until the first executeBindings runs.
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
        // Any other variable id returns false, so callers can tell that the id is not used by this
        // binding.
        if (10 == variableId) {
            setViewHolder((ToolsViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable ToolsViewHolder ViewHolder) {
        // Unlike the other holder setters in these bindings, no dirty bit is set and no rebind is
        // requested; the holder is only kept for getViewHolder.
        this.mViewHolder = ViewHolder;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does, and that is enough for hasPendingBindings
            // to return false afterwards.
            mDirtyFlags = 0;
        }
    }

    // Bit 0: view holder changed; bit 1: full rebind requested.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
