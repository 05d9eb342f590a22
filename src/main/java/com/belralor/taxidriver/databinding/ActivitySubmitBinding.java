/*
 * Gives typed access to the views of the activity_submit layout: a toolbar, a bottom navigation
 * bar, a top image, a status-bar spacer and four text views. There are no bindable variables. The
 * inflate overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads. Those call ViewDataBinding.inflateInternal with
 * R.layout.activity_submit, and bind wraps a view tree that already exists.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

public abstract class ActivitySubmitBinding extends ViewDataBinding {

    @NonNull
    public final CommonToolBar toolbar;
    @NonNull
    public final GlobalBottomNavigationBar globalBottomNavigationBar;
    @NonNull
    public final ImageView ivTopBg;
    @NonNull
    public final View statusBarPlaceHolder;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvVideo;
    @NonNull
    public final TextView waitMsg;

    /**
     * The subclass's super call must pass arguments in this order. Four parameters are TextView,
     * so swapping two of them still compiles but puts the wrong view in the field, for example
     * tvTips and tvVideo.
     */
    public ActivitySubmitBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonToolBar toolbar, GlobalBottomNavigationBar globalBottomNavigationBar, ImageView ivTopBg, View statusBarPlaceHolder, TextView tvSubTitle, TextView tvTips, TextView tvVideo, TextView waitMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.globalBottomNavigationBar = globalBottomNavigationBar;
        this.ivTopBg = ivTopBg;
        this.statusBarPlaceHolder = statusBarPlaceHolder;
        this.tvSubTitle = tvSubTitle;
        this.tvTips = tvTips;
        this.tvVideo = tvVideo;
        this.waitMsg = waitMsg;
    }

    @NonNull
    public static ActivitySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this overload and the deprecated one build the same
        // binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only supplies layout parameters and the inflated tree is
        // not added to it.
        return ViewDataBinding.<ActivitySubmitBinding>inflateInternal(inflater, R.layout.activity_submit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root view has no parent; the caller must attach it somewhere.
        return ViewDataBinding.<ActivitySubmitBinding>inflateInternal(inflater, R.layout.activity_submit, null, false, component);
    }

    public static ActivitySubmitBinding bind(@NonNull View view) {
        // Uses the default component to wrap an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubmitBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from activity_submit instead of inflating a new one.
        return ViewDataBinding.<ActivitySubmitBinding>bind(component, view, R.layout.activity_submit);
    }
}
