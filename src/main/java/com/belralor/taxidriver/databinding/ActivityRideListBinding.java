/*
 * Gives typed, non-null access to the five id'd views of the activity_ride_list layout: a bottom
 * navigation bar, a background image, a SlidingTabLayout, a CommonToolBar and a DidaViewPager. It
 * also supplies static factories that inflate the layout or attach to an existing tree. No
 * bindable variable is declared. Factories without a component argument forward with
 * DataBindingUtil.getDefaultComponent(), and the others hand the layout id to ViewDataBinding to
 * build the concrete subclass.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.widget.DidaViewPager;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;
import com.belralor.taxidriver.widget.SlidingTabLayout;

public abstract class ActivityRideListBinding extends ViewDataBinding {
    @NonNull
    public final GlobalBottomNavigationBar bottomNavigationBar;
    @NonNull
    public final ImageView backgroundImage;
    /**
     * Filled from the view with id tl_order_history.
     */
    @NonNull
    public final SlidingTabLayout orderTabLayout;
    @NonNull
    public final CommonToolBar toolBar;
    /**
     * Filled from the view with id vp_order.
     */
    @NonNull
    public final DidaViewPager orderViewPager;

    /**
     * The concrete subclass must pass its cast slots in this exact order, so any change to the
     * parameters means changing both constructors.
     */
    public ActivityRideListBinding(Object _bindingComponent, View _root, int _localFieldCount, GlobalBottomNavigationBar bottomNavigationBar, ImageView backgroundImage, SlidingTabLayout orderTabLayout, CommonToolBar toolBar, DidaViewPager orderViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationBar = bottomNavigationBar;
        this.backgroundImage = backgroundImage;
        this.orderTabLayout = orderTabLayout;
        this.toolBar = toolBar;
        this.orderViewPager = orderViewPager;
    }

    @NonNull
    public static ActivityRideListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root at once; false uses root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRideListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRideListBinding>inflateInternal(inflater, R.layout.activity_ride_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRideListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRideListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attach leave the tree detached, so the caller places getRoot()
        // itself.
        return ViewDataBinding.<ActivityRideListBinding>inflateInternal(inflater, R.layout.activity_ride_list, null, false, component);
    }

    public static ActivityRideListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRideListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an activity_ride_list tree, because the
        // layout id selects the binding class.
        return (ActivityRideListBinding)bind(component, view, R.layout.activity_ride_list);
    }
}
