/*
 * Concrete binding for activity_photo_crop: the constructor maps the inflated tree into a
 * three-slot array, passes slots 1 and 2 to the parent's view fields and keeps slot 0, the root
 * FrameLayout, itself. One long of dirty flags records whether a rebind is pending. invalidateAll
 * sets it, and executeBindings clears it without writing to any view, so the crop activity
 * variable is stored but never shown in the layout.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public class ActivityPhotoCropBindingImpl extends ActivityPhotoCropBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cropImageView, 1);
        sViewsWithIds.put(R.id.TitleView, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityPhotoCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root at index 0 plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityPhotoCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the parent constructor: bindings[2], from TitleView, becomes titleView
        // and bindings[1] becomes cropImageView; swapping them would break the casts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.belralor.taxidriver.photo.cropper.CropImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind call on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x2 set, so hasPendingBindings reports true until
                // executeBindings next runs.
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
        // Id 16 is the one variable id this binding accepts and is routed through setCropActivity;
        // any other id returns false, so callers can tell the variable was not taken.
        if (16 == variableId) {
            setCropActivity((com.belralor.taxidriver.photo.cropper.CropImageActivity) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    @Override
    public void setCropActivity(@Nullable com.belralor.taxidriver.photo.cropper.CropImageActivity CropActivity) {
        // Only stores the reference; no dirty bit is set and requestRebind is not called.
        this.mCropActivity = CropActivity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view property is computed from a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
