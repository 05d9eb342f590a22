/*
 * Binds one realtime order row. setOrderItem stores the item, sets dirty bit 0x1 and schedules a
 * rebind; executeBindings later reads the item's spans, addresses, price colour and flags into the
 * inherited views. The dirty bits live in mDirtyFlags under this object's lock: 0x1 marks a new
 * item and 0x2 marks a full invalidate, which also attaches the row click listener. A click on the
 * root view goes through ViewClickListener to onItemClick, which reads the item held at click time
 * and calls its notifyRideSelected with the root context and the item's ride.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

/**
 * As the ClickCallback of the root click listener, this binding receives row clicks in
 * onItemClick.
 */
public class ItemRealtimeOrdersUpBindingImpl extends ItemRealtimeOrdersUpBinding implements ui.click.ViewClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array. These take slots 7 to 9, after
        // the root at 0 and the views read from slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_address, 7);
        sViewsWithIds.put(R.id.flbLabel, 8);
        sViewsWithIds.put(R.id.barrier, 9);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2. Bit
     * 0x1 marks a new order item and bit 0x2 a full invalidate.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ItemRealtimeOrdersUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 10 slots, one for each index 0 to 9 that the other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemRealtimeOrdersUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tag each bound view carried, once it has been mapped into the bindings
        // array.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ui.click.ViewClickListener(this, 1);
        // Sets the dirty bits to 0x2, so the first executeBindings pass binds every view and
        // attaches the click listener even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops a pending 0x1. That is harmless because 0x2
                // alone passes the 0x3 mask that rebinds all item views.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false and leaves the binding
        // unchanged. A non-null value that is not a RealtimeOrderItem fails the cast with a
        // ClassCastException.
        if (11 == variableId) {
            setOrderItem((app.home.items.RealtimeOrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderItem(@Nullable app.home.items.RealtimeOrderItem OrderItem) {
        // A null item is allowed. The next pass then clears the texts and hides the price and
        // together-ride views.
        this.mOrderItem = OrderItem;
        synchronized(this) {
            // ORing keeps a pending full invalidate: flags 0x2 become 0x3, so the listener is
            // still attached on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a setter called while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the item once, so every view in this pass is fed from the same item. When it is
        // null the locals below keep their defaults: null texts, colour 0 and false flags.
        app.home.items.RealtimeOrderItem orderItem = mOrderItem;
        android.text.SpannableStringBuilder orderItemSecondarySpanJavaLangObjectNullString = null;
        java.lang.String orderItemFromAddress = null;
        java.lang.String orderItemGetToAddress = null;
        int androidxDatabindingViewDataBindingSafeUnboxOrderItemRootContextOrderItemPriceColorIcon = 0;
        int orderItemIsPriceVisibleViewVISIBLEViewGONE = 0;
        java.lang.String orderItemGetTogetherLabel = null;
        boolean orderItemIsPriceShown = false;
        android.graphics.drawable.Drawable iconAndroidDatabindingCollectionsDynamicUtilGetAndroidx0 = null;
        com.belralor.taxidriver.entity.TaxiRideItemEntity orderItemRideItem = null;
        boolean orderItemRideItemIsTogetherRide = false;
        boolean orderItemHasValidRide = false;
        android.text.SpannableStringBuilder orderItemPriceSpan = null;
        int orderItemRideItemIsTogetherRideViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item none of these getters run, so the ride item stays null and
                // isTogetherRide is never called.
                if (orderItem != null) {
                    // read orderItem.secondarySpan
                    orderItemSecondarySpanJavaLangObjectNullString = orderItem.getSecondarySpan();
                    // read orderItem.fromAddress
                    orderItemFromAddress = orderItem.getFromAddress();
                    // read orderItem.getPriceColor(root.getContext())
                    androidxDatabindingViewDataBindingSafeUnboxOrderItemRootContextOrderItemPriceColorIcon = orderItem.getPriceColor(getRoot().getContext());
                    // read orderItem.hasValidRide()
                    orderItemHasValidRide = orderItem.hasValidRide();
                    // read orderItem.toAddress
                    orderItemGetToAddress = orderItem.getToAddress();
                    // read orderItem.priceSpan
                    orderItemPriceSpan = orderItem.getPriceSpan();
                    // read orderItem.togetherLabel
                    orderItemGetTogetherLabel = orderItem.getTogetherLabel();
                    // read orderItem.rideItem
                    orderItemRideItem = orderItem.getRideItem();
                    // read orderItem.isPriceShown()
                    orderItemIsPriceShown = orderItem.isPriceShown();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(orderItemHasValidRide) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(orderItemIsPriceShown) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read orderItem.hasValidRide() ? R.drawable.img_order_list_item_special_offer : R.drawable.img_real_time_ride_progress
                iconAndroidDatabindingCollectionsDynamicUtilGetAndroidx0 = androidx.databinding.ViewDataBinding.getDrawableFromResource(icon, ((orderItemHasValidRide) ? (R.drawable.img_order_list_item_special_offer) : (R.drawable.img_real_time_ride_progress)));
                // read orderItem.isPriceShown() ? View.VISIBLE : View.GONE
                orderItemIsPriceVisibleViewVISIBLEViewGONE = ((orderItemIsPriceShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0x3L) != 0) {
                // A missing ride item counts as not a together ride, so the together label ends up
                // GONE.
                if (orderItemRideItem != null) {
                    // read orderItem.rideItem.isTogetherRide()
                    orderItemRideItemIsTogetherRide = orderItemRideItem.isTogetherRide();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(orderItemRideItemIsTogetherRide) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read orderItem.rideItem.isTogetherRide() ? View.VISIBLE : View.GONE
                orderItemRideItemIsTogetherRideViewVISIBLEViewGONE = ((orderItemRideItemIsTogetherRide) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is img_order_list_item_special_offer when hasValidRide() is true, and
            // img_real_time_ride_progress otherwise, including when the item is null.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconAndroidDatabindingCollectionsDynamicUtilGetAndroidx0);
            // titleText shows the price span in the colour from getPriceColor and is VISIBLE only
            // when isPriceShown() is true. With a null item it is GONE and its colour stays 0,
            // which is fully transparent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, orderItemPriceSpan);
            this.titleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxOrderItemRootContextOrderItemPriceColorIcon);
            this.titleText.setVisibility(orderItemIsPriceVisibleViewVISIBLEViewGONE);
            // The remaining texts are filled as follows: priceText gets getToAddress(), timeText
            // gets getSecondarySpan(), statusText gets getFromAddress() and addressText gets
            // getTogetherLabel().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, orderItemGetToAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, orderItemSecondarySpanJavaLangObjectNullString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderItemFromAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, orderItemGetTogetherLabel);
            // addressText is VISIBLE only when the ride item exists and isTogetherRide() returns
            // true; otherwise it is GONE.
            this.addressText.setVisibility(orderItemRideItemIsTogetherRideViewVISIBLEViewGONE);
        }
        // Only bit 0x2 attaches the click listener. For example, after setOrderItem alone the
        // flags are 0x1, so the texts and icon rebind but this step is skipped, and the listener
        // set on the first pass stays attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // orderItem != null
        boolean orderItemJavaLangObjectNull = false;
        // orderItem
        app.home.items.RealtimeOrderItem orderItem = mOrderItem;



        // The item is read at click time, so a row rebound to another item reports that item. A
        // click with no item set does nothing.
        orderItemJavaLangObjectNull = (orderItem) != (null);
        if (orderItemJavaLangObjectNull) {




            // Passes the root view's context and the item's own ride; the click position and view
            // arguments are not used.
            orderItem.notifyRideSelected(getRoot().getContext(), orderItem.getRideItem());
        }
    }
}
