/*
 * Binds the layout_monitor_order_drop_down layout to a TaxiRideItemEntity. It shows the entity's
 * type and time, its plain distance and a price text, and passes the entity to an included
 * LayoutMonitorOrderPoiBinding. The constructor maps the view tree once, registers the included
 * binding and invalidates both. setEntity sets bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears the bits, reads the entity when a bit is set, updates the text views and
 * the nested binding, then runs the nested binding's pending work in the same pass. tvRefuse and
 * tvBidOrder are exposed by id and carry no bound values.
 */
package com.belralor.taxidriver.home;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belralor.taxidriver.R;

public class MonitorOrderPopupBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the same eight slots as mapBindings. The view in slot 3 contains an include of
        // layout_monitor_order_poi, and its binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
            new String[] {"layout_monitor_order_poi"},
            new int[] {5},
            new int[] {com.belralor.taxidriver.R.layout.layout_monitor_order_poi});
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id into slots 6 and 7; they take no values in
        // executeBindings.
        sViewsWithIds.put(com.belralor.taxidriver.R.id.tv_refuse, 6);
        sViewsWithIds.put(com.belralor.taxidriver.R.id.tv_bid_order, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final com.belralor.taxidriver.databinding.LayoutMonitorOrderPoiBinding mboundView31;
    public final android.widget.TextView tvBidOrder;
    public final android.widget.TextView tvPriceInfo;
    public final android.widget.TextView tvRefuse;
    // variables
    private com.belralor.taxidriver.entity.TaxiRideItemEntity mEntity;

    /**
     * Bit 0x1 means the entity changed and bit 0x2 means a full invalidate. The start value of -1L
     * has all bits set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public static com.belralor.taxidriver.home.MonitorOrderPopupBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_monitor_order_drop_down, null, false), bindingComponent);
    }

    public static com.belralor.taxidriver.home.MonitorOrderPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static com.belralor.taxidriver.home.MonitorOrderPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static com.belralor.taxidriver.home.MonitorOrderPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return (com.belralor.taxidriver.home.MonitorOrderPopupBinding)DataBindingUtil.<MonitorOrderPopupBinding>inflate(inflater, com.belralor.taxidriver.R.layout.layout_monitor_order_drop_down, root, attachToRoot, bindingComponent);
    }

    public static com.belralor.taxidriver.home.MonitorOrderPopupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static com.belralor.taxidriver.home.MonitorOrderPopupBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_monitor_order_drop_down_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.belralor.taxidriver.home.MonitorOrderPopupBinding(bindingComponent, view);
    }
    public MonitorOrderPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 4 are tagged views, slot 5 is the included binding, and slots 6 and 7 are
        // views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.belralor.taxidriver.databinding.LayoutMonitorOrderPoiBinding) bindings[5];
        // Registers the nested binding with this one, so that this binding manages it.
        setContainedBinding(this.mboundView31);
        this.tvBidOrder = (android.widget.TextView) bindings[7];
        this.tvPriceInfo = (android.widget.TextView) bindings[4];
        this.tvPriceInfo.setTag(null);
        this.tvRefuse = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh also reaches the views of the
        // included layout.
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending if the nested binding has unapplied changes, even when this
        // binding's own bits are clear.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 12 is the only variable this binding accepts. Other ids return false.
            case 12 :
                setEntity((com.belralor.taxidriver.entity.TaxiRideItemEntity) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setEntity(com.belralor.taxidriver.entity.TaxiRideItemEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // The bit is set before the rebind request so the scheduled pass sees the new entity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public com.belralor.taxidriver.entity.TaxiRideItemEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock. A setEntity arriving mid-pass sets a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityPlainDistance = null;
        com.belralor.taxidriver.entity.TaxiRideItemEntity entity = mEntity;
        java.lang.String entityTypeAndTime = null;
        // These defaults stand when the entity is null. Both texts and the price text become null,
        // the fees stay 0, and the nested binding receives null.
        float entityTotalFee = 0f;
        android.text.SpannableStringBuilder entityGetPriceInfoContextEntityExtraFeeEntityTotalFee = null;
        float entityExtraFee = 0f;

        if ((dirtyFlags & 0x3L) != 0) {

                if (entity != null) {
                    // read entity.plainDistance
                    entityPlainDistance = entity.getPlainDistance();
                    // read entity.typeAndTime
                    entityTypeAndTime = entity.getTypeAndTime();
                    // read entity.totalFee
                    entityTotalFee = entity.getTotalFee();
                    // read entity.extraFee
                    entityExtraFee = entity.getExtraFee();
                }


                // getPriceInfo receives the root view's context and the extra and total fees read
                // just above. The result is set on tvPriceInfo.
                if (entity != null) {
                    // read entity.getPriceInfo(context, entity.extraFee, entity.totalFee)
                    entityGetPriceInfoContextEntityExtraFeeEntityTotalFee = entity.getPriceInfo(getRoot().getContext(),entityExtraFee, entityTotalFee);
                }
        }
        // True for either a new entity or a full invalidate. In both cases every bound view and
        // the nested entity are refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityTypeAndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityPlainDistance);
            this.mboundView31.setEntity(entity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceInfo, entityGetPriceInfoContextEntityExtraFeeEntityTotalFee);
        }
        // Runs after setEntity on the nested binding, so the new entity reaches the included views
        // in this pass instead of waiting for a later rebind.
        executeBindingsOn(mboundView31);
    }
}
