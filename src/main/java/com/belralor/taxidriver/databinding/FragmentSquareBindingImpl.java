/*
 * Implements the square binding. mapBindings places the root SwipeRefreshLayout in slot 0 and the
 * WebView in slot 1, and the second constructor passes both to the parent. The one variable, id
 * 19, is routed from setVariable to setFragment, which stores it. executeBindings evaluates
 * nothing and only clears mDirtyFlags.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public class FragmentSquareBindingImpl extends FragmentSquareBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the WebView gets a table entry; the root always takes slot 0 and needs none.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
    }

    public FragmentSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself, bindings[0], becomes refreshLayout, so the parent's refresh layout is
        // the top-level view.
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.webkit.WebView) bindings[1]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit is 0x2 here, not the 0x1 used by the bindings without
                // variables; hasPendingBindings only tests for a nonzero value, so either one
                // marks a pending rebind.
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
        // 19 is the generated variable id of the fragment variable
        if (19 == variableId) {
            setFragment((com.belralor.taxidriver.home.fragment.SquareFragment) variable);
        }
        else {
            // Any other id leaves mFragment unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.belralor.taxidriver.home.fragment.SquareFragment Fragment) {
        // Only stores the reference: mDirtyFlags is not changed, and executeBindings reads no
        // variable.
        this.mFragment = Fragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing reads mFragment here, so clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
