package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.widget.DidaViewPager;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;
import com.belralor.taxidriver.widget.SlidingTabLayout;

/**
 * Binding for R.layout.activity_message: toolbar, bottom navigation bar, empty state, top
 * background, status bar placeholder, tabs and pager. The layout declares no variables.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final CommonToolBar ctb;
    @NonNull
    public final GlobalBottomNavigationBar globalBottomNavigationBar;
    @NonNull
    public final ImageView imgEmpty;
    @NonNull
    public final ImageView ivTopBg;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final View statusBarPlaceHolder;
    @NonNull
    public final SlidingTabLayout tlMessage;
    @NonNull
    public final DidaViewPager vpMessage;

    public ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonToolBar ctb, GlobalBottomNavigationBar globalBottomNavigationBar, ImageView imgEmpty, ImageView ivTopBg, LinearLayout llEmpty, View statusBarPlaceHolder, SlidingTabLayout tlMessage, DidaViewPager vpMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctb = ctb;
        this.globalBottomNavigationBar = globalBottomNavigationBar;
        this.imgEmpty = imgEmpty;
        this.ivTopBg = ivTopBg;
        this.llEmpty = llEmpty;
        this.statusBarPlaceHolder = statusBarPlaceHolder;
        this.tlMessage = tlMessage;
        this.vpMessage = vpMessage;
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMessageBinding) bind(component, view, R.layout.activity_message);
    }
}
