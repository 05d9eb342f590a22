/*
 * Declares the view fields and factory methods for the face detection layout, with a
 * FaceDetectionActivity as its one bindable variable. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_face_detection.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The view
 * references are fixed at construction. mActivity is read through getActivity and written by the
 * implementation's setActivity, which also schedules a view refresh.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.activity.FaceDetectionActivity;

public abstract class ActivityFaceDetectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView failInfoView;
    /**
     * The implementation reads this field when it binds click listeners and visibility. Assigning
     * it directly skips the dirty flag, so change it through setActivity.
     */
    @Bindable
    public FaceDetectionActivity mActivity;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView failIconView;
    @NonNull
    public final TextView firstActionView;
    @NonNull
    public final TextView secondActionView;
    @NonNull
    public final TextView thirdActionView;
    @NonNull
    public final TextView titleView;

    /**
     * Stores each view in its final field. The implementation passes the views in this parameter
     * order and gives _localFieldCount as 0, because it observes no fields.
     */
    public ActivityFaceDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView failInfoView, ImageView backButton, ImageView failIconView, TextView firstActionView, TextView secondActionView, TextView thirdActionView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.failInfoView = failInfoView;
        this.backButton = backButton;
        this.failIconView = failIconView;
        this.firstActionView = firstActionView;
        this.secondActionView = secondActionView;
        this.thirdActionView = thirdActionView;
        this.titleView = titleView;
    }

    /**
     * Inflates with no parent and without attaching, since it reaches inflateInternal with a null
     * root and false.
     */
    @NonNull
    public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an already inflated activity_face_detection layout, because the
     * binding is found by that layout id.
     */
    public static ActivityFaceDetectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component becomes the binding's DataBindingComponent, and null is accepted.
     */
    @Deprecated
    @NonNull
    public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityFaceDetectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_face_detection, null, false, component);
    }

    @Deprecated
    public static ActivityFaceDetectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFaceDetectionBinding) ViewDataBinding.bind(component, view, R.layout.activity_face_detection);
    }

    @NonNull
    public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated root is attached to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFaceDetectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_face_detection, root, attachToRoot, component);
    }

    /**
     * Returns whatever mActivity holds, which is null until an activity is set.
     */
    @Nullable
    public FaceDetectionActivity getActivity() {
        return this.mActivity;
    }

    /**
     * The implementation stores the activity and sets dirty bit 1, so the next executeBindings
     * rewires the listeners and the visibility.
     */
    public abstract void setActivity(@Nullable FaceDetectionActivity faceDetectionActivity);
}
