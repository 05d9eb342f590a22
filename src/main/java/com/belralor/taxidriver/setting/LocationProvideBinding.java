/*
 * Declares the typed view holder for the activity_locaiton_provide layout. Final fields hold views
 * from the inflated tree, and the static inflate and bind methods build instances through
 * DataBindingUtil and ViewDataBinding. It declares no bindable variables and calls
 * setContainedBinding on nothing, so only the view references are set up.
 */
package com.belralor.taxidriver.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;
import com.belralor.taxidriver.widget.NoDataLayout;

public abstract class LocationProvideBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final View divider;
    /**
     * A custom widget held as a view, not as an included binding.
     */
    @NonNull
    public final GlobalBottomNavigationBar bottomNavigationBar;
    @NonNull
    public final NoDataLayout noDataLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final EditText searchInput;
    /**
     * Here titleBar is a RelativeLayout, unlike ActivityDeveloperBinding.titleBar, which is a
     * TitleBarBinding.
     */
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameter order differs from field order. Callers pass searchInput, bottomNavigation, the
     * back, clear and search icons, noDataLayout, titleBar, rootLayout, recyclerView, then
     * divider. Swapping two views of the same type would compile but put them in the wrong fields.
     */
    public LocationProvideBinding(Object obj, View view, int i,
                                     EditText searchInput,GlobalBottomNavigationBar bottomNavigation,
                                     ImageView backIcon, ImageView clearIcon,  ImageView searchIcon,
                                     NoDataLayout noDataLayout,RelativeLayout titleBar, ConstraintLayout rootLayout,
                                     RecyclerView recyclerView,
                                     View divider) {
        super(obj, view, i);
        this.searchInput = searchInput;
        this.bottomNavigationBar = bottomNavigation;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.noDataLayout = noDataLayout;
        this.titleBar = titleBar;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }


    /**
     * Uses the default DataBindingComponent; attachToParent decides whether the inflated root is
     * added to viewGroup.
     */
    @NonNull
    public static LocationProvideBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocationProvideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // Every inflate overload ends here or at the parentless one, always with
        // R.layout.activity_locaiton_provide.
        return (LocationProvideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_locaiton_provide, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static LocationProvideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocationProvideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // No parent and no attach, so parent layout params are not applied.
        return (LocationProvideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_locaiton_provide, null, false, obj);
    }

    /**
     * Wraps a view already inflated from activity_locaiton_provide, using the default component.
     */
    public static LocationProvideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocationProvideBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LocationProvideBinding) ViewDataBinding.bind(obj, view, R.layout.activity_locaiton_provide);
    }
}
