/*
 * Binds the photo chooser list screen: a root LinearLayout that holds an included title bar and a
 * GridView. The constructor maps the views out of the inflated root, then calls invalidateAll to
 * mark everything dirty and schedule a rebind. Pending work is kept as bits in mDirtyFlags,
 * guarded by this object's lock, and changes reported by the title bar binding set their own bit.
 * executeBindings clears the flags and runs the title bar's pending bindings.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityPhotoChooserListBindingImpl extends ActivityPhotoChooserListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots: 0 is the root, 1 is the included title bar and 2 is the
        // grid. setIncludes on slot 0 declares that the view placed in slot 1 is an include of the
        // title bar layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_base_titlebar"},
            new int[] {1},
            new int[] {com.belralor.taxidriver.R.layout.layout_base_titlebar});
        // The grid is found by its view id rather than by a binding tag, and it lands in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belralor.taxidriver.R.id.gridView, 2);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // pending-change bits: 0x1 title bar, 0x4 full rebind; all set until the first pass
    public long mDirtyFlags = -1L;

    public ActivityPhotoChooserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a three-element array using the two tables above,
        // and the next constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityPhotoChooserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because the title bar binding is tracked as local field 0,
        // so its changes come back through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.GridView) bindings[2]
            , (com.belralor.taxidriver.widget.TitleBarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Starts with a full rebind so the first frame binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because a full rebind covers every other bit. The
                // title bar is invalidated next so that both bindings refresh in the same pass.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included title bar also counts, so this returns true until both
        // bindings are settled.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setImageListActivity((com.belralor.taxidriver.photo.chooser.ImageListActivity) variable);
        }
        else {
            // Any id other than the activity's is refused with false, so the caller can tell that
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageListActivity(@Nullable com.belralor.taxidriver.photo.chooser.ImageListActivity ImageListActivity) {
        this.mImageListActivity = ImageListActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that observables inside the include follow the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar registered in the constructor; every other local
                // field id reports no change.
                return onChangeTitleBar((com.belralor.taxidriver.widget.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.belralor.taxidriver.widget.TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which asks for a rebind; any other field
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means bits set while binding is running are kept
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's own pending bindings inside this pass.
        executeBindingsOn(titleBar);
    }
}
