/*
 * Gives typed access to the views of the activity_sys_log_type layout and holds a bindable
 * LogTypeActivity. The views are an included title bar, held as its own TitleBarBinding, and five
 * text views for log categories. The constructor registers the title bar as a contained binding,
 * so the two bindings act as one parent and child. The inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_sys_log_type,
 * using the default component when none is given.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.setting.activity.LogTypeActivity;
import com.belralor.taxidriver.widget.TitleBarBinding;

public abstract class ActivitySysLogTypeBinding extends ViewDataBinding {

    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tvImLog;
    @NonNull
    public final TextView tvMapLog;
    @NonNull
    public final TextView tvNetLog;
    @NonNull
    public final TextView tvPositionLog;
    @NonNull
    public final TextView tvTtsLog;

    @Bindable
    public LogTypeActivity mActivity;

    /**
     * titleBar is a binding, not a view, and must be non-null here, because setContainedBinding is
     * called on it right away.
     */
    public ActivitySysLogTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBarBinding titleBar, TextView tvImLog, TextView tvMapLog, TextView tvNetLog, TextView tvPositionLog, TextView tvTtsLog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Registers the title bar as a child of this binding, so it is tied to this binding's
        // rebind cycle rather than running on its own.
        setContainedBinding(this.titleBar);
        this.tvImLog = tvImLog;
        this.tvMapLog = tvMapLog;
        this.tvNetLog = tvNetLog;
        this.tvPositionLog = tvPositionLog;
        this.tvTtsLog = tvTtsLog;
    }

    public abstract void setActivity(@Nullable LogTypeActivity Activity);

    @Nullable
    public LogTypeActivity getActivity() {
        // Returns whatever setActivity last stored, or null if it was never called.
        return mActivity;
    }

    @NonNull
    public static ActivitySysLogTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this overload and the deprecated one build the same
        // binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySysLogTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, the tree gets layout parameters from root but is not added to
        // it.
        return ViewDataBinding.<ActivitySysLogTypeBinding>inflateInternal(inflater, R.layout.activity_sys_log_type, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySysLogTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySysLogTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root has no parent; the caller attaches it.
        return ViewDataBinding.<ActivitySysLogTypeBinding>inflateInternal(inflater, R.layout.activity_sys_log_type, null, false, component);
    }

    public static ActivitySysLogTypeBinding bind(@NonNull View view) {
        // Uses the default component to wrap an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySysLogTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from activity_sys_log_type instead of creating a new
        // one.
        return ViewDataBinding.<ActivitySysLogTypeBinding>bind(component, view, R.layout.activity_sys_log_type);
    }
}
