/*
 * Feeds the ad list of an AdItem into the AdsView that is this layout's root. setAd stores the
 * item, raises 0x1 and schedules a rebind, and invalidateAll raises 0x2. executeBindings takes and
 * clears the flags under the lock, then passes ad.ads to setData whenever either bit is set.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.items.AdItem;

public class ItemAdBindingImpl extends ItemAdBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.belralor.taxidriver.home.widget.AdsView mboundView0;

    public ItemAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the AdsView root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.belralor.taxidriver.home.widget.AdsView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2. The 0x3 mask in executeBindings still covers it, so
                // a full invalidation also resends the list.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 is the only variable accepted; other ids return false.
        if (11 == variableId) {
            setAd((AdItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAd(@Nullable AdItem Ad) {
        this.mAd = Ad;
        synchronized(this) {
            // OR keeps a pending 0x2 from the constructor, so both bits can be set at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.belralor.taxidriver.entity.AdEntity> adAds = null;
        AdItem ad = mAd;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item, setData receives a null list.
            if (ad != null) {
                // read ad.ads
                adAds = ad.ads;
            }
        }
        // The list is pushed only when the item changed or on full invalidation. For example,
        // flags of 0x1 after setAd give 0x1 & 0x3 = 1, so setData runs.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setData(adAds);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ad
    flag mapping end*/
}
