/*
 * Binds one monitored-order list item to a card. setMorder stores the item and sets bit 0 of a
 * dirty mask, and invalidateAll sets bit 1; each then requests a rebind that ends in
 * executeBindings. executeBindings reads the item's time type, start time, distance text, summary
 * and both map points, then writes them into the card's text views, backgrounds and visibilities.
 * The mask is shared through a lock on this binding, so setters and the binding pass agree on what
 * is pending. Card taps go through a ViewClickListener back into onItemClick, which calls the
 * item's onBind with the root context.
 */
package com.belralor.taxidriver.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.MapPointEntity;

import app.home.items.MonitorOrderItem;
import ui.click.ViewClickListener;

/**
 * Implements ClickCallback so the single listener built in the constructor can route card taps
 * back into this binding's onItemClick.
 */
public class ItemMonitorOrderBindingImpl extends ItemMonitorOrderBinding implements ViewClickListener.ClickCallback {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2, so the first
     * pass is a full bind that also attaches the click listener.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final CardView mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView7;

    static {
        viewIndexMap.put(R.id.ll_top, 9);
        viewIndexMap.put(R.id.iv_place_holder_1, 10);
        viewIndexMap.put(R.id.ll_start_point, 11);
        viewIndexMap.put(R.id.ll_end_point, 12);
    }

    public ItemMonitorOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 13 views into an array, found through layout tags for bound views
        // and through viewIndexMap for the rest, before the array constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIndexMap));
    }

    @Override
    public void setMorder(@Nullable MonitorOrderItem Morder) {
        this.mMorder = Morder;
        // The lock covers only the flag update; the notification and rebind request run outside
        // it.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same variable id 11 that setVariable accepts, so observers of the binding hear
        // that the item changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the mask in one locked step means a setMorder that arrives during
        // this pass sets fresh bits and schedules another pass, rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MonitorOrderItem mMorder2 = this.mMorder;
        String morderFormattedStartTime = null;
        String morderDisplayTimeType = null;
        SpannableStringBuilder morderSummary = null;
        String morderSourceTag = null;
        String orderFromAddress = null;
        String orderFromBusiness = null;
        String orderToAddress = null;
        String orderToBusiness = null;
        Drawable mboundView1Background = null;
        int mboundView3Visibility = 0;
        int mboundView5Visibility = 0;
        int mboundView7Visibility = 0;
        int tvDisplayTimeVisibility = 0;
        // bit 0: order item changed, bit 1: full rebind requested
        if ((3 & dirtyFlags) != 0) {
            // A null item leaves every value null and every flag false. The start-time text and
            // both business labels then stay visible with no text, and the summary view is hidden.
            MapPointEntity morderFromPoi = null;
            MapPointEntity morderToPoi = null;
            boolean morderIsRealTime = false;
            boolean morderHasSummary = false;
            if (mMorder2 != null) {
                morderFormattedStartTime = mMorder2.getFormattedStartTime();
                morderDisplayTimeType = mMorder2.getDisplayTimeType();
                morderSummary = mMorder2.getSummary();
                morderFromPoi = mMorder2.getFromPoi();
                morderIsRealTime = mMorder2.isRealTime();
                morderSourceTag = mMorder2.getTotalDistanceText();
                morderHasSummary = mMorder2.hasSummary();
                morderToPoi = mMorder2.getToPoi();
            }
            if ((3 & dirtyFlags) != 0) {
                if (morderIsRealTime) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 1024;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                dirtyFlags |= morderHasSummary ? 32 : 16;
            }
            if (morderFromPoi != null) {
                orderFromAddress = morderFromPoi.getUIAddress();
                orderFromBusiness = morderFromPoi.getUIBusiness();
            }
            // A real-time order gets one rounded background on the time-type label and hides the
            // formatted start time (8 is View.GONE). A scheduled order gets the other background
            // and shows the start time (0 is View.VISIBLE).
            if (morderIsRealTime) {
                mboundView1Background = ViewDataBinding.getDrawableFromResource(this.mboundView1, R.drawable.bg_ff7a3f_corner_2);
            } else {
                mboundView1Background = ViewDataBinding.getDrawableFromResource(this.mboundView1, R.drawable.bg_333333_corner_2);
            }
            mboundView3Visibility = morderIsRealTime ? 8 : 0;
            tvDisplayTimeVisibility = morderHasSummary ? 0 : 8;
            if (morderToPoi != null) {
                orderToBusiness = morderToPoi.getUIBusiness();
                orderToAddress = morderToPoi.getUIAddress();
            }
            boolean orderFromBusinessIsEmpty = false;
            // A null business name counts as non-empty here, so its label stays visible with no
            // text. Only an empty string hides it: "" gives GONE while null gives VISIBLE.
            if (orderFromBusiness != null) {
                orderFromBusinessIsEmpty = orderFromBusiness.isEmpty();
            }
            if ((3 & dirtyFlags) != 0) {
                dirtyFlags |= orderFromBusinessIsEmpty ? 128 : 64;
            }
            boolean orderToBusinessIsEmpty = false;
            if (orderToBusiness != null) {
                orderToBusinessIsEmpty = orderToBusiness.isEmpty();
            }
            if ((3 & dirtyFlags) != 0) {
                dirtyFlags |= orderToBusinessIsEmpty ? 512 : 256;
            }
            // The destination business fills mboundView5 and the origin business fills
            // mboundView7; each label is hidden by its own emptiness check.
            mboundView5Visibility = orderToBusinessIsEmpty ? 8 : 0;
            mboundView7Visibility = orderFromBusinessIsEmpty ? 8 : 0;
        }
        // Only a full rebind (bit 1) reattaches the click listener; setting a new item alone keeps
        // the listener already in place.
        if ((dirtyFlags & 2) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        // Every text and visibility is written on either bit, so a new item replaces all displayed
        // values. Null values clear whatever an earlier item left in a recycled view.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            TextViewBindingAdapter.setText(this.mboundView1, morderDisplayTimeType);
            // mboundView2 shows the item's total distance text.
            TextViewBindingAdapter.setText(this.mboundView2, morderSourceTag);
            TextViewBindingAdapter.setText(this.mboundView3, morderFormattedStartTime);
            this.mboundView3.setVisibility(mboundView3Visibility);
            TextViewBindingAdapter.setText(this.mboundView5, orderToBusiness);
            this.mboundView5.setVisibility(mboundView5Visibility);
            TextViewBindingAdapter.setText(this.mboundView7, orderFromBusiness);
            this.mboundView7.setVisibility(mboundView7Visibility);
            TextViewBindingAdapter.setText(this.tvAddress, orderFromAddress);
            TextViewBindingAdapter.setText(this.tvDisplayTime, morderSummary);
            this.tvDisplayTime.setVisibility(tvDisplayTimeVisibility);
            TextViewBindingAdapter.setText(this.tvEndAddress, orderToAddress);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the mask, dropping any pending bit 0. No update is lost,
            // because executeBindings treats bits 0 and 1 alike for every item-derived value.
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 11 is recognised; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (11 == variableId) {
            setMorder((MonitorOrderItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        MonitorOrderItem mMorder2 = this.mMorder;
        // Taps that arrive before an item is set are ignored; otherwise the item's onBind receives
        // the root view's context.
        if ((mMorder2 != null ? 1 : 0) != 0) {
            mMorder2.onBind(getRoot().getContext());
        }
    }

    public ItemMonitorOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots 4, 6 and 8 are the three text views the superclass exposes, and slots 9 to 12 are
        // the unbound layout views placed by viewIndexMap.
        super(bindingComponent, root, 0, (ImageView) bindings[10], (LinearLayout) bindings[12], (LinearLayout) bindings[11], (LinearLayout) bindings[9], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[4]);
        this.mboundView0 = (CardView) bindings[0];
        // Clearing each tag removes the layout marker that was used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDisplayTime.setTag(null);
        this.tvEndAddress.setTag(null);
        setRootTag(root);
        // The listener carries id 1 and this callback, which is how card taps reach onItemClick.
        this.mCallback1 = new ViewClickListener(this, 1);
        // Schedules the first full bind, which also attaches the click listener.
        invalidateAll();
    }
}
