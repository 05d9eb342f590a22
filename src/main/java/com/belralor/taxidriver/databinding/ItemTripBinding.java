/*
 * Binds a trip card to a TaxiRideItemEntity that holds a focus ride and an optional second ride.
 * The card shows a ride-type label, a price line for each ride and two nested ItemOrderBinding
 * rows. setItem sets bit 0x4 and invalidateAll sets bit 0x8, and either one makes executeBindings
 * read the item once. It then sets the label, prices and visibilities, and hands each ride to its
 * nested row. The nested rows are registered as contained bindings, and they are invalidated,
 * checked for pending work and executed from this binding. When the item is not a double ride, the
 * second row, its price line and the separator are hidden.
 */
package com.belralor.taxidriver.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ItemTripBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts covers the eight binding indices. The entry for index 2 puts two
        // item_order layouts inside the RelativeLayout at index 2, bound at indices 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"item_order", "item_order"},
            new int[] {6, 7},
            new int[] {com.belralor.taxidriver.R.layout.item_order, com.belralor.taxidriver.R.layout.item_order});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private com.belralor.taxidriver.entity.TaxiRideItemEntity mItem;

    public ItemTripBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 passed to super reserves two watched local fields: id 0 is layoutAnotherOrder and
        // id 1 is layoutFocusOrder, as onFieldChange maps them.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Index 7 holds the second included row and index 6 the focus row; each is registered with
        // setContainedBinding, which ties it to this binding.
        this.layoutAnotherOrder = (com.belralor.taxidriver.databinding.ItemOrderBinding) bindings[7];
        setContainedBinding(this.layoutAnotherOrder);
        this.layoutFocusOrder = (com.belralor.taxidriver.databinding.ItemOrderBinding) bindings[6];
        setContainedBinding(this.layoutFocusOrder);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvRideType = (android.widget.TextView) bindings[1];
        this.tvRideType.setTag(null);
        this.viewLineSeparator = (android.view.View) bindings[4];
        this.viewLineSeparator.setTag(null);
        // Marks the root view with this binding so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces the all-ones start value. Bit 0x8 alone passes the 0xc
                // check, so a full bind runs even before an item is set.
                mDirtyFlags = 0x8L;
        }
        // Both nested rows are invalidated too, so one call here redraws the whole card.
        layoutFocusOrder.invalidateAll();
        layoutAnotherOrder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either nested row counts as pending for the card, even when this
        // binding's own bits are clear.
        if (layoutFocusOrder.hasPendingBindings()) {
            return true;
        }
        if (layoutAnotherOrder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 11 (BR.item, TaxiRideItemEntity's variable id) is the same id that setItem reports
            // through notifyPropertyChanged. Other ids return false.
            case 11 :
                setItem((com.belralor.taxidriver.entity.TaxiRideItemEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Setting the item only sets bit 0x4; the nested rows get new entities during the next
     * executeBindings.
     */
    public void setItem(@Nullable com.belralor.taxidriver.entity.TaxiRideItemEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public com.belralor.taxidriver.entity.TaxiRideItemEntity getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the slots reserved by super(..., 2); any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAnotherOrder((com.belralor.taxidriver.databinding.ItemOrderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutFocusOrder((com.belralor.taxidriver.databinding.ItemOrderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change to the whole nested binding, sets bit 0x1; any other field id
     * returns false and leaves the flags unchanged.
     */
    private boolean onChangeLayoutAnotherOrder(com.belralor.taxidriver.databinding.ItemOrderBinding LayoutAnotherOrder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The same rule as for the second row applies, but it sets bit 0x2 for the focus row.
     */
    private boolean onChangeLayoutFocusOrder(com.belralor.taxidriver.databinding.ItemOrderBinding LayoutFocusOrder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so setItem calls made during this pass
        // schedule a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float itemFocusTaxiRideTotalFee = 0;
        boolean itemDoubleRide = false;
        int itemFocusTaxiRideExtraFee = 0;
        java.lang.String itemDisplayType = null;
        float itemAnotherTaxiRideTotalFee = 0;
        com.belralor.taxidriver.entity.TaxiRideItemEntity item = mItem;
        com.belralor.taxidriver.entity.OnAirTaxiRideEntity itemAnotherTaxiRide = null;
        com.belralor.taxidriver.entity.OnAirTaxiRideEntity itemFocusTaxiRide = null;
        int itemAnotherTaxiRideExtraFee = 0;
        android.graphics.drawable.Drawable itemDoubleRideBackground = null;
        int itemDoubleRideVisibility = 0;
        android.text.SpannableStringBuilder itemFocusPriceInfo = null;
        android.text.SpannableStringBuilder itemAnotherPriceInfo = null;

        // 0xc is bit 0x4 (item set) or bit 0x8 (invalidateAll); either one recomputes every value
        // below.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null item, both rides stay null, doubleRide is false and the label text
                // is null.
                if (item != null) {
                    // read item.focus_taxi_ride
                    itemFocusTaxiRide = item.focus_taxi_ride;
                    // read item.doubleRide
                    itemDoubleRide = item.isDoubleRide();
                    // read item.another_taxi_ride
                    itemAnotherTaxiRide = item.another_taxi_ride;
                    // read item.displayType
                    itemDisplayType = item.getDisplayTimeType();
                }
            if ((dirtyFlags & 0xcL) != 0) {
                // The branch bits are ORed into the local copy only; mDirtyFlags was already
                // cleared and is not changed here.
                if (itemDoubleRide) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // A missing focus ride leaves extra_fee 0 and total fee 0f, and those zeros are
                // still passed to getPriceInfo.
                if (itemFocusTaxiRide != null) {
                    // read item.focus_taxi_ride.extra_fee
                    itemFocusTaxiRideExtraFee = itemFocusTaxiRide.extra_fee;
                    // read item.focus_taxi_ride.totalFee
                    itemFocusTaxiRideTotalFee = itemFocusTaxiRide.getTotalFee();
                }
                // read (item.doubleRide) ? (@drawable/bg_ffc900_corner_top_5) : (@drawable/bg_333333_corner_top_5)
                itemDoubleRideBackground = getDrawableFromResource(tvRideType, itemDoubleRide ? com.belralor.taxidriver.R.drawable.bg_ffc900_corner_top_5 : com.belralor.taxidriver.R.drawable.bg_333333_corner_top_5);
                // read (item.doubleRide) ? (View.VISIBLE) : (View.GONE)
                itemDoubleRideVisibility = ((itemDoubleRide) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if (itemAnotherTaxiRide != null) {
                    // read item.another_taxi_ride.extra_fee
                    itemAnotherTaxiRideExtraFee = itemAnotherTaxiRide.extra_fee;
                    // read item.another_taxi_ride.totalFee
                    itemAnotherTaxiRideTotalFee = itemAnotherTaxiRide.getTotalFee();
                }

                // Both price lines come from the item's getPriceInfo using the root view's
                // context; with a null item, both stay null and the price views are cleared.
                if (item != null) {
                    // read item.getPriceInfo(context, item.focus_taxi_ride.extra_fee, item.focus_taxi_ride.totalFee)
                    itemFocusPriceInfo = item.getPriceInfo(getRoot().getContext(), itemFocusTaxiRideExtraFee, itemFocusTaxiRideTotalFee);
                    // read item.getPriceInfo(context, item.another_taxi_ride.extra_fee, item.another_taxi_ride.totalFee)
                    itemAnotherPriceInfo = item.getPriceInfo(getRoot().getContext(), itemAnotherTaxiRideExtraFee, itemAnotherTaxiRideTotalFee);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Hiding the second row does not skip its data: setEntity still runs with
            // another_taxi_ride, which may be null.
            this.layoutAnotherOrder.getRoot().setVisibility(itemDoubleRideVisibility);
            this.layoutAnotherOrder.setEntity(itemAnotherTaxiRide);
            this.layoutFocusOrder.setEntity(itemFocusTaxiRide);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemFocusPriceInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemAnotherPriceInfo);
            this.mboundView5.setVisibility(itemDoubleRideVisibility);
            // The background and the label text are both set on tvRideType, and both follow the
            // same doubleRide check.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvRideType, itemDoubleRideBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRideType, itemDisplayType);
            this.viewLineSeparator.setVisibility(itemDoubleRideVisibility);
        }
        // Nested rows execute after this binding's own pass, so the entities handed to them above
        // are bound in the same pass.
        executeBindingsOn(layoutFocusOrder);
        executeBindingsOn(layoutAnotherOrder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAnotherOrder
        flag 1 (0x2L): layoutFocusOrder
        flag 2 (0x4L): item
        flag 3 (0x8L): null
        flag 4 (0x10L): !item.doubleRide
        flag 5 (0x20L): item.doubleRide
        flag 6 (0x40L): !item.doubleRide
        flag 7 (0x80L): item.doubleRide
    flag mapping end*/
    @NonNull
    public final com.belralor.taxidriver.databinding.ItemOrderBinding layoutAnotherOrder;
    @NonNull
    public final com.belralor.taxidriver.databinding.ItemOrderBinding layoutFocusOrder;
    @NonNull
    public final android.widget.TextView tvRideType;
    @NonNull
    public final android.view.View viewLineSeparator;
    @NonNull
    public static ItemTripBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTripBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflation through DataBindingUtil lets the layout's root tag select this binding class.
        return androidx.databinding.DataBindingUtil.<ItemTripBinding>inflate(inflater, com.belralor.taxidriver.R.layout.item_trip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTripBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTripBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then checked by bind, so layout params from a
        // parent are not applied.
        return bind(inflater.inflate(com.belralor.taxidriver.R.layout.item_trip, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTripBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTripBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root of item_trip carries the tag layout/item_trip_0. Any other view fails here with
        // a RuntimeException that shows the tag it found.
        if (!"layout/item_trip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTripBinding(bindingComponent, view);
    }
}
