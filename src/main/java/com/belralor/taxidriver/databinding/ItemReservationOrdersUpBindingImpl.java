/*
 * Binds one reservation order row. setItem stores the item, sets dirty bit 0x1 and schedules a
 * rebind; executeBindings later reads the item's spans, addresses, price colour and flags into the
 * inherited views. mDirtyFlags is guarded by this object's lock: 0x1 marks a new item and 0x2 a
 * full invalidate, the only case that attaches the root click listener. onItemClick, reached
 * through ViewClickListener, reads the item current at click time and calls its notifyRideSelected
 * with the root context and the item's ride.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

public class ItemReservationOrdersUpBindingImpl extends ItemReservationOrdersUpBinding implements ui.click.ViewClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Places the three id-only views in slots 7 to 9 of the bindings array. The root uses slot
        // 0 and the remaining bound views use slots 1 to 6.
        sViewsWithIds.put(R.id.ll_address, 7);
        sViewsWithIds.put(R.id.flbLabel, 8);
        sViewsWithIds.put(R.id.barrier, 9);
    }
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ItemReservationOrdersUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots cover indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemReservationOrdersUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are declared, so onFieldChange never reacts.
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
        // Clears each mapped view's layout tag after the lookup.
        this.statusImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.startAddressText.setTag(null);
        this.togetherRideText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ui.click.ViewClickListener(this, 1);
        // The first pass runs with 0x2, so it binds every view and attaches the listener even with
        // no item set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1. That is harmless because 0x2 alone
                // passes the 0x3 mask used for all item views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 stores a value, and other ids return false. The value must be a
        // ReservationOrderItem or null, or the cast throws.
        if (11 == variableId) {
            setItem((app.home.items.ReservationOrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.home.items.ReservationOrderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps a pending 0x2: flags 0x2 become 0x3, so the listener is still attached
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(11) lets callbacks registered on this binding see that the item
        // changed.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setItem during this pass sets
            // new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the item once. When it is null, every local below keeps its default: null texts,
        // colour 0 and false flags.
        app.home.items.ReservationOrderItem item = mItem;
        com.belralor.taxidriver.entity.TaxiRideItemEntity itemRideItem = null;
        boolean itemHasValidRide = false;
        android.text.SpannableStringBuilder itemSecondarySpanJavaLangObjectNullString = null;
        boolean itemIsPriceShown = false;
        android.graphics.drawable.Drawable statusImageAndroidDatabindingCollectionsDynamicUtilGetAndroidx0 = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemRootContextItemPriceColorStatusImage = 0;
        java.lang.String itemFromAddress = null;
        int itemIsPriceVisibleViewVISIBLEViewGONE = 0;
        java.lang.String itemGetToAddress = null;
        int itemRideItemIsTogetherRideViewVISIBLEViewGONE = 0;
        java.lang.String itemGetTogetherLabel = null;
        android.text.SpannableStringBuilder itemPriceSpan = null;
        boolean itemRideItemIsTogetherRide = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item skips all getters, so the ride item stays null and the together-ride
                // check never runs.
                if (item != null) {
                    // read item.rideItem
                    itemRideItem = item.getRideItem();
                    // read item.secondarySpan
                    itemSecondarySpanJavaLangObjectNullString = item.getSecondarySpan();
                    // read item.fromAddress
                    itemFromAddress = item.getFromAddress();
                    // read item.getPriceColor(root.getContext())
                    androidxDatabindingViewDataBindingSafeUnboxItemRootContextItemPriceColorStatusImage = item.getPriceColor(getRoot().getContext());
                    // read item.hasValidRide()
                    itemHasValidRide = item.hasValidRide();
                    // read item.toAddress
                    itemGetToAddress = item.getToAddress();
                    // read item.priceSpan
                    itemPriceSpan = item.getPriceSpan();
                    // read item.togetherLabel
                    itemGetTogetherLabel = item.getTogetherLabel();
                    // read item.isPriceShown()
                    itemIsPriceShown = item.isPriceShown();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasValidRide) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsPriceShown) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read item.isPriceShown() ? View.VISIBLE : View.GONE
                itemIsPriceVisibleViewVISIBLEViewGONE = ((itemIsPriceShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.hasValidRide() ? R.drawable.img_order_list_item_special_offer : R.drawable.img_yuyue_ride_progress
                statusImageAndroidDatabindingCollectionsDynamicUtilGetAndroidx0 = androidx.databinding.ViewDataBinding.getDrawableFromResource(statusImage, ((itemHasValidRide) ? (R.drawable.img_order_list_item_special_offer) : (R.drawable.img_yuyue_ride_progress)));

            if ((dirtyFlags & 0x3L) != 0) {
                // A missing ride item counts as not a together ride.
                if (itemRideItem != null) {
                    // read item.rideItem.isTogetherRide()
                    itemRideItemIsTogetherRide = itemRideItem.isTogetherRide();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemRideItemIsTogetherRide) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read item.rideItem.isTogetherRide() ? View.VISIBLE : View.GONE
                itemRideItemIsTogetherRideViewVISIBLEViewGONE = ((itemRideItemIsTogetherRide) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // statusImage shows img_order_list_item_special_offer when hasValidRide() is true, and
            // img_yuyue_ride_progress otherwise, including for a null item.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusImage, statusImageAndroidDatabindingCollectionsDynamicUtilGetAndroidx0);
            // labelText carries the price span in getPriceColor's colour and is VISIBLE only when
            // isPriceShown() is true. For a null item it is GONE, with colour 0, which is fully
            // transparent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, itemPriceSpan);
            this.labelText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxItemRootContextItemPriceColorStatusImage);
            this.labelText.setVisibility(itemIsPriceVisibleViewVISIBLEViewGONE);
            // The remaining texts are filled as follows: titleText gets getToAddress(), priceText
            // gets getSecondarySpan(), startAddressText gets getFromAddress() and togetherRideText
            // gets getTogetherLabel().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemGetToAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemSecondarySpanJavaLangObjectNullString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startAddressText, itemFromAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.togetherRideText, itemGetTogetherLabel);
            // togetherRideText is VISIBLE only when the ride item exists and isTogetherRide()
            // returns true; otherwise it is GONE.
            this.togetherRideText.setVisibility(itemRideItemIsTogetherRideViewVISIBLEViewGONE);
        }
        // Only a full invalidate (bit 0x2) attaches the listener. For example, flags 0x1 from
        // setItem alone rebind the texts and image but skip this step, leaving the listener from
        // the first pass in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // item
        app.home.items.ReservationOrderItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // A click before any item is set, or after setItem(null), does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            // The click position and view arguments are ignored; only the item and its ride are
            // passed on.
            item.notifyRideSelected(getRoot().getContext(), item.getRideItem());
        }
    }
}
