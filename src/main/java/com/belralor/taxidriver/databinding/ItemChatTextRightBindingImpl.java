/*
 * Concrete binding for the right-hand chat text row. It fills the status icon, retry icon, message
 * text and status text from one ChatMessage. setMessage, or setVariable with id 11, sets dirty bit
 * 0x1, and invalidateAll sets 0x2; each then requests a rebind. executeBindings takes and clears
 * the bits under the lock and reads the message's retry visibility, status and text once. It then
 * hands the message and the root view's context to ChatMessage's static helpers, and writes the
 * visibility and both texts.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.db.sqlentity.ChatMessage;

public class ItemChatTextRightBindingImpl extends ItemChatTextRightBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // cl_content has an id but no expression, so it takes slot 5 of the bindings array, which
        // becomes contentLayout.
        sViewsWithIds.put(R.id.cl_content, 5);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public ItemChatTextRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 6 slots: 0 is the root RelativeLayout, 1 textContent, 2 imgStatus, 3
        // textStatus, 4 imgRetry, 5 contentLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemChatTextRightBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // Only views that carry expressions had binding tags, so contentLayout is left alone while
        // the other four and the root are cleared.
        this.imgStatus.setTag(null);
        this.imgRetry.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textContent.setTag(null);
        this.textStatus.setTag(null);
        setRootTag(root);
        // Forces a first pass so every view is set even before a message arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; because executeBindings tests against 0x3, this alone
                // refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: binding variable id of the message
        if (11 == variableId) {
            setMessage((ChatMessage) variable);
        }
        else {
            // Other ids return false, so a caller setting variables by id learns this layout lacks
            // them.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable ChatMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners for id 11 are told before the rebind is requested.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step keeps a bit that a setter adds
            // later for the next pass.
            mDirtyFlags = 0;
        }
        // Defaults to 0, the value of View.VISIBLE, so with a null message the retry icon is made
        // visible.
        int MessageImgRetryVisible = 0;
        java.lang.String MessageStatus = null;
        ChatMessage Message = mMessage;
        java.lang.String messageText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // All three values are read only for a non-null message; otherwise both texts are
                // set to null and visibility to 0.
                if (Message != null) {
                    // read Message.imgRetryVisible
                    MessageImgRetryVisible = Message.getImgRetryVisible();
                    // read Message.status
                    MessageStatus = Message.getStatus();
                    // read Message.text
                    messageText = Message.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The message goes to the helper as is, possibly null, together with the root view's
            // context; the retry click handler is set after the retry visibility.
            ChatMessage.handleSendStatus(this.imgStatus, getRoot().getContext(), Message);
            // The int from getImgRetryVisible is passed straight to setVisibility.
            this.imgRetry.setVisibility(MessageImgRetryVisible);
            ChatMessage.handleClickRetry(this.imgRetry, getRoot().getContext(), Message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, messageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStatus, MessageStatus);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
