/*
 * Binds the views of the layout_custom_switch layout to typed fields so callers can reach them
 * without looking them up. The constructor asks mapBindings for a seven-slot array and casts each
 * slot into its field. Views found through layout tags land at slots 0 to 2, and views with ids
 * land at the slots given by the static id table (3 to 6). Dirty state is one bit in mDirtyFlags:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without pushing any values, because the binding declares no variables.
 */
package com.belralor.taxidriver.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.belralor.taxidriver.R;

public class CustomSwitchBinding extends androidx.databinding.ViewDataBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the slots must match the casts in the
     * constructor, for example R.id.tv_1 goes to slot 3, which is read back as tv1.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_1, 3);
        sViewsWithIds.put(R.id.notice_red, 4);
        sViewsWithIds.put(R.id.tv_2, 5);
        sViewsWithIds.put(R.id.broadcast_red, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView broadcastRed;
    @NonNull
    public final android.widget.FrameLayout fl1;
    @NonNull
    public final android.widget.FrameLayout fl2;
    @NonNull
    public final android.widget.ImageView noticeRed;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.view.View viewSlider;

    private long mDirtyFlags = -1;
    public CustomSwitchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The trailing 0 is the count of observable fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, roots[0], 0);
        // The array size 7 covers slots 0 through 6, matching the highest index used in the id
        // table and the casts below.
        final Object[] bindings = mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds);
        this.broadcastRed = (android.widget.ImageView) bindings[6];
        this.fl1 = (android.widget.FrameLayout) bindings[0];
        // The tag-mapped views (fl1, fl2 and viewSlider) have their tags cleared once they are
        // mapped; the id-mapped views are left as they are.
        this.fl1.setTag(null);
        this.fl2 = (android.widget.FrameLayout) bindings[1];
        this.fl2.setTag(null);
        this.noticeRed = (android.widget.ImageView) bindings[4];
        this.tv1 = (android.widget.TextView) bindings[3];
        this.tv2 = (android.widget.TextView) bindings[5];
        this.viewSlider = (android.view.View) bindings[2];
        this.viewSlider.setTag(null);
        setRootTag(roots);
        // Marks the binding dirty so that the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; the field starts at -1 and is reset here to
                // a single bit.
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
        // No variables are declared, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock that invalidateAll uses, which
            // ends the pending state that hasPendingBindings reports.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CustomSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root; the bindingComponent
        // may be null.
        return androidx.databinding.DataBindingUtil.<CustomSwitchBinding>inflate(inflater, com.belralor.taxidriver.R.layout.layout_custom_switch, root, attachToRoot, bindingComponent);
    }
}
