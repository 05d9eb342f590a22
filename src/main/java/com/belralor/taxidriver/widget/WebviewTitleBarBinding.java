/*
 * Data-binding base class for the web title bar layout. It holds non-null references to the back
 * and close icons, the bar container, the share and title texts and a split line. Its static
 * factories either inflate layout_web_title_bar or bind an existing view, and each overload ends
 * in inflateInternal or bind with that layout. The concrete subclass, WebviewTitleBarBindingImpl,
 * supplies the views it finds in the layout.
 */
package com.belralor.taxidriver.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

/**
 * 自定义标题栏（网页）
 */
public abstract class WebviewTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.RelativeLayout titleBarLayout;
    @NonNull
    public final android.widget.TextView shareText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View splitLine;

    /**
     * Fields are final and set once here; subclasses pass the views they located in the inflated
     * layout.
     */
    public WebviewTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    android.widget.ImageView backButton, android.widget.ImageView closeButton, android.widget.RelativeLayout titleBarLayout, android.widget.TextView shareText, android.widget.TextView titleText, android.view.View splitLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleBarLayout = titleBarLayout;
        this.shareText = shareText;
        this.titleText = titleText;
        this.splitLine = splitLine;
    }

    /**
     * Uses the default binding component; the result is attached to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static WebviewTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static WebviewTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        return ViewDataBinding.<WebviewTitleBarBinding>inflateInternal(inflater, R.layout.layout_web_title_bar, root, attachToRoot, component);
    }

    @NonNull
    public static WebviewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static WebviewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // Inflates with no parent, so no parent layout parameters are applied and the caller must
        // attach the returned root.
        return ViewDataBinding.<WebviewTitleBarBinding>inflateInternal(inflater, R.layout.layout_web_title_bar, null, false, component);
    }

    public static WebviewTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind}
     */
    @Deprecated
    public static WebviewTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view. The cast assumes the view was inflated from
        // layout_web_title_bar.
        return (WebviewTitleBarBinding)bind(component, view, R.layout.layout_web_title_bar);
    }
}
