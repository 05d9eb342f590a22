/*
 * Binds the dialog_collection layout to typed view fields, so callers can reach the close icon,
 * price, note and the two collection text views directly. The constructor maps the layout's views
 * into an array by slot index, copies them into final fields, tags the root and marks the binding
 * dirty. The layout declares no variables, so setVariable always returns false and executeBindings
 * only clears the dirty mask. Instances come from the static inflate overloads or from bind, which
 * rejects any view whose tag is not this layout's marker.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralor.taxidriver.R;

public class CollectionDialogBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.tv_note, 3);
        sViewsWithIds.put(R.id.tv_collection_online, 4);
        sViewsWithIds.put(R.id.tv_collection_offline, 5);
    }

    public final ImageView ivClose;
    @NonNull
    private final LinearLayout llRoot;
    public final TextView tvCollectionOffline;
    public final TextView tvCollectionOnline;
    public final TextView tvNote;
    public final TextView tvPrice;
    /**
     * Starts at -1, which sets every bit, so the binding counts as pending until invalidateAll
     * narrows the mask to its single flag.
     */
    private long mDirtyFlags = -1;

    public CollectionDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 is the root plus the five id slots; a smaller count would leave views out of
        // the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[1];
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checks, so a later bind call on this same view
        // fails that check.
        this.llRoot.setTag(null);
        this.tvCollectionOffline = (TextView) bindings[5];
        this.tvCollectionOnline = (TextView) bindings[4];
        this.tvNote = (TextView) bindings[3];
        this.tvPrice = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any earlier mask; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any flag is set; only executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // The mask is read and reset under the same lock that invalidateAll uses; with no
            // expressions in the layout, clearing it is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CollectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CollectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CollectionDialogBinding)DataBindingUtil.<CollectionDialogBinding>inflate(inflater, R.layout.dialog_collection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CollectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CollectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then goes through
        // bind's tag check.
        return bind(inflater.inflate(R.layout.dialog_collection, null, false), bindingComponent);
    }
    @NonNull
    public static CollectionDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CollectionDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact marker, including one with no tag, raises a RuntimeException
        // that shows the tag actually found.
        if (!"layout/dialog_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectionDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
