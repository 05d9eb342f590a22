/*
 * Exposes the views of the activity_photo_crop layout as typed final fields, plus one bindable
 * CropImageActivity variable, and provides static factories that either inflate that layout or
 * attach to a view already inflated from it. Each factory without a component argument forwards to
 * its component-taking twin with DataBindingUtil.getDefaultComponent(). Those twins hand the
 * layout id to ViewDataBinding, which builds the concrete subclass.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.photo.cropper.CropImageActivity;
import com.belralor.taxidriver.photo.cropper.CropImageView;

public abstract class ActivityPhotoCropBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final CropImageView cropImageView;
    @Bindable
    public CropImageActivity mCropActivity;

    public ActivityPhotoCropBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, CropImageView cropImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.cropImageView = cropImageView;
    }

    /**
     * ActivityPhotoCropBindingImpl implements this by storing the argument in mCropActivity.
     */
    public abstract void setCropActivity(@Nullable CropImageActivity cropActivity);

    @Nullable
    public CropImageActivity getCropActivity() {
        return mCropActivity;
    }

    @NonNull
    public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id lets inflateInternal pick the binding registered for activity_photo_crop;
        // attachToRoot decides whether root becomes the parent of the new tree or only supplies
        // its layout params.
        return ViewDataBinding.<ActivityPhotoCropBinding>inflateInternal(inflater, R.layout.activity_photo_crop, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false returns a detached tree, so the caller must place
        // getRoot() itself, for example through setContentView.
        return ViewDataBinding.<ActivityPhotoCropBinding>inflateInternal(inflater, R.layout.activity_photo_crop, null, false, component);
    }

    public static ActivityPhotoCropBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhotoCropBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an activity_photo_crop tree, since the
        // layout id decides which binding ViewDataBinding creates.
        return (ActivityPhotoCropBinding)bind(component, view, R.layout.activity_photo_crop);
    }
}
