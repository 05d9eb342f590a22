/*
 * Binds one special-offer ride item layout to a HomePageSpecialOfferRideInfoViewHolder. The
 * constructor maps 17 views out of the inflated root. setViewHolder or setVariable then store the
 * holder and mark the binding dirty. A later executeBindings copies the holder's getter values
 * into text, background and visibility on those views. The state shared between the setters and
 * executeBindings is mDirtyFlags, a bit mask guarded by synchronizing on the binding. A full
 * invalidation also attaches mCallback3 to the root, and clicks then reach onItemClick, which
 * forwards to the current holder if one is set.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

import ui.click.ViewClickListener;

public class ItemHomePageSpecialOfferRideInfoBindingImpl extends ItemHomePageSpecialOfferRideInfoBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have an id but no binding expression get fixed slots 12 to 16 in the bindings
        // array, so the constructor can read them by index.
        sViewsWithIds.put(R.id.cl_content, 12);
        sViewsWithIds.put(R.id.iv_ride_type, 13);
        sViewsWithIds.put(R.id.img_start_poi, 14);
        sViewsWithIds.put(R.id.img_end_poi, 15);
        sViewsWithIds.put(R.id.barrier, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View mboundView11;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    // dirty flags: 0x1 view holder changed, 0x2 full rebind, 0x4/0x8 select false/true
    public long mDirtyFlags = -1L;

    public ItemHomePageSpecialOfferRideInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 17 slots, which is the highest index the other constructor reads (16) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ItemHomePageSpecialOfferRideInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, which matches onFieldChange having
        // nothing to handle; each cast relies on the layout putting that view type at that index.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            );
        // Tags are cleared on each bound view once it has been read out of the bindings array.
        this.headerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.subTitle.setTag(null);
        this.tagText.setTag(null);
        this.tvPrice.setTag(null);
        this.tvRideTypeDetail.setTag(null);
        this.tvSpecialStartAddress.setTag(null);
        this.tvSpecialStartDiff.setTag(null);
        this.tvSpecialStartTag.setTag(null);
        this.tvSplit.setTag(null);
        this.splitLine.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new ViewClickListener(this, 1);
        // Leaves only bit 0x2 set, so the first executeBindings both fills every view and attaches
        // mCallback3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because a pending 0x1 is covered anyway: both bits are
                // tested together with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in the mask counts as pending, including the initial -1 held before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10, the view holder, is accepted; any other id returns false so the
        // caller knows nothing was applied.
        if (10 == variableId) {
            setViewHolder((com.belralor.taxidriver.home.viewholder.HomePageSpecialOfferRideInfoViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.belralor.taxidriver.home.viewholder.HomePageSpecialOfferRideInfoViewHolder ViewHolder) {
        // Null is accepted; the next pass then leaves every read at its default, so texts become
        // null, the 0 visibilities mean View.VISIBLE, and selected false hides mboundView11 with
        // View.GONE.
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports id 10 as changed to registered property callbacks before scheduling the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock, so a setViewHolder arriving during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewHolderStartTagText = null;
        android.graphics.drawable.Drawable viewHolderStartTagIcon = null;
        int viewHolderStartDiffVisibility = 0;
        int viewHolderVisible = 0;
        java.lang.String viewHolderDetailText = null;
        android.text.SpannableStringBuilder viewHolderPink = null;
        int viewHolderVipTypeVisible = 0;
        java.lang.String viewHolderSubTitleText = null;
        java.lang.String viewHolderStartAddress = null;
        java.lang.String viewHolderPriceText = null;
        java.lang.String viewHolderTagText = null;
        boolean viewHolderSelect = false;
        int viewHolderSelectViewVISIBLEViewGONE = 0;
        java.lang.String viewHolderStartDiff = null;

        // Reads the field once, so every view in this pass is filled from the same holder even if
        // mViewHolder is replaced meanwhile.
        com.belralor.taxidriver.home.viewholder.HomePageSpecialOfferRideInfoViewHolder viewHolder = mViewHolder;

        // Either bit, holder changed (0x1) or full rebind (0x2), means every getter is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no holder, the defaults declared above stay in place.
                if (viewHolder != null) {
                    // read viewHolder.statusInfo
                    viewHolderStartTagText = viewHolder.getStatusInfo();
                    // read viewHolder.statusBackgroundDrawable
                    viewHolderStartTagIcon = viewHolder.getStatusBackgroundDrawable();
                    // read viewHolder.planTimeVisibility
                    viewHolderStartDiffVisibility = viewHolder.getPlanTimeVisibility();
                    // read viewHolder.payMessageVisibility
                    viewHolderVisible = viewHolder.getPayMessageVisibility();
                    // read viewHolder.payMessage
                    viewHolderDetailText = viewHolder.getPayMessage();
                    // read viewHolder.priceText
                    viewHolderPink = viewHolder.getPriceText();
                    // read viewHolder.messageCountVisibility
                    viewHolderVipTypeVisible = viewHolder.getMessageCountVisibility();
                    // read viewHolder.endAddress
                    viewHolderSubTitleText = viewHolder.getEndAddress();
                    // read viewHolder.startAddress
                    viewHolderStartAddress = viewHolder.getStartAddress();
                    // read viewHolder.passengerName
                    viewHolderPriceText = viewHolder.getPassengerName();
                    // read viewHolder.messageCountText
                    viewHolderTagText = viewHolder.getMessageCountText();
                    // read viewHolder.selected
                    viewHolderSelect = viewHolder.selected;
                    // read viewHolder.planStartTimeText
                    viewHolderStartDiff = viewHolder.getPlanStartTimeText();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(viewHolderSelect) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read viewHolder.selected ? View.VISIBLE : View.GONE
                viewHolderSelectViewVISIBLEViewGONE = ((viewHolderSelect) ? (View.VISIBLE) : (View.GONE));
        }
        // Applies values only when they were read above; each view takes the value paired with it
        // here, for example tvPrice shows the passenger name and tvSpecialStartDiff shows the
        // start address.
        if ((dirtyFlags & 0x3L) != 0) {

            this.headerLayout.setVisibility(viewHolderVipTypeVisible);
            this.mboundView11.setVisibility(viewHolderSelectViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, viewHolderSubTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, viewHolderTagText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewHolderPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRideTypeDetail, viewHolderPink);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSpecialStartAddress, viewHolderStartTagIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpecialStartAddress, viewHolderStartTagText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpecialStartDiff, viewHolderStartAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpecialStartTag, viewHolderStartDiff);
            this.tvSpecialStartTag.setVisibility(viewHolderStartDiffVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSplit, viewHolderDetailText);
            // tvSplit and splitLine share the pay message visibility, so the line shows and hides
            // with that text.
            this.tvSplit.setVisibility(viewHolderVisible);
            this.splitLine.setVisibility(viewHolderVisible);
        }
        // The listener is attached only on a full rebind, because mCallback3 never changes after
        // construction; a holder change alone (0x1) skips this step.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    /**
     * Reads mViewHolder once, so the null check and the call use the same instance; a click while
     * no holder is set does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        com.belralor.taxidriver.home.viewholder.HomePageSpecialOfferRideInfoViewHolder viewHolder = mViewHolder;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;



        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {




            viewHolder.onItemClick();
        }
    }
}
