/*
 * Concrete contact-customer-service binding that wires an included layout_base_titlebar binding
 * into its own update cycle. mapBindings fills five slots: the LinearLayout root at 0, the nested
 * title bar binding at 1 and the three text views at 2 to 4. Invalidation, pending checks, the
 * lifecycle owner and bind passes are each forwarded to titleBar, and a change reported by the
 * title bar sets bit 0x1 in dirtyFlags. The contactActivity variable is accepted through
 * setVariable but only stored; no view is written from it.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belralor.taxidriver.R;

public class ActivityContactCsBindingImpl extends ActivityContactCsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include is declared under the root's index 0, and its binding is placed in slot 1 of
        // the five-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_base_titlebar"},
            new int[] {1},
            new int[] {com.belralor.taxidriver.R.layout.layout_base_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online, 2);
        sViewsWithIds.put(R.id.phoneline, 3);
        sViewsWithIds.put(R.id.ideaFeedback, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityContactCsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityContactCsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field id 0 for titleBar, which is why onFieldChange
        // handles case 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.belralor.taxidriver.widget.TitleBarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit used for a full invalidation; it differs from the 0x1 set by a
                // title bar change, but hasPendingBindings only checks for nonzero.
                dirtyFlags = 0x4L;
        }
        // The nested title bar is invalidated too, so both bindings are rebound on the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar alone is enough to report this binding as pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id of the contact activity
        if (4 == variableId) {
            setContactActivity((com.belralor.taxidriver.setting.activity.ContactCustomerServiceActivity) variable);
        }
        else {
            // Any id other than 4 is rejected, so the caller learns this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactActivity(@Nullable com.belralor.taxidriver.setting.activity.ContactCustomerServiceActivity ContactActivity) {
        // Only the reference is stored; no flag is set and no rebind is requested here.
        this.mContactActivity = ContactActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so its own updates follow the same lifecycle as this
        // binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.belralor.taxidriver.widget.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.belralor.taxidriver.widget.TitleBarBinding TitleBar, int fieldId) {
        // Field id 0 signals that the title bar binding changed as a whole; any other id is
        // reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // The title bar's pending bindings run as part of this pass, after this binding's flags
        // are reset.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
