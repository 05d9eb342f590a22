/*
 * Binds a location row. From the current LocationItem it fills the short and long address texts
 * and picks one of two icons based on the item's isCulturalTime flag, and it sends root taps to
 * the item's onItemClick with the row's context. setLocation and invalidateAll record work in
 * mDirtyFlags under the object lock and then request a rebind. executeBindings takes a snapshot
 * and clears the field, reads the item once, and then writes the views.
 */
package com.belralor.taxidriver.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.setting.item.LocationItem;

import ui.click.ViewClickListener;

public class ItemLocationBindingImpl extends ItemLocationBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final RelativeLayout mRootLayout;
    @NonNull
    public final TextView mLongAddressView;
    @Nullable
    public final View.OnClickListener mClickListener;

    public ItemLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 covers the root, the icon, the short address and the long address, even
        // though no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.shortAddressView.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The long-address view is kept here in the subclass rather than in the base class.
        this.mLongAddressView = (TextView) bindings[3];
        this.mLongAddressView.setTag(null);
        setRootTag(root);
        mClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this, executeBindings writes all three views and attaches the click
                // listener, even when no location is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the id that setLocation reports through notifyPropertyChanged; any other id
        // returns false.
        if (11 == variableId) {
            setLocation((LocationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocation(@Nullable LocationItem Location) {
        this.mLocation = Location;
        synchronized(this) {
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
        LocationItem location = mLocation;
        boolean locationIsCulturalTime = false;
        // Either a new location (bit 0) or a full rebind (bit 1) refreshes all three views.
        long locationDirty = dirtyFlags & 0x3L;
        SpannableString locationShortAddress = null;
        Drawable locationIcon = null;
        String locationLongAddress;

        if (locationDirty != 0) {
                // For a null item, both texts end up null and isCulturalTime stays false, so the
                // gate-site icon is shown.
                if (location != null) {
                    locationShortAddress = location.getShortAddress();
                    locationLongAddress = location.getLongAddress();
                    locationIsCulturalTime = location.isCulturalTime;
                } else {
                    locationLongAddress = null;
                }
            if (locationDirty != 0) {
                if(locationIsCulturalTime) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Worked case: an item with isCulturalTime true gets icon_fixed_point_cultural_time,
            // and one with false gets icon_fixed_point_gatesite. The drawable is resolved through
            // the icon view.
            locationIcon = getDrawableFromResource(this.iconView, locationIsCulturalTime
                    ? R.drawable.icon_fixed_point_cultural_time : R.drawable.icon_fixed_point_gatesite);
        } else {
            locationShortAddress = null;
            locationLongAddress = null;
        }
        // This uses the same mask as locationDirty, so the views are written only in a pass where
        // the values above were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, locationIcon);
            TextViewBindingAdapter.setText(this.shortAddressView, locationShortAddress);
            TextViewBindingAdapter.setText(this.mLongAddressView, locationLongAddress);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only on a full rebind; calling setLocation alone keeps the
            // listener that is already set.
            this.mRootLayout.setOnClickListener(mClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        LocationItem location = mLocation;
        if (location != null) {
            // The context comes from the root view. When there is no item, the tap does nothing.
            location.onItemClick(getRoot().getContext());
        }
    }

    // Bit 0: location changed; bit 1: full rebind requested; bits 2 and 3: icon chosen.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
