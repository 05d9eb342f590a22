/*
 * Binds the fragment_order_info layout and forwards one TaxiRideEntity to the OrderDetailItemView
 * it contains. setEntity stores the entity, sets a dirty bit and requests a rebind.
 * executeBindings then hands the stored value to the detail view when either that bit or the
 * invalidate bit is set. The layout observes no fields, so onFieldChange never schedules work.
 * Instances come from the inflate overloads or from bind, which checks the root's layout marker
 * tag.
 */
package com.belralor.taxidriver.order;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.order.widget.OrderDetailItemView;

public class OrderInfoFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final OrderDetailItemView viewOrderDetail;
    private TaxiRideEntity mEntity;

    /**
     * Starts with every bit set, so the binding is pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1;

    public OrderInfoFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llContainer = (LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.viewOrderDetail = (OrderDetailItemView) bindings[1];
        this.viewOrderDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidate flag; together with the entity bit 0x1 it makes up the 0x3
            // mask checked in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch( variableId ) {
            // Only id 12 is accepted; any other id returns false, so the caller learns this layout
            // has no such variable.
            case 12 :
                setEntity((TaxiRideEntity) variable);
                variableSet = true;
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable TaxiRideEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Setting bit 0x1 before requestRebind makes the next pass push the new entity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public TaxiRideEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belralor.taxidriver.entity.TaxiRideEntity entity = mEntity;

        // Either bit triggers the push, so both a new entity and invalidateAll refresh the detail
        // view; a null entity is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {


            this.viewOrderDetail.setEntity(entity);
        }
    }
    @NonNull
    public static OrderInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OrderInfoFragmentBinding) DataBindingUtil.<OrderInfoFragmentBinding>inflate(inflater, R.layout.fragment_order_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_order_info, null, false), bindingComponent);
    }
    @NonNull
    public static OrderInfoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderInfoFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag raises a RuntimeException that names the tag
        // found.
        if (!"layout/fragment_order_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderInfoFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
