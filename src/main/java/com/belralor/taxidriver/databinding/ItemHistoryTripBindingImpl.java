package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.generated.callback.ClickCallback;

import app.home.items.HistoryTripItem;

/**
 * Binds a HistoryTripItem into item_history_trip: start time, from and to addresses, price and
 * status text. A click on the card opens its ride (HistoryTripItem.navigateToDetail).
 */
public class ItemHistoryTripBindingImpl extends ItemHistoryTripBinding implements ClickCallback.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dividerBottom, 1);
        sViewsWithIds.put(R.id.iconEnd, 2);
        sViewsWithIds.put(R.id.dividerTop, 3);
        sViewsWithIds.put(R.id.iconStart, 4);
        sViewsWithIds.put(R.id.infoLayout, 5);
        sViewsWithIds.put(R.id.timeText, 6);
        sViewsWithIds.put(R.id.dateText, 7);
        sViewsWithIds.put(R.id.startText, 8);
        sViewsWithIds.put(R.id.endText, 9);
        sViewsWithIds.put(R.id.priceText, 10);
        sViewsWithIds.put(R.id.distanceText, 11);
        sViewsWithIds.put(R.id.statusText, 12);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // 0x1: item changed, 0x2: full rebind
    public long mDirtyFlags = -1L;

    public ItemHistoryTripBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemHistoryTripBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 11 is HistoryTripItem's variable id.
        if (11 == variableId) {
            setItem((HistoryTripItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable HistoryTripItem item) {
        this.mItem = item;
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryTripItem item = mItem;
        String startTime = null;
        String fromAddress = null;
        String toAddress = null;
        String price = null;
        String status = null;
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            startTime = item.getStartTime();
            fromAddress = item.getFromAddress();
            toAddress = item.getToAddress();
            price = item.getPrice();
            status = item.statusText;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, startTime);
            TextViewBindingAdapter.setText(this.startText, fromAddress);
            TextViewBindingAdapter.setText(this.endText, toAddress);
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.statusText, status);
        }
        // setItem sets only 0x1, so a new item keeps the listener set on the full bind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnItemClick(int sourceId, android.view.View callbackArg_0) {
        // The item is read once into a local. A click on a card with no item does nothing.
        HistoryTripItem item = mItem;
        if (item != null) {
            item.navigateToDetail(this.getRoot().getContext(), item.getRideId());
        }
    }
}
