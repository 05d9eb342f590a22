/*
 * Data binding class for the activity_locaiton_provide layout, holding final references to its
 * search bar views, list, empty-state layout, bottom navigation bar and root, with no bindable
 * variables. The static inflate and bind methods come in pairs: the component-less ones pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding with the
 * layout id and cast the result.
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
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameters come in a different order from the field declarations, starting with searchInput
     * and ending with divider, and must be passed positionally in this order.
     */
    public LocationProvideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     EditText searchInput,GlobalBottomNavigationBar bottomNavigationBar,
                                     ImageView backIcon, ImageView clearIcon,  ImageView searchIcon,
                                     NoDataLayout noDataLayout,RelativeLayout titleBar, ConstraintLayout rootLayout,
                                     RecyclerView recyclerView,
                                     View divider) {
        // No nested binding is registered here, because titleBar is a plain RelativeLayout rather
        // than an included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.bottomNavigationBar = bottomNavigationBar;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.noDataLayout = noDataLayout;
        this.titleBar = titleBar;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }


    @NonNull
    public static LocationProvideBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToParent) {
        // Uses DataBindingUtil's default component through the deprecated overload.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocationProvideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // The cast relies on activity_locaiton_provide being bound to a subclass of this class.
        return (LocationProvideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_locaiton_provide, root, attachToParent, component);
    }

    @NonNull
    public static LocationProvideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view is not attached to any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocationProvideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LocationProvideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_locaiton_provide, null, false, component);
    }

    public static LocationProvideBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_locaiton_provide instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocationProvideBinding bind(@NonNull View view, @Nullable Object component) {
        return (LocationProvideBinding) ViewDataBinding.bind(component, view, R.layout.activity_locaiton_provide);
    }
}
