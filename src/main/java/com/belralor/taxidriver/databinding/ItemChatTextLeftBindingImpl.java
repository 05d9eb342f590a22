/*
 * Concrete binding for the left-hand chat text row: it maps the inflated views into fields and
 * shows the message text in textContent. setMessage, directly or through setVariable with id 11,
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes
 * and clears the bits under the lock, then rewrites the text if either bit was set. Every read and
 * write of mDirtyFlags holds the lock on this, so a setter never loses its bit to a concurrent
 * rebind.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.db.sqlentity.ChatMessage;

public class ItemChatTextLeftBindingImpl extends ItemChatTextLeftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // img_avatar has an id but no expression, so it gets slot 2 of the bindings array, which
        // the second constructor casts to ImageView.
        sViewsWithIds.put(R.id.img_avatar, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ItemChatTextLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 3 slots read by the next constructor: 0 is the root LinearLayout, 1
        // the text view, 2 the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemChatTextLeftBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root and text views carried binding tags used while mapping; they are cleared once
        // the views are held in fields.
        this.rootLayout.setTag(null);
        this.textContent.setTag(null);
        setRootTag(root);
        // Requests a first pass, so the text is written even if setMessage is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 alone already makes executeBindings refresh
                // everything it tests against 0x3.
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
            // Clearing inside the same lock means a setter that runs afterwards starts a new batch
            // instead of being wiped out.
            mDirtyFlags = 0;
        }
        ChatMessage Message = mMessage;
        java.lang.String messageText = null;

        // Mask 0x3 covers both the message bit and the full-refresh bit, so flags of 0x1, 0x2 or
        // 0x3 all re-read the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Message != null) {
                    // read Message.text
                    messageText = Message.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null message, messageText stays null and null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, messageText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
