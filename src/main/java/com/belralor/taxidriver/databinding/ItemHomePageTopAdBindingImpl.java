/*
 * Binds the top advertisement row. The image URL from the current HomePageTopADViewHolder is
 * loaded into the ImageView through BankEntity.loadHead, and taps on the image go to the holder's
 * onAdClick. State flows through mDirtyFlags: setViewHolder sets bit 0 and invalidateAll sets bit
 * 1, each under the object lock and followed by a rebind request. executeBindings snapshots and
 * clears the bits, then decides what to refresh. Unlike the other row bindings here, the click
 * listener sits on the image rather than on the root.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.entity.BankEntity;
import com.belralor.taxidriver.home.viewholder.HomePageTopADViewHolder;

import ui.click.ViewClickListener;

public class ItemHomePageTopAdBindingImpl extends ItemHomePageTopAdBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map, yet mapBindings still gets a count of 2, one slot for the root and
        // one for the image.
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout mRootLayout;
    @Nullable
    public final View.OnClickListener mClickListener;

    public ItemHomePageTopAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemHomePageTopAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        mClickListener = new ViewClickListener(this, 1);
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
        if (10 == variableId) {
            setViewHolder((HomePageTopADViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable HomePageTopADViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            mDirtyFlags = 0;
        }
        String viewHolderImageUrl2 = null;
        HomePageTopADViewHolder viewHolder = mViewHolder;
        // Masking with 0x3 means that either a new holder or a full rebind reloads the image. For
        // example, flags 0x1 give a nonzero mask and refresh the image, while the listener below
        // needs bit 1.
        long viewHolderDirty = dirtyFlags & 0x3L;
        // With no holder the URL stays null, and that null is still passed to loadHead below.
        if (viewHolderDirty != 0 && viewHolder != null) {
            viewHolderImageUrl2 = viewHolder.getImageUrl2();
        }
        // The listener is attached only on a full rebind, for example right after construction
        // when the flags are 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(mClickListener);
        }
        if (viewHolderDirty != 0) {
            BankEntity.loadHead(this.imageView, viewHolderImageUrl2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        HomePageTopADViewHolder viewHolder = mViewHolder;
        // The holder is read at click time, so a holder set after the listener was attached is
        // still used. Without a holder the tap is ignored.
        if (viewHolder != null) {
            viewHolder.onAdClick();
        }
    }

    // Bit 0: view holder changed; bit 1: full rebind requested.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
