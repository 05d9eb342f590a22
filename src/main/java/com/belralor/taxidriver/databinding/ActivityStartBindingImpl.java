/*
 * Concrete binding for the start screen. It maps the root and four views by id, wraps the
 * permission prompt stub in a proxy, and keeps a single full-rebind bit. No observable fields are
 * registered, so onFieldChange never reports a change. executeBindings clears the flags and, once
 * the stub has been inflated, runs the stub's bindings.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityStartBindingImpl extends ActivityStartBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every slot other than the root is found by id.
        sIncludes = null;
        // Slot 0 is the root, and these ids fill slots 1 to 4, which matches the five-slot array
        // the constructor asks for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belralor.taxidriver.R.id.startfragmentlayout, 1);
        sViewsWithIds.put(com.belralor.taxidriver.R.id.passProgressBtn, 2);
        sViewsWithIds.put(com.belralor.taxidriver.R.id.bottom_logo, 3);
        sViewsWithIds.put(com.belralor.taxidriver.R.id.vstub_permission_prompt, 4);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // pending-change bits: 0x2 full rebind; all set until the first pass
    public long mDirtyFlags = -1L;

    public ActivityStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero local fields. The arguments come from slots 3, 2, 1 and 4, following the
        // parent's parameter order rather than the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the proxy to this binding so that the stub's binding, once it is inflated, is tied
        // to this one.
        this.permissionPromptStub.setContainingBinding(this);
        setRootTag(root);
        // Starts with a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked here.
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
        // Returns false for any other id, so a mismatched variable can be detected by the caller.
        if (21 == variableId) {
            setActivity((com.belralor.taxidriver.login.activity.StartActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.belralor.taxidriver.login.activity.StartActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to route, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so bits set during the pass carry over to the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the stub only has a binding once it has been inflated
        if (permissionPromptStub.getBinding() != null) {
            executeBindingsOn(permissionPromptStub.getBinding());
        }
    }
}
