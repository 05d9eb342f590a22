/*
 * Binds a TaxiRideEntity to the order detail dialog layout. The constructor pulls the dialog's
 * views from the inflated root, and setTaxiRide or invalidateAll marks the binding dirty and
 * requests a rebind. executeBindings later takes a snapshot of the dirty bits and clears them
 * under the object lock, reads the ride's fields and flags once, and pushes visibilities, texts
 * and drawables to the views. mDirtyFlags is the state shared by these methods, and only bits 0x1
 * (ride changed) and 0x2 (everything invalid) lead to view updates. With no ride set, the four
 * toggled views are hidden and the non-real-time drawables are used.
 */
package com.belralor.taxidriver.order;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public class OrderDetailDialogBindingImpl extends OrderDetailDialogBinding {

    /**
     * No other layouts are included, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Pairs each listed view id with its fixed slot, 10 to 17, in the bindings array that
     * mapBindings fills; the constructor's casts rely on these slot numbers.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_close_order_detail, 10);
        sViewsWithIds.put(R.id.ll_order_passenger_info, 11);
        sViewsWithIds.put(R.id.tv_ride_num_complete_rate_info, 12);
        sViewsWithIds.put(R.id.tv_order_from, 13);
        sViewsWithIds.put(R.id.view_line, 14);
        sViewsWithIds.put(R.id.tv_problem_feedback, 15);
        sViewsWithIds.put(R.id.fl_insurance, 16);
        sViewsWithIds.put(R.id.tv_guarantee, 17);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout3;
    /**
     * Shown only when the ride's form_registered equals 1; taken from slot 2.
     */
    @NonNull
    public final android.widget.ImageView imageView;
    /**
     * Shown only when the ride reports isBeforeAboard(); taken from slot 8.
     */
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    /**
     * Collects the layout's views into an 18-slot array (indices 0 to 17) and hands it to the
     * array constructor, which casts each slot by position.
     */
    public OrderDetailDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludedLayouts, sViewsWithIds));
    }
    public OrderDetailDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the number of observed local fields, so onFieldChange has nothing to react
        // to. The slot order must match the superclass constructor's parameters, so changing the
        // layout's views means changing these indices together with sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[14]
            );
        // Tags on these views were used to locate them while mapping and are cleared once the
        // views are captured; setRootTag then ties the root view to this binding.
        this.actionLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[8];
        this.frameLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.itemList.setTag(null);
        this.priceView.setTag(null);
        this.remarkView.setTag(null);
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs last so the first scheduled pass sees every field assigned, giving the views a
        // first bind even before a ride is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces, rather than ORs, any pending bits with 0x2. Because 0x2 lies inside the 0x3
        // mask checked in executeBindings, the next pass rebinds every view from the current
        // mTaxiRide.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted, and its value must be a TaxiRideEntity or null or the
        // cast throws ClassCastException. Other ids return false so the caller knows the variable
        // does not belong to this layout.
        if (30 == variableId) {
            setTaxiRide((com.belralor.taxidriver.entity.TaxiRideEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaxiRide(@Nullable com.belralor.taxidriver.entity.TaxiRideEntity TaxiRide) {
        // The ride is stored before the dirty bit is set, so a pass that sees 0x1 also sees the
        // new ride. Only bit 0x1 is needed because every expression here depends on taxiRide
        // alone.
        this.mTaxiRide = TaxiRide;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 30, then requests a rebind; the pass reads mTaxiRide when
        // it runs, not the value passed here.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes made inside a ride that is already set reach
     * the views only after setTaxiRide or invalidateAll.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setTaxiRide arriving during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ordermsgVisibility = 0;
        int ordlistVisibility = 0;
        boolean oTrailOrderHasExtra = false;
        boolean oTrailOrderisBeforeAboard = false;
        android.graphics.drawable.Drawable priceViewJavaLangStringPriceViewAndroidDrawableBgDfDfcfDfcf1bDfcircleDfr6PriceViewAndroidDrawableBg33dff0CornerR6 = null;
        int activeVisibility = 0;
        android.graphics.drawable.Drawable endViewEndViewAndroidDrawableBgFfcf1bCornerR200EndViewAndroidDrawableBg33dff0CornerR200 = null;
        java.lang.String taxiRideFromPoiShortAddress = null;
        int taxiRideRealTime = 0;
        boolean taxiRideRealTime1 = false;
        boolean taxiRideRealTime2 = false;
        boolean oTrailOrderIsContainExtraInfo = false;
        java.lang.String taxiRidePassengerInfoNickName = null;
        com.belralor.taxidriver.entity.MapPointEntity taxiRideFromPoi = null;
        java.lang.String taxiRideRealTimeTaxiRideToPoiShortAddress = null;
        int taxiRideRealTime3 = 0;
        com.belralor.taxidriver.entity.MapPointEntity taxiRideToPoi = null;
        boolean oTrailOrderIsBeforeAboard = false;
        int ordlistVisibility1 = 0;
        com.belralor.taxidriver.entity.TaxiRideEntity taxiRide = mTaxiRide;
        java.lang.String taxiRideRideInfo = null;
        com.belralor.taxidriver.entity.TaxiUserInfoEntity taxiRidePassengerInfo = null;

        // Work happens only when the ride changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null ride every value keeps its default: real_time and form_registered 0,
                // all three flags false, and all strings and nested objects null.
                if (taxiRide != null) {
                    // read taxiRide.real_time
                    taxiRideRealTime = taxiRide.real_time;
                    // read taxiRide.from_poi
                    taxiRideFromPoi = taxiRide.from_poi;
                    // read taxiRide.passenger_info
                    taxiRidePassengerInfo = taxiRide.passenger_info;
                    // read taxiRide.form_registered
                    taxiRideRealTime3 = taxiRide.form_registered;
                    // read taxiRide.isBeforeAboard()
                    oTrailOrderIsBeforeAboard = taxiRide.isBeforeAboard();
                    // read taxiRide.isContainExtraInfo()
                    oTrailOrderIsContainExtraInfo = taxiRide.isContainExtraInfo();
                    // read taxiRide.to_poi
                    taxiRideToPoi = taxiRide.to_poi;
                    // read taxiRide.hasExtra()
                    oTrailOrderHasExtra = taxiRide.hasExtra();
                    // read taxiRide.getHistoryRideInfo()
                    taxiRideRideInfo = taxiRide.getHistoryRideInfo();
                }
            // The branch bits below go into the local copy only and record which side each
            // condition took; for example, isBeforeAboard() true adds 0x200 and false adds 0x100.
            if((dirtyFlags & 0x3L) != 0) {
                if(oTrailOrderIsBeforeAboard) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(oTrailOrderIsContainExtraInfo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(oTrailOrderHasExtra) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read taxiRide.real_time == 1
                taxiRideRealTime2 = (taxiRideRealTime) == (1);
                // read taxiRide.form_registered == 1
                taxiRideRealTime1 = (taxiRideRealTime3) == (1);
            // val taxiRide.isBeforeAboard()
            oTrailOrderisBeforeAboard = oTrailOrderIsBeforeAboard;
            // val taxiRide.isContainExtraInfo()
            oTrailOrderIsBeforeAboard = oTrailOrderIsContainExtraInfo;
            // val taxiRide.hasExtra()
            oTrailOrderIsContainExtraInfo = oTrailOrderHasExtra;
            // Before this, the three flag locals are shifted one place: oTrailOrderisBeforeAboard
            // now holds isBeforeAboard(), oTrailOrderIsBeforeAboard holds isContainExtraInfo(),
            // and oTrailOrderIsContainExtraInfo holds hasExtra(). A real_time of 1 adds 0x800 and
            // 0x2000, and any other value adds 0x400 and 0x1000.
            if((dirtyFlags & 0x3L) != 0) {
                if(taxiRideRealTime2) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            // A form_registered of 1 adds 0x8; any other value, including 0 for a null ride, adds
            // 0x4.
            if((dirtyFlags & 0x3L) != 0) {
                if(taxiRideRealTime1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read taxiRide.isBeforeAboard()? View.VISIBLE:View.GONE
                ordermsgVisibility = ((oTrailOrderisBeforeAboard) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read taxiRide.isContainExtraInfo()? View.VISIBLE:View.GONE
                ordlistVisibility = ((oTrailOrderIsBeforeAboard) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read taxiRide.hasExtra()? View.VISIBLE:View.GONE
                activeVisibility = ((oTrailOrderIsContainExtraInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // Each nested object is null-checked on its own, so a ride with no from_poi,
                // passenger_info or to_poi leaves only that text null while the other views still
                // update.
                if (taxiRideFromPoi != null) {
                    // read taxiRide.from_poi.short_address
                    taxiRideFromPoiShortAddress = taxiRideFromPoi.short_address;
                }
                if (taxiRidePassengerInfo != null) {
                    // read taxiRide.passenger_info.getNickName()
                    taxiRidePassengerInfoNickName = taxiRidePassengerInfo.getNickName();
                }


                // read taxiRide.real_time == 1 ? @drawable/bg_ffffcf1b_circle_r6 : @drawable/bg_33dff0_corner_r6
                priceViewJavaLangStringPriceViewAndroidDrawableBgDfDfcfDfcf1bDfcircleDfr6PriceViewAndroidDrawableBg33dff0CornerR6 = ((taxiRideRealTime2) ? (getDrawableFromResource(priceView, R.drawable.bg_ffffcf1b_circle_r6)) : (getDrawableFromResource(priceView, R.drawable.bg_33dff0_corner_r6)));
                // read taxiRide.real_time == 1 ? @drawable/bg_ffcf1b_corner_200 : @drawable/bg_33dff0_corner_r200
                endViewEndViewAndroidDrawableBgFfcf1bCornerR200EndViewAndroidDrawableBg33dff0CornerR200 = ((taxiRideRealTime2) ? (getDrawableFromResource(endView, R.drawable.bg_ffcf1b_corner_200)) : (getDrawableFromResource(endView, R.drawable.bg_33dff0_corner_r200)));
                // read taxiRide.form_registered == 1? View.VISIBLE:View.GONE
                ordlistVisibility1 = ((taxiRideRealTime1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if (taxiRideToPoi != null) {
                    // read taxiRide.to_poi.short_address
                    taxiRideRealTimeTaxiRideToPoiShortAddress = taxiRideToPoi.short_address;
                }
        }
        // Every bound view is written in one block. With real_time 1, priceView gets
        // bg_ffffcf1b_circle_r6 as its left drawable and endView gets bg_ffcf1b_corner_200 as its
        // background; otherwise both get the bg_33dff0 variants.
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionLayout.setVisibility(activeVisibility);
            this.frameLayout.setVisibility(ordermsgVisibility);
            this.imageView.setVisibility(ordlistVisibility1);
            this.itemList.setVisibility(ordlistVisibility);
            // titleView is enabled only before boarding, using the same flag that shows
            // frameLayout.
            this.titleView.setEnabled(oTrailOrderisBeforeAboard);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.priceView, priceViewJavaLangStringPriceViewAndroidDrawableBgDfDfcfDfcf1bDfcircleDfr6PriceViewAndroidDrawableBg33dff0CornerR6);
            // priceView shows the pickup short_address, endView the passenger nickname, timeView
            // getHistoryRideInfo(), and remarkView the destination short_address.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, taxiRideFromPoiShortAddress);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.endView, endViewEndViewAndroidDrawableBgFfcf1bCornerR200EndViewAndroidDrawableBg33dff0CornerR200);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endView, taxiRidePassengerInfoNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, taxiRideRideInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkView, taxiRideRealTimeTaxiRideToPoiShortAddress);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taxiRide
        flag 1 (0x2L): null
        flag 2 (0x4L): taxiRide.form_registered == 1? View.VISIBLE:View.GONE
        flag 3 (0x8L): taxiRide.form_registered == 1? View.VISIBLE:View.GONE
        flag 4 (0x10L): taxiRide.isContainExtraInfo()? View.VISIBLE:View.GONE
        flag 5 (0x20L): taxiRide.isContainExtraInfo()? View.VISIBLE:View.GONE
        flag 6 (0x40L): taxiRide.hasExtra()? View.VISIBLE:View.GONE
        flag 7 (0x80L): taxiRide.hasExtra()? View.VISIBLE:View.GONE
        flag 8 (0x100L): taxiRide.isBeforeAboard()? View.VISIBLE:View.GONE
        flag 9 (0x200L): taxiRide.isBeforeAboard()? View.VISIBLE:View.GONE
        flag 10 (0x400L): taxiRide.real_time == 1 ? @drawable/bg_ffffcf1b_circle_r6 : @drawable/bg_33dff0_corner_r6
        flag 11 (0x800L): taxiRide.real_time == 1 ? @drawable/bg_ffffcf1b_circle_r6 : @drawable/bg_33dff0_corner_r6
        flag 12 (0x1000L): taxiRide.real_time == 1 ? @drawable/bg_ffcf1b_corner_200 : @drawable/bg_33dff0_corner_r200
        flag 13 (0x2000L): taxiRide.real_time == 1 ? @drawable/bg_ffcf1b_corner_200 : @drawable/bg_33dff0_corner_r200
    flag mapping end*/
}
