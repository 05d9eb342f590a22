/*
 * Binds one home-page ride item layout to a HomePageRideInfoViewHolder. It copies the holder's
 * getters into text, drawable and visibility settings on the child views, and forwards a click on
 * the root view to the holder's onItemClick. setViewHolder sets bit 0x1 of mDirtyFlags and
 * requests a rebind, and invalidateAll, which the constructor runs, sets bit 0x2. executeBindings
 * later takes and clears those bits under the object lock, then writes the views. Child views are
 * located once, at construction, into a 16-slot array that the constructors index by position.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

import ui.click.ViewClickListener;

public class ItemHomePageRideInfoBindingImpl extends ItemHomePageRideInfoBinding implements ViewClickListener.ClickCallback {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 12 to 15 of the bindings array are found by view id; these views get no
        // expressions below and are only handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 12);
        sViewsWithIds.put(R.id.img_start_poi, 13);
        sViewsWithIds.put(R.id.img_end_poi, 14);
        sViewsWithIds.put(R.id.barrier, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View iconLayout;
    /**
     * Created with source id 1 so that clicks come back through onItemClick; the same instance is
     * attached to the root view on every pass that has bit 0x2.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemHomePageRideInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the array mapBindings returns, so indices 0 to 15 are valid in the
        // three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ItemHomePageRideInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says this binding observes no fields. The array elements are passed positionally,
        // so each index must match the parameter order of the superclass constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views, so the views keep no binding
        // tag of their own after mapping.
        this.startPoiImage.setTag(null);
        this.iconImage.setTag(null);
        // iconLayout and the root ConstraintLayout are held here rather than in the superclass
        // because the superclass constructor takes no parameter for them.
        this.iconLayout = (android.view.View) bindings[11];
        this.iconLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addressText.setTag(null);
        this.distanceText.setTag(null);
        this.priceText.setTag(null);
        this.splitLine.setTag(null);
        this.subtitleText.setTag(null);
        this.tagText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        // Attaches this binding to the root view so that a later bind call on the same view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // Without this first invalidate, no dirty bit would request a rebind, and the views and
        // the click listener would stay unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value with bit 0x2
                // only.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setViewHolder or invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (10 == variableId) {
            setViewHolder((com.belralor.taxidriver.home.viewholder.HomePageRideInfoViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.belralor.taxidriver.home.viewholder.HomePageRideInfoViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses, so a set that races
            // with a binding pass is either taken by that pass or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // requestRebind schedules executeBindings rather than running it here, so several sets
        // before the next frame are written once.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it in one locked step means bits set during the rest
            // of this method start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewHolderPassengerNickName = null;
        java.lang.String viewHolderOriginAddress = null;
        boolean viewHolderSelected = false;
        int viewHolderPriceVisibility = 0;
        int viewHolderPayMessageVisibility = 0;
        java.lang.String viewHolderStatusInfo = null;
        java.lang.String viewHolderPayMessage = null;
        int iconLayoutViewHolderSelectedViewHolderPriceVisibilityInt8Int0 = 0;
        android.graphics.drawable.Drawable viewHolderStatusIcon = null;
        android.graphics.drawable.Drawable viewHolderStatusBackgroundDrawable = null;
        int viewHolderScheduleVisibility = 0;
        // The holder is read once into a local, so every getter in this pass comes from the same
        // object even if setViewHolder runs meanwhile.
        com.belralor.taxidriver.home.viewholder.HomePageRideInfoViewHolder viewHolder = mViewHolder;
        java.lang.String viewHolderMessageCountText = null;
        java.lang.String viewHolderDestinationAddress = null;
        java.lang.String viewHolderPlanStartText = null;
        boolean viewHolderFloatingPrice = false;
        int startPoiImageViewHolderFloatingPriceInt0ViewHolderPriceVisibilityInt8 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null holder the locals keep their defaults: null texts and drawables,
                // visibility 0 (visible), and selected and floatingPricing false.
                if (viewHolder != null) {
                    // read viewHolder.fixedPriceVisibility
                    viewHolderPriceVisibility = viewHolder.getFixedPriceVisibility();
                    // read viewHolder.passengerNickName
                    viewHolderPassengerNickName = viewHolder.getPassengerNickName();
                    // read viewHolder.statusBackgroundDrawable
                    viewHolderStatusBackgroundDrawable = viewHolder.getStatusBackgroundDrawable();
                    // read viewHolder.endAddress
                    viewHolderDestinationAddress = viewHolder.getEndAddress();
                    // read viewHolder.planStartTimeText
                    viewHolderPlanStartText = viewHolder.getPlanStartTimeText();
                    // read viewHolder.statusInfo
                    viewHolderStatusInfo = viewHolder.getStatusInfo();
                    // read viewHolder.messageCountText
                    viewHolderMessageCountText = viewHolder.getMessageCountText();
                    // read viewHolder.startAddress
                    viewHolderOriginAddress = viewHolder.getStartAddress();
                    // read viewHolder.payMessageVisibility
                    viewHolderPayMessageVisibility = viewHolder.getPayMessageVisibility();
                    // read viewHolder.rideTypeDrawable
                    viewHolderStatusIcon = viewHolder.getRideTypeDrawable();
                    // read viewHolder.planTimeVisibility
                    viewHolderScheduleVisibility = viewHolder.getPlanTimeVisibility();
                    // read viewHolder.floatingPricing
                    viewHolderFloatingPrice = viewHolder.isFloatingPricing();
                    // read viewHolder.payMessage
                    viewHolderPayMessage = viewHolder.getPayMessage();
                    // read viewHolder.selected
                    viewHolderSelected = viewHolder.selected;
                }
                // The extra bits 0x4 to 0x20 are set only in the local copy and record which
                // branch of the two conditional expressions applies.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewHolderFloatingPrice) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewHolderSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read viewHolder.selected ? 0 : View.GONE
                iconLayoutViewHolderSelectedViewHolderPriceVisibilityInt8Int0 = ((viewHolderSelected) ? (0) : (8));
                // read viewHolder.floatingPrice ? 0 : View.GONE
                startPoiImageViewHolderFloatingPriceInt0ViewHolderPriceVisibilityInt8 = ((viewHolderFloatingPrice) ? (0) : (8));
        }
        // Worked case: with selected true and floatingPricing false, iconLayout gets 0 (visible)
        // and startPoiImage gets 8 (GONE). With a null holder both get 8, while iconImage,
        // addressText, distanceText and splitLine are set to 0.
        if ((dirtyFlags & 0x3L) != 0) {

            // iconImage takes its visibility from getFixedPriceVisibility and its drawable from
            // getRideTypeDrawable.
            this.iconImage.setVisibility(viewHolderPriceVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewHolderStatusIcon);
            this.iconLayout.setVisibility(iconLayoutViewHolderSelectedViewHolderPriceVisibilityInt8Int0);
            // Each view takes the holder value named in its call: priceText shows the passenger
            // nickname, titleText the end address, subtitleText the message count text, timeText
            // the start address, and addressText the planned start time text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewHolderPassengerNickName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tagText, viewHolderStatusBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, viewHolderStatusInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewHolderDestinationAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewHolderMessageCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewHolderOriginAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewHolderPlanStartText);
            this.addressText.setVisibility(viewHolderScheduleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, viewHolderPayMessage);
            // distanceText and splitLine share one visibility value, so they are always shown or
            // hidden together.
            this.distanceText.setVisibility(viewHolderPayMessageVisibility);
            this.splitLine.setVisibility(viewHolderPayMessageVisibility);
            this.startPoiImage.setVisibility(startPoiImageViewHolderFloatingPriceInt0ViewHolderPriceVisibilityInt8);
        }
        // The listener is attached only on the invalidateAll pass, not on setViewHolder. It reads
        // mViewHolder at click time, so a new holder receives clicks without being reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;
        // viewHolder
        com.belralor.taxidriver.home.viewholder.HomePageRideInfoViewHolder viewHolder = mViewHolder;



        // sourceId and the clicked view are ignored. A click with no holder set does nothing.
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
        flag 2 (0x4L): viewHolder.selected ? 0 : View.GONE, false
        flag 3 (0x8L): viewHolder.selected ? 0 : View.GONE, true
        flag 4 (0x10L): viewHolder.floatingPrice ? 0 : View.GONE, false
        flag 5 (0x20L): viewHolder.floatingPrice ? 0 : View.GONE, true
    flag mapping end*/
}
