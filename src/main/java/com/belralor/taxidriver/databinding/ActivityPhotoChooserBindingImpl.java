/*
 * Implements the photo chooser binding by wiring a root LinearLayout, a GridView and an included
 * title bar whose binding is nested in this one. The title bar is the single observed field. Its
 * changes set a dirty bit here, invalidateAll and hasPendingBindings both reach into it, and
 * executeBindings ends by running its pending bindings. Lifecycle owner changes are passed on to
 * it as well. The ChooserActivity variable is stored but drives no view update in this class.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.photo.chooser.ChooserActivity;
import com.belralor.taxidriver.widget.TitleBarBinding;

public class ActivityPhotoChooserBindingImpl extends ActivityPhotoChooserBinding {
    /**
     * 3 is the view count. The entry below says the view in slot 0 includes layout_base_titlebar,
     * and that layout's binding goes into slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        @Nullable
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_base_titlebar"}, new int[]{1}, new int[]{R.layout.layout_base_titlebar});
        @Nullable
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The grid is found by id and placed in slot 2.
        sparseIntArray.put(R.id.gridView, 2);
    }

    public ActivityPhotoChooserBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ActivityPhotoChooserBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 1 is the local field count, which reserves field id 0 for the title bar that
        // onFieldChange checks.
        super(dataBindingComponent, view, 1, (GridView) objArr[2], (TitleBarBinding) objArr[1]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidate and bit 1 marks a title bar change. Any nonzero value
            // makes hasPendingBindings true.
            this.mDirtyFlags = 4;
        }
        // The included binding is invalidated too, so a full refresh covers both layouts.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no flag set here, pending work in the title bar still counts as pending.
        return this.titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 22 is the id of chooserActivity. Other ids return false and store nothing.
        if (22 != variableId) {
            return false;
        }
        setChooserActivity((ChooserActivity) variable);
        return true;
    }

    @Override
    public void setChooserActivity(@Nullable ChooserActivity chooserActivity) {
        // Only stores the reference, with no dirty bit, notifyPropertyChanged or requestRebind
        // afterwards, so this call refreshes no views.
        this.mChooserActivity = chooserActivity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the title bar, and other ids are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true, which asks for a rebind. Any other fieldId
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings inside this pass, since this class binds no
        // expressions of its own.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title bar observes the same lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }
}
