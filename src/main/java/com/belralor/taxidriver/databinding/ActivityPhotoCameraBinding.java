/*
 * Declares the camera layout's views and one variable. The three text views and the
 * MaskSurfaceView are final fields, and mCameraActivity holds the variable. It offers the same
 * inflate and bind factories as the other binding types. The variable is written through
 * setCameraActivity, which a subclass implements, and read back through getCameraActivity.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.photo.camera.CameraActivity;
import com.belralor.taxidriver.photo.camera.MaskSurfaceView;

/**
 * This class provides easy access to all the views that are bound.
 */
public abstract class ActivityPhotoCameraBinding extends ViewDataBinding {
    // variables
    @Bindable
    public CameraActivity mCameraActivity;
    @NonNull
    public final TextView backTextView;
    @NonNull
    public final TextView captureTextView;
    @NonNull
    public final MaskSurfaceView surfaceView;
    @NonNull
    public final TextView switchTextView;

    /**
     * The subclass passes slots 2, 4, 1 and 3 of its array in this order. Swapping two TextView
     * arguments still compiles but binds the wrong views.
     */
    public ActivityPhotoCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView backTextView
        , TextView captureTextView
        , MaskSurfaceView surfaceView
        , TextView switchTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backTextView = backTextView;
        this.captureTextView = captureTextView;
        this.surfaceView = surfaceView;
        this.switchTextView = switchTextView;
    }
    /**
     * The subclass decides what a set does; the subclass shown here only stores the reference.
     */
    public abstract void setCameraActivity(@Nullable CameraActivity CameraActivity);
    /**
     * Returns the last value set, or null before any set.
     */
    public @Nullable CameraActivity getCameraActivity() {
        return mCameraActivity;
    }

    @NonNull
    public static ActivityPhotoCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPhotoCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while activity_photo_camera maps to this binding type.
        return (ActivityPhotoCameraBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_camera, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPhotoCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPhotoCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPhotoCameraBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_camera, null, false, component);
    }

    /**
     * For a view already inflated from activity_photo_camera, using the default component.
     */
    public static ActivityPhotoCameraBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPhotoCameraBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPhotoCameraBinding)bind(component, view, R.layout.activity_photo_camera);
    }

}
