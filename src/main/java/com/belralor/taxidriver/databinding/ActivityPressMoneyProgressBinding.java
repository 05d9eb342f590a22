/*
 * Gives typed, non-null access to the thirteen id'd views of the activity_press_money_progress
 * layout, plus static factories that create or attach the binding. The views are a status bar
 * view, a CommonToolBar, a back image, three explanation image and text pairs, a RecyclerView, a
 * NestedScrollView, and subtitle and other text views. No bindable variable is declared, so
 * callers only read these fields. Factories without a component argument forward with
 * DataBindingUtil.getDefaultComponent(); the component-taking ones hand the layout id to
 * ViewDataBinding, which builds the concrete subclass.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;

public abstract class ActivityPressMoneyProgressBinding extends ViewDataBinding {
    @NonNull
    public final View statusBar;
    @NonNull
    public final CommonToolBar toolBar;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgExplainItem1;
    @NonNull
    public final ImageView imgExplainItem2;
    @NonNull
    public final ImageView imgExplainItem3;
    /**
     * Filled from the view with id list_info_press, so the field name and the layout id differ.
     */
    @NonNull
    public final RecyclerView listInfo;
    /**
     * Filled from the view with id nsv_content.
     */
    @NonNull
    public final NestedScrollView contentScroll;
    @NonNull
    public final TextView tvExplainItem1;
    @NonNull
    public final TextView tvExplainItem2;
    @NonNull
    public final TextView tvExplainItem3;
    @NonNull
    public final TextView tvOther;
    @NonNull
    public final TextView tvSubTitle;

    /**
     * This parameter order fixes the order in which the concrete subclass must pass its cast
     * slots, so adding or moving a view means changing both constructors together.
     */
    public ActivityPressMoneyProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBar, CommonToolBar toolBar, ImageView imgBack, ImageView imgExplainItem1, ImageView imgExplainItem2, ImageView imgExplainItem3, RecyclerView listInfo, NestedScrollView contentScroll, TextView tvExplainItem1, TextView tvExplainItem2, TextView tvExplainItem3, TextView tvOther, TextView tvSubTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.toolBar = toolBar;
        this.imgBack = imgBack;
        this.imgExplainItem1 = imgExplainItem1;
        this.imgExplainItem2 = imgExplainItem2;
        this.imgExplainItem3 = imgExplainItem3;
        this.listInfo = listInfo;
        this.contentScroll = contentScroll;
        this.tvExplainItem1 = tvExplainItem1;
        this.tvExplainItem2 = tvExplainItem2;
        this.tvExplainItem3 = tvExplainItem3;
        this.tvOther = tvOther;
        this.tvSubTitle = tvSubTitle;
    }

    @NonNull
    public static ActivityPressMoneyProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root at once; false uses root only for
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPressMoneyProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPressMoneyProgressBinding>inflateInternal(inflater, R.layout.activity_press_money_progress, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPressMoneyProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPressMoneyProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the result is detached, and the caller must attach getRoot(), for example
        // through setContentView.
        return ViewDataBinding.<ActivityPressMoneyProgressBinding>inflateInternal(inflater, R.layout.activity_press_money_progress, null, false, component);
    }

    public static ActivityPressMoneyProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPressMoneyProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view was inflated from activity_press_money_progress,
        // because that layout id decides the binding class ViewDataBinding returns.
        return (ActivityPressMoneyProgressBinding)bind(component, view, R.layout.activity_press_money_progress);
    }
}
