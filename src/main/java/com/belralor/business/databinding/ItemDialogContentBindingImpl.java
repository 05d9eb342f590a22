/*
 * Concrete binding that copies `DialogContent.getContent()` into `contentView`'s text.
 * `setContent` stores the value, sets dirty bit 0x1 and requests a rebind, while `invalidateAll`
 * sets bit 0x2. `executeBindings` reads and clears the flags under the object lock, then writes
 * the text when either bit is set. A null content sets the text to null.
 */
package com.belralor.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.business.BR;
import com.belralor.business.widget.dialog.DialogContent;

public class ItemDialogContentBindingImpl extends ItemDialogContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ItemDialogContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` collects the 2 bound views: index 0 is the root `LinearLayout` and index 1
        // is the `TextView`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemDialogContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags used to locate bound views are cleared once the views are captured.
        this.rootLayout.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first pass set the text even before any content is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh; assigning, rather than OR-ing, drops any pending
                // 0x1.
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
        // Only the `content` variable is known; any other id returns false.
        if (BR.content == variableId) {
            setContent((DialogContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable DialogContent Content) {
        this.content = Content;
        synchronized(this) {
            // The flag is set under the same lock `executeBindings` uses, so an update is not lost
            // between reading and clearing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so changes never trigger a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogContent content = this.content;
        java.lang.CharSequence contentGetContent = null;

        // Mask 0x3 covers both bits. For example, flags of 0x1 after `setContent` pass this check
        // and the text is refreshed, while 0 skips the work.
        if ((dirtyFlags & 0x3L) != 0) {



                if (content != null) {
                    // read content.Content
                    contentGetContent = content.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // `contentGetContent` stays null when the content is null, which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, contentGetContent);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
