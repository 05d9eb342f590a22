/*
 * Binds the fragment_expend layout to code. It holds that layout's load-failure view, recycler
 * list and empty-state layout, plus a bindable balance-change value. The inflate and bind
 * factories pass the layout id to ViewDataBinding, and the overloads without a component pass the
 * default binding component. A concrete subclass supplies setBalanceChange, while getBalanceChange
 * reads the public field directly.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.BalanceChangeResp;
import com.belralor.taxidriver.widget.LoadFailedView;

public abstract class FragmentExpendBinding extends ViewDataBinding {

    @NonNull
    public final LoadFailedView loadFailedView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * Starts null, so getBalanceChange returns null until something assigns it.
     */
    @Bindable
    public BalanceChangeResp balanceChange;

    public FragmentExpendBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LoadFailedView loadFailedView, RecyclerView recyclerView, LinearLayout emptyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadFailedView = loadFailedView;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    /**
     * Abstract, so each concrete binding decides how a new value reaches the field and the bound
     * views.
     */
    public abstract void setBalanceChange(@Nullable BalanceChangeResp balanceChange);

    @Nullable
    public BalanceChangeResp getBalanceChange() {
        return balanceChange;
    }

    @NonNull
    public static FragmentExpendBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExpendBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // Inflates R.layout.fragment_expend, and attachToRoot decides whether the new view is
        // added to root.
        return ViewDataBinding.<FragmentExpendBinding>inflateInternal(inflater, R.layout.fragment_expend, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentExpendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExpendBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // A null root and false mean the view has no parent here, so the caller must attach
        // binding.getRoot() itself.
        return ViewDataBinding.<FragmentExpendBinding>inflateInternal(inflater, R.layout.fragment_expend, null, false, component);
    }

    public static FragmentExpendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExpendBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the fragment_expend layout, and the cast assumes the returned
        // binding is of this type.
        return (FragmentExpendBinding) bind(component, view, R.layout.fragment_expend);
    }
}
