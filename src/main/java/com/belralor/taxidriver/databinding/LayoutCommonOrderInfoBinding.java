/*
 * Shows a ride's order time and its start and end short addresses in three text views of the
 * order-info layout. The constructor maps the views, marks the whole binding dirty and asks for a
 * rebind. setEntity stores the ride, sets its dirty bit and asks for a rebind. executeBindings
 * then reads and clears the bits under the lock and copies the values into the views. The static
 * inflate and bind factories create instances, and bind first checks the root view's tag.
 */
package com.belralor.taxidriver.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.entity.TaxiRideEntity;

public class LayoutCommonOrderInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final TextView tvEndPoint;
    public final TextView tvOrderTime;
    public final TextView tvStartPoint;
    private final LinearLayout mRootLayout;
    private TaxiRideEntity mEntity;
    /**
     * Bit 0x1 means the entity changed and bit 0x2 means a full rebind was asked for; the starting
     * value of -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public LayoutCommonOrderInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array holds the root at index 0, the order time at 1, the start point at 2 and the
        // end point at 3; the tags are cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvEndPoint = (TextView) bindings[3];
        this.tvEndPoint.setTag(null);
        this.tvOrderTime = (TextView) bindings[1];
        this.tvOrderTime.setTag(null);
        this.tvStartPoint = (TextView) bindings[2];
        this.tvStartPoint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is dropped, but the refresh still
            // happens because executeBindings tests the combined 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a change has not yet been taken by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 12 is the same id that setEntity passes to notifyPropertyChanged; for any other id
            // the method returns false to show the variable was not handled.
            case 12:
                setEntity((TaxiRideEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEntity(TaxiRideEntity Entity) {
        // Only the flag update is synchronized; the field itself is written outside the lock.
        this.mEntity = Entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public TaxiRideEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero observed fields to the superclass, so no field change ever
        // needs handling here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the bits under one lock means a setEntity call made during
            // binding sets fresh bits and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityToPoiShortAddress = null;
        com.belralor.taxidriver.entity.MapPointEntity entityFromPoi = null;
        java.lang.String entityFromPoiShortAddress = null;
        com.belralor.taxidriver.entity.TaxiRideEntity entity = mEntity;
        java.lang.String entityRideInfo = null;
        com.belralor.taxidriver.entity.MapPointEntity entityToPoi = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entity all three strings stay null, so every text view is given null
            // text.
            if (entity != null) {
                // read entity.from_poi
                entityFromPoi = entity.from_poi;
                // read entity.rideInfo
                entityRideInfo = entity.getHistoryRideInfo();
                // read entity.to_poi
                entityToPoi = entity.to_poi;
            }


            // Each point is checked on its own; for example, a ride with from_poi set and to_poi
            // null fills the start view and gives the end view null.
            if (entityFromPoi != null) {
                // read entity.from_poi.short_address
                entityFromPoiShortAddress = entityFromPoi.short_address;
            }
            if (entityToPoi != null) {
                // read entity.to_poi.short_address
                entityToPoiShortAddress = entityToPoi.short_address;
            }
        }
        // Both bits fall under the 0x3 mask; for example, after invalidateAll, 0x2 & 0x3 = 2, so
        // the views are written even if no entity was ever set.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvEndPoint, entityToPoiShortAddress);
            TextViewBindingAdapter.setText(this.tvOrderTime, entityRideInfo);
            TextViewBindingAdapter.setText(this.tvStartPoint, entityFromPoiShortAddress);
        }
    }

    public static LayoutCommonOrderInfoBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root,
                                                       boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCommonOrderInfoBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root,
                                                       boolean attachToRoot,
                                                       DataBindingComponent bindingComponent) {
        return (LayoutCommonOrderInfoBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_common_order_info, root, attachToRoot, bindingComponent);
    }

    public static LayoutCommonOrderInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCommonOrderInfoBinding inflate(LayoutInflater inflater,
                                                       DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, and the new view then goes through bind, which
        // checks its tag.
        return bind(inflater.inflate(R.layout.layout_common_order_info, null, false), bindingComponent);
    }

    public static LayoutCommonOrderInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCommonOrderInfoBinding bind(View view,
                                                    DataBindingComponent bindingComponent) {
        // Only a root view that carries this layout's tag is accepted; a view from another layout,
        // or one with no tag, throws a RuntimeException.
        if (!"layout/layout_common_order_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCommonOrderInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
