/*
 * Binds one system tip: the text from HomePageSystemTipsViewHolder goes into tipsText, and taps
 * anywhere on the root are passed to the holder's onTipClick. setViewHolder and invalidateAll set
 * dirty bits and request a rebind. executeBindings clears those bits, reads getTipText and writes
 * it, and attaches the root's listener only on a full rebind.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.click.ViewClickListener;

public class ItemHomePageSystemTipsBindingImpl extends ItemHomePageSystemTipsBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookup is needed. mapBindings fills a 2-slot array with the root in slot 0 and
     * tipsText in slot 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    // dirty flags: 0x1 view holder changed, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ItemHomePageSystemTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemHomePageSystemTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipsText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ViewClickListener(this, 1);
        // Replaces the all-ones starting flags with only the full-rebind bit, so the first pass
        // both attaches mCallback5 and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 10, the view holder, is accepted; any other id returns false, and a wrong-typed
        // object throws ClassCastException.
        if (10 == variableId) {
            setViewHolder((com.belralor.taxidriver.home.viewholder.HomePageSystemTipsViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.belralor.taxidriver.home.viewholder.HomePageSystemTipsViewHolder ViewHolder) {
        // The holder is stored before bit 0x1 is set, so the rebind requested below reads the new
        // value; null is allowed.
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and this always reports no
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets bits set during this pass schedule
            // a fresh pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewHolderTipText = null;

        com.belralor.taxidriver.home.viewholder.HomePageSystemTipsViewHolder viewHolder = mViewHolder;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null holder the text stays null, so tipsText is cleared.
                if (viewHolder != null) {
                    // read viewHolder.tipText
                    viewHolderTipText = viewHolder.getTipText();
                }
        }
        // The listener never changes, so it is set only on a full rebind (0x2); a holder change
        // alone (0x1) skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsText, viewHolderTipText);
        }
    }
    /**
     * Reads mViewHolder once, so the null check and onTipClick act on the same holder; taps that
     * arrive while no holder is set are ignored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        com.belralor.taxidriver.home.viewholder.HomePageSystemTipsViewHolder viewHolder = mViewHolder;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;



        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {




            viewHolder.onTipClick();
        }
    }
}
