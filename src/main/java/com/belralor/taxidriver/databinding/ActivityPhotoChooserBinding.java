/*
 * Declares the typed view holder for the photo chooser layout. It holds a GridView, the included
 * title bar's own binding, and mChooserActivity as its single data variable. The constructor
 * registers titleBar as a contained binding so that it is rebound together with this one. The
 * inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads that cast ViewDataBinding's result
 * for R.layout.activity_photo_chooser.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.photo.chooser.ChooserActivity;
import com.belralor.taxidriver.widget.TitleBarBinding;

public abstract class ActivityPhotoChooserBinding extends ViewDataBinding {
    /**
     * A subclass writes this field through setChooserActivity, and the implementation shown here
     * only stores the reference.
     */
    @Bindable
    public ChooserActivity mChooserActivity;
    @NonNull
    public final GridView gridView;
    @NonNull
    public final TitleBarBinding titleBar;

    public ActivityPhotoChooserBinding(Object obj, View view, int i, GridView gridView2, TitleBarBinding titleBarBinding) {
        super(obj, view, i);
        this.gridView = gridView2;
        this.titleBar = titleBarBinding;
        // Makes titleBar send its rebind requests through this binding instead of scheduling its
        // own.
        setContainedBinding(titleBarBinding);
    }

    @NonNull
    public static ActivityPhotoChooserBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoChooserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhotoChooserBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityPhotoChooserBinding) ViewDataBinding.bind(obj, view, R.layout.activity_photo_chooser);
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoChooserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityPhotoChooserBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_photo_chooser, null, false, obj);
    }

    @NonNull
    public static ActivityPhotoChooserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoChooserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityPhotoChooserBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_photo_chooser, viewGroup, z, obj);
    }

    @Nullable
    public ChooserActivity getChooserActivity() {
        return this.mChooserActivity;
    }

    /**
     * Each implementation decides whether setting this refreshes any view; the one shown only
     * stores the reference.
     */
    public abstract void setChooserActivity(@Nullable ChooserActivity chooserActivity);
}
