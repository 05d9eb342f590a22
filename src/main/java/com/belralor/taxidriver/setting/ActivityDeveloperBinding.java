/*
 * Data binding class for the activity_developer layout: it holds a final reference to each named
 * view in that layout plus a bindable DeveloperActivity variable. Instances come from the static
 * inflate and bind methods, which go through ViewDataBinding with the layout's resource id and
 * return a concrete subclass that implements setActivity. The included title bar is held as a
 * nested TitleBarBinding rather than as a plain view.
 */
package com.belralor.taxidriver.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.setting.activity.DeveloperActivity;
import com.belralor.taxidriver.widget.TitleBarBinding;

public abstract class ActivityDeveloperBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and marked NonNull, so callers can use
     * them without null checks.
     */
    @NonNull
    public final Button btRefreshIp;
    @NonNull
    public final ConstraintLayout llMockLocation;
    @NonNull
    public final ListView lvEnvList;
    @NonNull
    public final ListView lvLaneList;
    @NonNull
    public final Switch mockCarSwitch;
    @NonNull
    public final TextView mockSctxSwitch;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tvConfig;
    @NonNull
    public final TextView tvCurrentEnv;
    @NonNull
    public final TextView tvH5Ip;
    @NonNull
    public final TextView tvHttpIp;
    @NonNull
    public final TextView tvImIp;
    @NonNull
    public final TextView tvLane;
    @NonNull
    public final TextView tvRestIp;

    /**
     * Written through setActivity, which the concrete subclass implements; getActivity returns
     * null until it is set.
     */
    @Bindable
    public DeveloperActivity activity;

    /**
     * Parameters are positional; swapping two of the same type, such as the numbered TextViews,
     * still compiles but binds the wrong views.
     */
    public ActivityDeveloperBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btRefreshIp, ConstraintLayout llMockLocation, ListView lvEnvList, ListView lvLaneList, Switch mockCarSwitch, TextView mockSctxSwitch, TextView textView10, TextView textView11, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TitleBarBinding titleBar, TextView tvConfig, TextView tvCurrentEnv, TextView tvH5Ip, TextView tvHttpIp, TextView tvImIp, TextView tvLane, TextView tvRestIp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btRefreshIp = btRefreshIp;
        this.llMockLocation = llMockLocation;
        this.lvEnvList = lvEnvList;
        this.lvLaneList = lvLaneList;
        this.mockCarSwitch = mockCarSwitch;
        this.mockSctxSwitch = mockSctxSwitch;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.titleBar = titleBar;
        // Registers the nested binding so that this binding's lifecycle also drives the title
        // bar's binding.
        setContainedBinding(this.titleBar);
        this.tvConfig = tvConfig;
        this.tvCurrentEnv = tvCurrentEnv;
        this.tvH5Ip = tvH5Ip;
        this.tvHttpIp = tvHttpIp;
        this.tvImIp = tvImIp;
        this.tvLane = tvLane;
        this.tvRestIp = tvRestIp;
    }

    @Nullable
    public DeveloperActivity getActivity() {
        return this.activity;
    }

    public abstract void setActivity(@Nullable DeveloperActivity developerActivity);

    @NonNull
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Passes the default binding component registered with DataBindingUtil to the component
        // overload.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // The cast relies on activity_developer being bound to a subclass of this class.
        return (ActivityDeveloperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_developer, root, attachToParent, component);
    }

    @NonNull
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view is not added to any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityDeveloperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_developer, null, false, component);
    }

    public static ActivityDeveloperBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_developer instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeveloperBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDeveloperBinding) ViewDataBinding.bind(component, view, R.layout.activity_developer);
    }
}
