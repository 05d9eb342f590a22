/*
 * Binds the camera layout. A four-entry table places the surface view and three text views in a
 * five-slot array with the root RelativeLayout at slot 0, and the constructors pass those slots to
 * the parent's fields. setVariable routes one variable id to setCameraActivity, which only stores
 * the reference. The dirty-flag methods record and clear a pending rebind, and executeBindings
 * writes no view.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

public class ActivityPhotoCameraBindingImpl extends ActivityPhotoCameraBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id surfaceview (slot 1) becomes the field surfaceView.
        sViewsWithIds.put(R.id.surfaceview, 1);
        sViewsWithIds.put(R.id.backTextView, 2);
        sViewsWithIds.put(R.id.switchTextView, 3);
        sViewsWithIds.put(R.id.captureTextView, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityPhotoCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: the root at slot 0 plus slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityPhotoCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order: backTextView is slot 2, captureTextView slot 4, surfaceView slot
        // 1, switchTextView slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.belralor.taxidriver.photo.camera.MaskSurfaceView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, so the flags read 0x2 after construction, and hasPendingBindings
                // stays true until executeBindings zeroes them.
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
        // Only id 17 is accepted and goes to setCameraActivity; its cast throws ClassCastException
        // if the object isn't a CameraActivity. Any other id falls through to variableSet = false,
        // so the caller gets false.
        if (17 == variableId) {
            setCameraActivity((com.belralor.taxidriver.photo.camera.CameraActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCameraActivity(@Nullable com.belralor.taxidriver.photo.camera.CameraActivity CameraActivity) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mCameraActivity = CameraActivity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // A rebind only clears the flags; no view is written from mCameraActivity.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
