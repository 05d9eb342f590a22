/*
 * Concrete binding for the nearby-station item. It finds the layout's views by slot, copies five
 * texts and two text colors from the view holder, and hooks a click listener onto
 * clickableContainer. All pending work is tracked in mDirtyFlags. Bit 0x1 means the holder changed
 * and bit 0x2 means a full refresh. setViewHolder and invalidateAll set these bits and request a
 * rebind, and executeBindings takes and clears them under a lock before it touches any view.
 * Clicks reach onItemClick through mCallback1, and onItemClick forwards to the current holder when
 * there is one.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

import ui.click.ViewClickListener;

public class ItemHomePageNearbyStationInfoBindingImpl extends ItemHomePageNearbyStationInfoBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id get fixed slots 7 to 10 in the bindings array. Slots 0 to 6 are the views
     * whose tags the constructor clears, with the root in slot 0.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.vSplitLine, 8);
        sViewsWithIds.put(R.id.tvWaitTimeTitle, 9);
        sViewsWithIds.put(R.id.tvCarCountTitle, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One click listener, built once in the constructor and reused on every full refresh. It
     * receives this binding as its callback and the source id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemHomePageNearbyStationInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots, which is the highest slot index, 10, plus one.
        // The three-argument constructor then casts the slots to typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemHomePageNearbyStationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. Slot 10 holds carCountTitle and slot 7 holds
        // title, as in the id table.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            );
        this.clickableContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.distanceText.setTag(null);
        this.countText.setTag(null);
        // Marks the root view with this binding, so a later bind() on the same root can find it
        // again.
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // Runs last, so the first rebind finds every field already assigned, mCallback1 included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. A fresh binding's all-ones initial value becomes
                // just 0x2, the full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether it is a holder change or a full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This binding knows only variable id 10. Any other id leaves state untouched and returns
        // false.
        if (10 == variableId) {
            // A value of any other type fails this cast with a ClassCastException.
            setViewHolder((com.belralor.taxidriver.home.viewholder.HomePageNearbyStationInfoViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.belralor.taxidriver.home.viewholder.HomePageNearbyStationInfoViewHolder ViewHolder) {
        // The field is written before the dirty bit is set, so the rebind this triggers reads the
        // new holder in executeBindings.
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 10 to registered callbacks, then schedules the rebind.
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
        // Copies and clears the bits in one locked step. A setViewHolder that arrives mid-pass
        // sets its bit again and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewHolderCarCountTextColor = 0;
        int viewHolderWaitTimeTextColor = 0;
        java.lang.String viewHolderStationName = null;
        android.text.SpannableStringBuilder viewHolderWaitTime = null;
        java.lang.String viewHolderStationDistance = null;
        // The holder is read once into a local, so every value in this pass comes from the same
        // object.
        com.belralor.taxidriver.home.viewholder.HomePageNearbyStationInfoViewHolder viewHolder = mViewHolder;
        java.lang.String viewHolderUpdateTime = null;
        android.text.SpannableStringBuilder viewHolderCarCount = null;

        // Runs on bit 0x1 or 0x2. With a null holder the strings stay null and both colors stay 0,
        // which as an ARGB color int is fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewHolder != null) {
                    // read viewHolder.carCount
                    viewHolderCarCount = viewHolder.getCarCount();
                    // read viewHolder.updateTime
                    viewHolderUpdateTime = viewHolder.getUpdateTime();
                    // read viewHolder.waitTimeTextColor
                    viewHolderWaitTimeTextColor = viewHolder.getWaitTimeTextColor();
                    // read viewHolder.carCountTextColor
                    viewHolderCarCountTextColor = viewHolder.getCarCountTextColor();
                    // read viewHolder.stationDistance
                    viewHolderStationDistance = viewHolder.getStationDistance();
                    // read viewHolder.stationName
                    viewHolderStationName = viewHolder.getStationName();
                    // read viewHolder.waitTime
                    viewHolderWaitTime = viewHolder.getWaitTime();
                }
        }
        // Only a full refresh reattaches the listener. A later setViewHolder leaves flags of 0x1,
        // and 0x1 & 0x2 = 0, so the listener set on the first pass stays in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clickableContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Pairs as written: statusText shows carCount in carCountTextColor, nameText shows
            // stationDistance, addressText shows stationName, distanceText shows updateTime, and
            // countText shows waitTime in waitTimeTextColor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewHolderCarCount);
            this.statusText.setTextColor(viewHolderCarCountTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewHolderStationDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewHolderStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, viewHolderUpdateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewHolderWaitTime);
            this.countText.setTextColor(viewHolderWaitTimeTextColor);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;
        // viewHolder
        com.belralor.taxidriver.home.viewholder.HomePageNearbyStationInfoViewHolder viewHolder = mViewHolder;



        // The holder is copied to a local before the null check, so a concurrent
        // setViewHolder(null) cannot clear it between the check and the call. A click with no
        // holder does nothing, and sourceId is not read.
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {


            viewHolder.onItemClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
