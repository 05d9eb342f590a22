/*
 * Binds one StationListItem to a station row and turns taps on the action text into navigation.
 * setItem stores the item, sets dirty bit 0x1 and asks for a rebind. executeBindings later takes
 * the dirty flags under the object's lock, clears them, and pushes the item's chart data, summary
 * span, image URL and station name into the views. A click on tvAction reaches onItemClick through
 * a ViewClickListener built with callback id 1, and onItemClick asks the current item to navigate.
 */
package com.belralor.taxidriver.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.click.ViewClickListener;
import app.home.items.StationListItem;

public class ItemStationListBindingImpl extends ItemStationListBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvAction;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public ItemStationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings collects the layout's 6 views into an array indexed 0 to 5, which the other
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemStationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The views at indices 5, 3 and 2 go to the superclass, and indices 0, 1 and 4 are kept as
        // fields here.
        super(bindingComponent, root, 0
            , (com.belralor.taxidriver.widget.BarGraphView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view has its tag cleared once it has been found.
        this.stationGraph.setTag(null);
        this.nameText.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvAction = (android.widget.TextView) bindings[4];
        this.tvAction.setTag(null);
        this.distanceText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        // Marking everything dirty makes the first executeBindings both fill the content and
        // attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 still falls inside the 0x3 content mask. A full invalidation therefore
                // rebinds the item data as well as the listener.
                mDirtyFlags = 2L;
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
        // Only variable id 11, the item, is accepted; any other id leaves state unchanged and
        // returns false.
        if (11 == variableId) {
            setItem((StationListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable StationListItem Item) {
        this.mItem = Item;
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
            // The flags are copied and cleared inside the lock. A setItem that runs during binding
            // then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.util.List<com.belralor.taxidriver.entity.GeneralPredictEntity> itemPredictList = null;
        java.lang.String itemStationName = null;
        StationListItem item = this.mItem;
        android.text.SpannableStringBuilder itemBuildSummarySpan = null;
        java.lang.String itemBackgroundUrl = null;

        // Example: after setItem alone the flags are 0x1. The content block runs, but the listener
        // block guarded by 0x2 is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local stays null, so the views receive null text, a null
                // list and a null URL.
                if (item != null) {
                    // read item.buildSummarySpan()
                    itemBuildSummarySpan = item.buildSummarySpan();
                    // read item.predictList
                    itemPredictList = item.getPredictList();
                    // read item.stationName
                    itemStationName = item.getStationName();
                    // read item.backgroundUrl
                    itemBackgroundUrl = item.getBackgroundUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            StationListItem.bindPredictChart(this.stationGraph, itemPredictList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemBuildSummarySpan);
            StationListItem.bindCardImage(this.ivIcon, itemBackgroundUrl, this.getRoot().getContext());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, itemStationName);
        }
        // The listener is attached only on a full invalidation, because setItem never sets bit
        // 0x2.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvAction.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        StationListItem item = this.mItem;



        // mItem is read once into a local. A tap made while no item is set does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.navigateToStation(this.getRoot().getContext());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
