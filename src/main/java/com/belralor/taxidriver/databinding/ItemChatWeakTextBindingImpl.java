/*
 * Concrete binding for the chat notice row, which shows a message's text in a single TextView.
 * setMessage, directly or through setVariable with id 11, sets dirty bit 0x1, and invalidateAll
 * sets 0x2. Each then requests a rebind. executeBindings takes and clears the bits under the lock
 * and rewrites the text if either was set. Every access to mDirtyFlags holds the lock on this, so
 * a bit set by a setter is not lost.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.db.sqlentity.ChatMessage;

public class ItemChatWeakTextBindingImpl extends ItemChatWeakTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No view has an id without an expression, so mapBindings fills only the tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView textContent;

    public ItemChatWeakTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 slots: 0 is the root LinearLayout and 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemChatWeakTextBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // textContent is declared on this class rather than the parent, so callers reach it only
        // through ItemChatWeakTextBindingImpl.
        this.textContent = (android.widget.TextView) bindings[1];
        this.textContent.setTag(null);
        setRootTag(root);
        // Requests a first pass so the text view is set even without a message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which executeBindings treats like any changed bit within mask 0x3.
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
            // Any id other than 11 is rejected and reported with false.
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
            // Flags are copied and zeroed in one locked step, so later setter bits survive for the
            // next pass.
            mDirtyFlags = 0;
        }
        ChatMessage Message = mMessage;
        java.lang.String messageText = null;

        // A flag value of 0x1, 0x2 or 0x3 passes this test; the text is read only when the message
        // is not null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Message != null) {
                    // read Message.text
                    messageText = Message.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives null when there is no message.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, messageText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
