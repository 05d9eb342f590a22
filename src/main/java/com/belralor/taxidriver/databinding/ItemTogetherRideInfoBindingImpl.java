/*
 * Concrete ride-info binding whose only moving part is the included sub-ride binding. Fourteen
 * views are found by id in slots 2 to 14; the included layout fills slot 1 and the root slot 0.
 * The binding watches one local field, the nested binding. A change to it with field id 0 sets bit
 * 0x1, and invalidateAll sets 0x2 and cascades to the child. executeBindings clears its own flags
 * and then runs the child's pending bindings, and hasPendingBindings also counts the child's
 * pending work.
 */
package com.belralor.taxidriver.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

public class ItemTogetherRideInfoBindingImpl extends ItemTogetherRideInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in total. setIncludes declares that the root, slot 0, contains the
        // sub-ride layout, whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"item_together_sub_ride_for_detail"},
            new int[] {1},
            new int[] {R.layout.item_together_sub_ride_for_detail});
        // Example: R.id.tvPrice maps to 5, and the constructor reads bindings[5] as the tvPrice
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 2);
        sViewsWithIds.put(R.id.hsvRideInfoParent, 3);
        sViewsWithIds.put(R.id.llPriceParent, 4);
        sViewsWithIds.put(R.id.tvPrice, 5);
        sViewsWithIds.put(R.id.tvPriceDescription, 6);
        sViewsWithIds.put(R.id.llDistanceParent, 7);
        sViewsWithIds.put(R.id.tvDistance, 8);
        sViewsWithIds.put(R.id.tvDistanceDescription, 9);
        sViewsWithIds.put(R.id.llFeeParent, 10);
        sViewsWithIds.put(R.id.tvFee, 11);
        sViewsWithIds.put(R.id.tvFeeDescription, 12);
        sViewsWithIds.put(R.id.tvCancelAll, 13);
        sViewsWithIds.put(R.id.tvPlanStartTime, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public ItemTogetherRideInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Must match the 15 used for IncludedLayouts, or a slot index would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemTogetherRideInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the nested sub-ride binding.
        super(bindingComponent, root, 1
            , (android.widget.HorizontalScrollView) bindings[3]
            , (com.belralor.taxidriver.databinding.ItemTogetherSubRideForDetailBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks this binding dirty and then invalidates the child too, so a full refresh
                // reaches the included layout.
                mDirtyFlags = 0x2L;
        }
        includedSubRide.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the binding's own flags, so this returns true when only the child has work
        // queued.
        if (includedSubRide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onSubRideChanged((com.belralor.taxidriver.databinding.ItemTogetherSubRideForDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSubRideChanged(com.belralor.taxidriver.databinding.ItemTogetherSubRideForDetailBinding SubRide, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true. Other field ids are ignored and
            // return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the included binding observes under the same owner as
        // this one.
        includedSubRide.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags, then runs the child's bindings, since the parent pass is
        // what drives the contained child.
        executeBindingsOn(includedSubRide);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sub_ride
        flag 1 (0x2L): null
    flag mapping end*/
}
