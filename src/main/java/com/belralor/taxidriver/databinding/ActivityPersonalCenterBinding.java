/*
 * Declares typed view fields for the personal-centre layout and static ways to get an instance:
 * inflating R.layout.activity_personal_center, or binding an already inflated view. A concrete
 * subclass fills the four final fields through the constructor. Each factory casts the library's
 * result to this type.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

/**
 * This class provides easy access to all the views that are bound.
 */
public abstract class ActivityPersonalCenterBinding extends ViewDataBinding {
    @NonNull
    public final GlobalBottomNavigationBar globalBottomNavigationBar;
    @NonNull
    public final ImageView imageBackground;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View statusBarPlaceHolder;

    /**
     * The four views arrive already looked up, so callers reach them without findViewById;
     * _localFieldCount is passed to the library unchanged.
     */
    public ActivityPersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GlobalBottomNavigationBar globalBottomNavigationBar
        , ImageView imageBackground
        , RecyclerView recyclerView
        , View statusBarPlaceHolder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.globalBottomNavigationBar = globalBottomNavigationBar;
        this.imageBackground = imageBackground;
        this.recyclerView = recyclerView;
        this.statusBarPlaceHolder = statusBarPlaceHolder;
    }

    /**
     * Delegates to the four-argument form with DataBindingUtil's default component; attachToRoot
     * decides whether the inflated view is added to root.
     */
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id and returns its binding. The cast holds
        // only while that layout maps to this binding type.
        return (ActivityPersonalCenterBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_center, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned view is detached.
     */
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false explicitly, which is the no-parent case of the four-argument
        // inflate.
        return (ActivityPersonalCenterBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_center, null, false, component);
    }

    /**
     * For a view already inflated from activity_personal_center; uses the default component like
     * the inflate overloads.
     */
    public static ActivityPersonalCenterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPersonalCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the library can match the view to this binding type before the
        // cast.
        return (ActivityPersonalCenterBinding)bind(component, view, R.layout.activity_personal_center);
    }

}
