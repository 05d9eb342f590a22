/*
 * Holds the views of the photo chooser list layout, which are a GridView and an included title bar
 * with its own TitleBarBinding, along with an ImageListActivity as the bindable variable. The
 * constructor links the title bar binding to this one. The inflate and bind overloads forward to
 * ViewDataBinding with R.layout.activity_photo_chooser_list. The versions without a component pass
 * DataBindingUtil.getDefaultComponent(), and a concrete subclass supplies setImageListActivity.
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
     * Written by the subclass's setImageListActivity and read back by getImageListActivity.
     */
    @Bindable
    public ImageListActivity mImageListActivity;
    @NonNull
    public final GridView gridView;
    /**
     * Kept as a binding, so the title bar's own views are reached through it.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * _localFieldCount is the number of observed fields. Views are passed by position, in this parameter
     * order.
     */
    public ActivityPhotoChooserListBinding(Object _bindingComponent, View _root, int _localFieldCount, GridView gridView, TitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.titleBar = titleBar;
        // Registers this binding as the title bar's container. titleBar must already be assigned,
        // so this line has to stay after that assignment.
        setContainedBinding(titleBar);
    }

    @NonNull
    public static ActivityPhotoChooserListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false) with the default component, because both
        // reach inflateInternal with a null root and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an already inflated activity_photo_chooser_list layout.
     */
    public static ActivityPhotoChooserListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhotoChooserListBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding tied to the view for this layout id, with component as its
        // DataBindingComponent.
        return (ActivityPhotoChooserListBinding) ViewDataBinding.bind(component, view, R.layout.activity_photo_chooser_list);
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoChooserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPhotoChooserListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_chooser_list, null, false, component);
    }

    @NonNull
    public static ActivityPhotoChooserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated root is attached to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoChooserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload in this class ends in this inflateInternal call with the same
        // layout id.
        return (ActivityPhotoChooserListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_chooser_list, root, attachToRoot, component);
    }

    @Nullable
    public ImageListActivity getImageListActivity() {
        // Null until an activity is set.
        return this.mImageListActivity;
    }

    /**
     * Declared abstract, so the concrete binding decides what storing the activity refreshes.
     */
    public abstract void setImageListActivity(@Nullable ImageListActivity imageListActivity);
}
