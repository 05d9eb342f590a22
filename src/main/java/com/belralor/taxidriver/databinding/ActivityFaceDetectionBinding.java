/*
 * Declares the typed view holder for the face detection layout. Each final field is a view from
 * that layout, and the constructor fills each one from a subclass. mActivity is the layout's
 * single data variable. The inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which cast ViewDataBinding's
 * result for R.layout.activity_face_detection. A caller inflates or binds first and then calls
 * setActivity, so that click handling and container visibility follow that activity.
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
     * getActivity reads this field, and a subclass writes it through setActivity, which also sets
     * a dirty bit and requests a rebind. Assigning the field directly skips both steps, so the
     * views would not update.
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
     * The int goes to ViewDataBinding as its count of observed fields. The views arrive in a fixed
     * parameter order, and a subclass must match that order when it casts its bindings array.
     */
    public ActivityFaceDetectionBinding(Object obj, View view, int i, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.failInfoView = textView;
        this.backButton = imageView;
        this.failIconView = imageView2;
        this.firstActionView = textView2;
        this.secondActionView = textView3;
        this.thirdActionView = textView4;
        this.titleView = textView5;
    }

    @NonNull
    public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFaceDetectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with a null parent and without attaching, so the caller must place the returned
        // root view itself.
        return (ActivityFaceDetectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_face_detection, null, false, obj);
    }

    @Deprecated
    public static ActivityFaceDetectionBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityFaceDetectionBinding) ViewDataBinding.bind(obj, view, R.layout.activity_face_detection);
    }

    @NonNull
    public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityFaceDetectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_face_detection, viewGroup, z, obj);
    }

    @Nullable
    public FaceDetectionActivity getActivity() {
        return this.mActivity;
    }

    public abstract void setActivity(@Nullable FaceDetectionActivity faceDetectionActivity);
}
