/*
 * Binds the layout_order_process layout, whose two text views are separate top-level roots rather
 * than children of one root view. The constructor therefore takes an array of roots, maps both
 * into slots 0 and 1, and tags every root. The layout has no variables, so setVariable always
 * returns false and executeBindings only clears the dirty mask. Instances are made through the
 * inflate overloads, which pass the layout id to DataBindingUtil.
 */
package com.belralor.taxidriver.order;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belralor.taxidriver.R;

public class OrderProcessBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView tvBg;
    public final TextView tvSlider;
    /**
     * Starts with every bit set, so the binding is pending until invalidateAll replaces the mask
     * with its single flag.
     */
    private long mDirtyFlags = -1;

    public OrderProcessBinding(DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The first root becomes the binding's root, so the array must hold at least one view; an
        // empty array fails here with ArrayIndexOutOfBoundsException.
        super(bindingComponent, roots[0], 0);
        // Maps across all roots together, giving the background view slot 0 and the slider slot 1.
        final Object[] bindings = mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds);
        this.tvBg = (TextView) bindings[0];
        this.tvBg.setTag(null);
        this.tvSlider = (TextView) bindings[1];
        this.tvSlider.setTag(null);
        // Tags each root in the array with this binding, not only the first one.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables in this layout, every id is refused.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the mask under the lock is the whole pass, after which hasPendingBindings
            // returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static OrderProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater,root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OrderProcessBinding) DataBindingUtil.<OrderProcessBinding>inflate(inflater, R.layout.layout_order_process, root, attachToRoot, bindingComponent);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
