/*
 * Binds one together-ride list row. The view slots named in sViewsWithIds are handed to the base
 * class, and the root layout gets a single click listener that forwards to the current
 * HomePageTogetherRideInfoViewHolder. mDirtyFlags is the shared state: setters and invalidateAll
 * set bits under the object lock and then request a rebind. executeBindings takes and clears those
 * bits in one locked step before it touches any view. The holder is read only when a click
 * happens, so replacing it does not require the listener to be bound again.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.HomePageTogetherRideInfoViewHolder;

import ui.click.ViewClickListener;

public class ItemHomePageTogetherRideInfoBindingImpl extends ItemHomePageTogetherRideInfoBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so six
        // ids plus the root give the count of 7 passed below.
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.iv_ride_type, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tv_ride_status, 4);
        sViewsWithIds.put(R.id.tvRideType, 5);
        sViewsWithIds.put(R.id.rvSubRide, 6);
    }
    @NonNull
    public final ConstraintLayout mRootLayout;
    @Nullable
    public final View.OnClickListener mClickListener;

    public ItemHomePageTogetherRideInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemHomePageTogetherRideInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot order, so slot 6
        // (the RecyclerView) is passed third.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onItemClick, which ignores it because the root is the only
        // clickable view.
        mClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending holder bit is replaced by bit 1
                // alone.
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
            setViewHolder((HomePageTogetherRideInfoViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable HomePageTogetherRideInfoViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Setting the holder marks bit 0, but executeBindings only acts on bit 1, so this rebind
        // leaves the views as they are. The new holder takes effect through onItemClick.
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
            // The flags are copied and cleared under the lock, so bits set by another thread while
            // views are being written are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only when bit 1 is set, which is the case right after
            // construction, where the flags are 0x2.
            this.mRootLayout.setOnClickListener(mClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        HomePageTogetherRideInfoViewHolder viewHolder = mViewHolder;
        // A click that arrives before any holder is set does nothing.
        if (viewHolder != null) {
            viewHolder.onRideClick();
        }
    }

    // Bit 0: view holder changed; bit 1: full rebind requested.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
