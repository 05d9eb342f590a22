/*
 * Builds the quick-reply binding from one root view. An id table sends seven views to slots 1 to
 * 7, and the root LinearLayout sits at slot 0. The constructor hands each slot to the matching
 * superclass field, clears the root's tag and leaves a rebind pending. The layout has no
 * variables, so a rebind only clears the dirty flag.
 */
package com.belralor.taxidriver.home;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.widget.SwipeCancelView;

public class QuickReplyBindingImpl extends QuickReplyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    // Maps view ids to their index in the bindings array
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // For example, ll_parent goes to slot 1 and so becomes swipeCancelView, while
        // btn_quick_reply in slot 5 becomes replyButton.
        viewsWithIds.put(R.id.ll_parent, 1);
        viewsWithIds.put(R.id.img_avatar, 2);
        viewsWithIds.put(R.id.tv_name, 3);
        viewsWithIds.put(R.id.tv_content, 4);
        viewsWithIds.put(R.id.btn_quick_reply, 5);
        viewsWithIds.put(R.id.ll_text_container, 6);
        viewsWithIds.put(R.id.tv_reply_other, 7);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public QuickReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are the root at slot 0 plus the seven ids in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    public QuickReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slots follow the superclass parameter order rather than numeric order: 5, 2, 1, 6, 4, 3,
        // 7.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (ImageView) bindings[2]
                , (SwipeCancelView) bindings[1]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
        );

        // Only the root was matched by its tag, so only its tag is cleared here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // After this call, hasPendingBindings returns true until executeBindings resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
        // Reports success for any variable id while keeping no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so field changes never mark the binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so the binding only records that it is clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
