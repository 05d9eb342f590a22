/*
 * Data-binding class for a layout whose views are an EditText, several ImageViews, a RecyclerView,
 * a NoDataLayout and a bottom navigation bar. It binds no variables and only tracks whether a
 * rebind is pending. The constructor maps the inflated tree into a ten-slot array and hands the
 * views to the superclass. It then calls invalidateAll, which sets the dirty flag and requests a
 * rebind. executeBindings only clears that flag.
 */
package com.belralor.taxidriver.setting;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public class LocationProvideBindingImpl extends LocationProvideBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout,
        // so these ids fill slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.imgBg, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.img_icon, 4);
        sViewsWithIds.put(R.id.et_location, 5);
        sViewsWithIds.put(R.id.img_reset_loc, 6);
        sViewsWithIds.put(R.id.rv_location, 7);
        sViewsWithIds.put(R.id.layout_no_data, 8);
        sViewsWithIds.put(R.id.globalBottomNavigationBar, 9);
    }

    public LocationProvideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus the nine ids in sViewsWithIds, with no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LocationProvideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; each cast takes the view from the slot
        // that sViewsWithIds gave it, and bindings[0] is the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (com.belralor.taxidriver.widget.GlobalBottomNavigationBar) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.belralor.taxidriver.widget.NoDataLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[1]
            );
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view after the root's own tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set here, and executeBindings ignores which bits are set,
                // so any nonzero value just means a pass is pending.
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
        // Nothing is stored for any variable id, and the method still reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
