/*
 * Gives typed access to the views of the activity_setting layout and holds a bindable
 * SettingActivity. The views are a toolbar, a top image, a status-bar spacer, a column of text
 * entries and a global bottom navigation bar. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal with R.layout.activity_setting, and bind does the same for a
 * view that already exists. The subclass resolves each view and implements setActivity. That
 * implementation also wires the activity to clickTextView.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.setting.activity.SettingActivity;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final CommonToolBar toolbar;
    /**
     * In the subclass, this is the only view whose state depends on the activity variable:
     * executeBindings installs the activity as its click listener.
     */
    @NonNull
    public final TextView clickTextView;
    @NonNull
    public final GlobalBottomNavigationBar globalBottomNavigationBar;
    @NonNull
    public final ImageView ivTopBg;
    @NonNull
    public final TextView personAbout;
    @NonNull
    public final TextView personalInfoExport;
    @NonNull
    public final TextView privacyPolicySummary;
    @NonNull
    public final TextView settingAbout;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View statusBarPlaceHolder;
    @NonNull
    public final TextView systemPermissionSettings;
    @NonNull
    public final TextView tvFunction;
    @NonNull
    public final TextView userInfoCollectionList;
    @NonNull
    public final TextView userInfoSharedList;
    @NonNull
    public final TextView userProtocol;

    /**
     * Readable through getActivity; in the subclass, writing it through setActivity also marks the
     * click binding stale and requests a rebind.
     */
    @Bindable
    public SettingActivity mActivity;

    /**
     * The subclass's super call must pass arguments in exactly this order. Eleven parameters are
     * TextView, so if two are swapped the code still compiles but puts the wrong view in a field.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonToolBar toolbar, TextView clickTextView, GlobalBottomNavigationBar globalBottomNavigationBar, ImageView ivTopBg, TextView personAbout, TextView personalInfoExport, TextView privacyPolicySummary, TextView settingAbout, View statusBarPlaceHolder, TextView systemPermissionSettings, TextView tvFunction, TextView userInfoCollectionList, TextView userInfoSharedList, TextView userProtocol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.clickTextView = clickTextView;
        this.globalBottomNavigationBar = globalBottomNavigationBar;
        this.ivTopBg = ivTopBg;
        this.personAbout = personAbout;
        this.personalInfoExport = personalInfoExport;
        this.privacyPolicySummary = privacyPolicySummary;
        this.settingAbout = settingAbout;
        this.statusBarPlaceHolder = statusBarPlaceHolder;
        this.systemPermissionSettings = systemPermissionSettings;
        this.tvFunction = tvFunction;
        this.userInfoCollectionList = userInfoCollectionList;
        this.userInfoSharedList = userInfoSharedList;
        this.userProtocol = userProtocol;
    }

    public abstract void setActivity(@Nullable SettingActivity activity);

    @Nullable
    public SettingActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers do not need the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, the tree gets layout parameters from root but is not added to
        // it.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null root and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root has no parent, so the caller must add it to a window or container
        // itself.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        // Uses the default component to wrap an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from activity_setting instead of creating a new one.
        return ViewDataBinding.<ActivitySettingBinding>bind(component, view, R.layout.activity_setting);
    }
}
