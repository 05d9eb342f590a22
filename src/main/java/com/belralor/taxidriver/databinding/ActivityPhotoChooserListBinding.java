/*
 * Declares the typed view holder for the image list layout. It holds a GridView, the included
 * title bar's binding, and mImageListActivity as its single data variable. The constructor
 * registers titleBar as a contained binding, so the title bar's rebind requests go through this
 * binding. The inflate and bind overloads work as in the other holders: without a component
 * argument they pass DataBindingUtil.getDefaultComponent() to deprecated overloads that cast
 * ViewDataBinding's result for R.layout.activity_photo_chooser_list.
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
import com.belralor.taxidriver.photo.chooser.ImageListActivity;
import com.belralor.taxidriver.widget.TitleBarBinding;

public abstract class ActivityPhotoChooserListBinding extends ViewDataBinding {
    /**
     * getImageListActivity reads this field, and a subclass writes it through
     * setImageListActivity.
     */
    @Bindable
    public ImageListActivity mImageListActivity;
    @NonNull
    public final GridView gridView;
    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * The int is the count of observed fields passed to ViewDataBinding. gridView and titleBar
     * follow in that order, and a subclass must cast its slots to match.
     */
    public ActivityPhotoChooserListBinding(Object obj, View view, int i, GridView gridView2, TitleBarBinding titleBarBinding) {
        super(obj, view, i);
        this.gridView = gridView2;
        this.titleBar = titleBarBinding;
        setContainedBinding(titleBarBinding);
    }

    @NonNull
    public static ActivityPhotoChooserListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoChooserListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhotoChooserListBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityPhotoChooserListBinding) ViewDataBinding.bind(obj, view, R.layout.activity_photo_chooser_list);
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoChooserListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityPhotoChooserListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_photo_chooser_list, null, false, obj);
    }

    @NonNull
    public static ActivityPhotoChooserListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoChooserListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityPhotoChooserListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_photo_chooser_list, viewGroup, z, obj);
    }

    @Nullable
    public ImageListActivity getImageListActivity() {
        return this.mImageListActivity;
    }

    /**
     * Left abstract so that a subclass decides whether setting a new activity marks the binding
     * dirty or requests a rebind.
     */
    public abstract void setImageListActivity(@Nullable ImageListActivity imageListActivity);
}
