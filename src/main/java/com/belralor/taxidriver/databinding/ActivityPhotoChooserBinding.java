/*
 * Holds the views of the photo chooser layout, which are a GridView and an included title bar with
 * its own TitleBarBinding, plus a ChooserActivity as the bindable variable. The constructor links
 * the title bar binding to this one, so their rebinds are driven together. The inflate and bind
 * overloads forward to ViewDataBinding with R.layout.activity_photo_chooser, supplying the default
 * component where none is given.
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
     * Read by getChooserActivity and written by the implementation's setChooserActivity.
     */
    @Bindable
    public ChooserActivity mChooserActivity;
    @NonNull
    public final GridView gridView;
    /**
     * This is a binding rather than a view, because the title bar comes from an included layout
     * with its own binding class.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * _localFieldCount is the number of observed fields. The implementation passes 1, for the title bar.
     */
    public ActivityPhotoChooserBinding(Object _bindingComponent, View _root, int _localFieldCount, GridView gridView, TitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.titleBar = titleBar;
        // Must follow the assignment of titleBar. It makes this binding the title bar's container,
        // so a rebind the title bar requests is routed here.
        setContainedBinding(titleBar);
    }

    /**
     * Equivalent to inflating with a null root, attachToRoot false and the default component.
     */
    @NonNull
    public static ActivityPhotoChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an already inflated activity_photo_chooser layout.
     */
    public static ActivityPhotoChooserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhotoChooserBinding bind(@NonNull View view, @Nullable Object component) {
        // The component becomes the DataBindingComponent of the returned binding, and null is
        // accepted.
        return (ActivityPhotoChooserBinding) ViewDataBinding.bind(component, view, R.layout.activity_photo_chooser);
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPhotoChooserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_chooser, null, false, component);
    }

    @NonNull
    public static ActivityPhotoChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPhotoChooserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_chooser, root, attachToRoot, component);
    }

    /**
     * Null until an activity is stored.
     */
    @Nullable
    public ChooserActivity getChooserActivity() {
        return this.mChooserActivity;
    }

    /**
     * The implementation only stores the reference.
     */
    public abstract void setChooserActivity(@Nullable ChooserActivity chooserActivity);
}
