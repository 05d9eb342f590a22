/*
 * Data-binding class for a title bar layout with no bound variables: it only resolves the layout's
 * views into the fields of TitleBarBinding. Construction maps the views, and invalidateAll then
 * marks a rebind as pending. executeBindings has nothing to apply and just clears the dirty flag.
 */
package com.belralor.taxidriver.widget;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public class TitleBarBindingImpl extends TitleBarBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.title_back, 1);
        VIEWS_WITH_IDS.put(R.id.title_name, 2);
        VIEWS_WITH_IDS.put(R.id.title_action, 3);
        VIEWS_WITH_IDS.put(R.id.tv_action, 4);
    }

    /**
     * Non-zero means a rebind is pending. It starts non-zero, invalidateAll sets it to 1 and
     * executeBindings clears it, each time under this object's lock.
     */
    public long mDirtyFlags = -1L;

    public TitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    public TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slots in VIEWS_WITH_IDS; for example slot 3, title_action,
        // becomes the first ImageView argument.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[4]);
        this.titleBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
