/*
 * Declares the binding for a system chat message row. It holds the ChatMessage being shown as a
 * bindable property and offers static factories that inflate item_chat_system or attach to an
 * existing view of it. Setting the message is left to the implementing class, which also schedules
 * the rebind.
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

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.db.sqlentity.ChatMessage;

public abstract class ItemChatSystemBinding extends ViewDataBinding {

    /**
     * Written by setChatMessage in the implementing class and read both by getChatMessage and by
     * the binding pass.
     */
    @Bindable
    public ChatMessage mChatMessage;

    public ItemChatSystemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public ChatMessage getChatMessage() {
        return mChatMessage;
    }

    /**
     * The implementation stores the message, marks it dirty and requests a rebind; null is
     * accepted.
     */
    public abstract void setChatMessage(@Nullable ChatMessage chatMessage);

    @NonNull
    public static ItemChatSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChatSystemBinding>inflateInternal(inflater, R.layout.item_chat_system, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChatSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and unattached.
        return ViewDataBinding.<ItemChatSystemBinding>inflateInternal(inflater, R.layout.item_chat_system, null, false, component);
    }

    public static ItemChatSystemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatSystemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatSystemBinding)bind(component, view, R.layout.item_chat_system);
    }
}
