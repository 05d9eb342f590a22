/*
 * Abstract binding for the activity_log layout, exposing its RecyclerView, a share TextView and
 * the binding of an included title bar. The inflate and bindView overloads without a component
 * fetch DataBindingUtil's default component. They forward to the deprecated overloads, which
 * create or attach the binding through ViewDataBinding for R.layout.activity_log. The instance
 * returned is a subclass such as LogBindingImpl, which fills these fields.
 */
package com.belralor.taxidriver.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.TitleBarBinding;

public abstract class LogBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView logRecyclerView;
    @NonNull
    public final TitleBarBinding titleBarBinding;

    @NonNull
    public final TextView shareTextView;

    /**
     * Bind Constructor
     *
     */
    public LogBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView logRecyclerView, TitleBarBinding titleBarBinding, TextView shareTextView) {
        // _localFieldCount tells the base class how many observable local fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.logRecyclerView = logRecyclerView;
        this.titleBarBinding = titleBarBinding;
        // Registering the included title bar binding as contained makes it part of this binding's
        // tree rather than a separate binding.
        setContainedBinding(this.titleBarBinding);
        this.shareTextView = shareTextView;
    }

    @NonNull
    public static LogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the view is attached to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_log, root, attachToRoot, component);
    }

    @NonNull
    public static LogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is never attached to a container
        // here.
        return (LogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_log, null, false, component);
    }

    public static LogBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LogBinding bindView(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes view was inflated from activity_log, the layout id passed to bind.
        return (LogBinding)bind(component, view, R.layout.activity_log);
    }
}
