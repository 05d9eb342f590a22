/*
 * Concrete binding for the bid-result dialog. It gathers the layout's views into a 13-slot array
 * and hands them to the parent constructor by slot. It then keeps bidStatusImage in step with the
 * bound BidResultDialog. Changes are recorded as bits in mDirtyFlags under the instance lock, and
 * requestRebind schedules executeBindings. executeBindings takes and clears those bits, then
 * applies the result icon and a VISIBLE or GONE state derived from isActionScoreShown.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

import app.order.dialog.BidResultDialog;

public class DialogBidResultBindingImpl extends DialogBidResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 (the root) and slot 1
     * (bidStatusImage) are not listed, so mapBindings fills those two itself.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_ui_style_normal, 2);
        sViewsWithIds.put(R.id.ivBackground, 3);
        sViewsWithIds.put(R.id.vLeft, 4);
        sViewsWithIds.put(R.id.vRight, 5);
        sViewsWithIds.put(R.id.rvMessage, 6);
        sViewsWithIds.put(R.id.cl_ui_style_half_screen, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.iv_bid_failed, 9);
        sViewsWithIds.put(R.id.iv_title, 10);
        sViewsWithIds.put(R.id.iv_sub_title, 11);
        sViewsWithIds.put(R.id.tv_close, 12);
    }

    @NonNull
    public final FrameLayout mboundView0;

    /**
     * Bit 0x1 means bidResult changed and bit 0x2 means a full refresh was asked for. Starting at
     * -1, with all bits set, makes hasPendingBindings report true even before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public DialogBidResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one past the highest slot used (12), so every index in sViewsWithIds fits the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public DialogBidResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot to match the parent's parameter order. For example,
        // halfScreenLayout comes from slot 7 (cl_ui_style_half_screen) and normalLayout from slot
        // 2 (rl_ui_style_normal).
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (android.widget.ImageView) bindings[1],
               (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[8],
               (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[10], (ConstraintLayout) bindings[2],
               (androidx.recyclerview.widget.RecyclerView) bindings[6], (android.widget.TextView) bindings[12], (android.view.View) bindings[4],
               (android.view.View) bindings[5]);
        // Clears the tags of the two views that are not found through sViewsWithIds.
        this.bidStatusImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first rebind finds all views in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any earlier bits with 0x2. executeBindings' 0x3
            // mask treats 0x2 the same as a bidResult change.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the only id routed to setBidResult; any other id is ignored and reported with
        // false.
        if (8 == variableId) {
            setBidResult((BidResultDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBidResult(@Nullable BidResultDialog bidResult) {
        this.mBidResult = bidResult;
        synchronized(this) {
            // Set under the same lock executeBindings uses to take and clear the flags, so the
            // change cannot fall between that read and the reset.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding that id 8, the one setVariable maps
        // to bidResult, has changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so no observable field is tracked and there is
        // never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a change made while the rest
            // of this method runs sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable bidResultResultIcon = null;
        BidResultDialog bidResult = mBidResult;
        int bidResultActionScoreShownViewGONEViewVISIBLE = 0;
        boolean bidResultActionScoreShown = false;

        // Reached when either bit 0x1 (setBidResult) or bit 0x2 (invalidateAll) is set. Example:
        // after setBidResult with a result whose isActionScoreShown is false, dirtyFlags is 0x1.
        // The icon is then read, visibility becomes GONE, and both are applied below.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bidResult leaves the icon null and the flag false, so the image is
                // cleared and hidden.
                if (bidResult != null) {
                    // read bidResult.actionScoreShown
                    bidResultActionScoreShown = bidResult.isActionScoreShown();
                    // read bidResult.resultIcon
                    bidResultResultIcon = bidResult.getResultIcon();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(bidResultActionScoreShown) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read bidResult.actionScoreShown ? View.VISIBLE : View.GONE
                bidResultActionScoreShownViewGONEViewVISIBLE = ((bidResultActionScoreShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The drawable is set before the visibility, and both come from the single mBidResult
            // read taken at the start of this pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bidStatusImage, bidResultResultIcon);
            this.bidStatusImage.setVisibility(bidResultActionScoreShownViewGONEViewVISIBLE);
        }
    }
}
