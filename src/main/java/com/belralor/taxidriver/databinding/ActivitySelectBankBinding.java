/*
 * Gives typed access to the views of the activity_select_bank layout and holds a bindable
 * SelectBankActivity. The views are a list, a toolbar, a load-failure view and a swipe-refresh
 * container. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_select_bank. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes the resolved view instances to
 * the constructor and implements setActivity, so callers never look views up by id.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.activity.SelectBankActivity;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.widget.LoadFailedView;

public abstract class ActivitySelectBankBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView bankList;
    @NonNull
    public final CommonToolBar toolbar;
    @NonNull
    public final LoadFailedView loadFailView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the value given to setActivity, and getActivity returns it as is; it stays null until
     * setActivity is called.
     */
    @Bindable
    public SelectBankActivity mActivity;

    /**
     * Receives views that are already resolved, so the fields never need a lookup;
     * _localFieldCount goes to the superclass as the number of observed local fields.
     */
    public ActivitySelectBankBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView bankList, CommonToolBar toolbar, LoadFailedView loadFailView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankList = bankList;
        this.toolbar = toolbar;
        this.loadFailView = loadFailView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setActivity(@Nullable SelectBankActivity activity);

    @Nullable
    public SelectBankActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component, so this overload and the deprecated one below
        // build the same binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only supplies layout parameters and the inflated tree is
        // not added to it, as with LayoutInflater.
        return ViewDataBinding.<ActivitySelectBankBinding>inflateInternal(inflater, R.layout.activity_select_bank, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned root view has no parent and gets no layout
        // parameters from a container.
        return ViewDataBinding.<ActivitySelectBankBinding>inflateInternal(inflater, R.layout.activity_select_bank, null, false, component);
    }

    public static ActivitySelectBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectBankBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree that was already inflated from activity_select_bank instead of
        // inflating a new one.
        return ViewDataBinding.<ActivitySelectBankBinding>bind(component, view, R.layout.activity_select_bank);
    }
}
