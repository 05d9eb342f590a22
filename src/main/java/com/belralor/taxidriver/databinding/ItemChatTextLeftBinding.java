/*
 * Holds the avatar and text views plus the bindable chat message for the item_chat_text_left
 * layout, and offers static factories that inflate or bind that layout. Each inflate overload
 * without a component passes DataBindingUtil's default component to the overload that takes one.
 * That overload hands the layout id to ViewDataBinding.inflateInternal, and bindView likewise goes
 * through bind. A concrete subclass implements setMessage and supplies the view references given
 * to the constructor.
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
import com.belralor.taxidriver.db.sqlentity.ChatMessage;

/**
 *  聊天文本对话-对方
 */
public abstract class ItemChatTextLeftBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgAvatar;
    @NonNull
    public final TextView textContent;
    /**
     * Set by the subclass's setMessage and returned by getMessage; it stays null until a message
     * is set.
     */
    @Bindable
    public ChatMessage mMessage;

    /**
     * The subclass passes views it has already located in the inflated hierarchy; being final,
     * they stay fixed for the life of the binding.
     */
    public ItemChatTextLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgAvatar, TextView textContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.textContent = textContent;
    }

    public abstract void setMessage(@Nullable ChatMessage message);

    @Nullable
    public ChatMessage getMessage() {
        return mMessage;
    }

    @NonNull
    public static ItemChatTextLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated row is added to root; when false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatTextLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChatTextLeftBinding>inflateInternal(inflater, R.layout.item_chat_text_left, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChatTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, because the overload below passes null and
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatTextLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemChatTextLeftBinding>inflateInternal(inflater, R.layout.item_chat_text_left, null, false, component);
    }

    public static ItemChatTextLeftBinding bindView
            (@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatTextLeftBinding bindView(@NonNull
            View view, @Nullable Object component) {
        // The view must come from item_chat_text_left, because bind looks the binding up by that
        // layout id and the result is cast to this type.
        return (ItemChatTextLeftBinding)bind(component, view, R.layout.item_chat_text_left);
    }
}
