/*
 * Pushes a SquareAdItem's icon, text and local image into the layout's root MyPageAdItemView, and
 * forwards clicks on that view to the ad. setSquareAd sets dirty bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings pushes the values when either bit is set, but attaches the click
 * listener only on 0x2. The click listener reads the current ad when the click happens.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.generated.callback.ClickCallback;
import com.app.common.model.item.SquareAdItem;

/**
 * Implements ClickCallback.Listener so its single ClickCallback can report clicks back here.
 */
public class ItemSquareAdsBindingImpl extends ItemSquareAdsBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.belralor.taxidriver.home.widget.MyPageAdItemView mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemSquareAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of views collected; bindings[0] is the root MyPageAdItemView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemSquareAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The cast requires the layout's root to be a MyPageAdItemView; any other root type throws
        // ClassCastException here.
        this.mboundView0 = (com.belralor.taxidriver.home.widget.MyPageAdItemView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Replaces the all-ones initial flags with 0x2 and queues the first pass, which attaches
        // the listener and pushes the initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit; the 0x3 mask in executeBindings still pushes the
                // values.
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
        // 19 is the id of the layout's bound variable
        if (19 == variableId) {
            // A value of another type throws ClassCastException; null is accepted and resets the
            // view's values on the next pass.
            setSquareAd((SquareAdItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSquareAd(@Nullable SquareAdItem SquareAd) {
        this.mSquareAd = SquareAd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 19 are notified before the rebind is queued.
        notifyPropertyChanged(19);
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
            // Reading and clearing the flags in one locked step keeps bits set by a concurrent
            // setter for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int squareAdA = 0;
        java.lang.String squareAdD = null;
        java.lang.String squareAdC = null;
        // One read of the field, so the null check and the three getter calls use the same object.
        SquareAdItem squareAd = mSquareAd;

        // Example: after setSquareAd only, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the ad's
        // values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no ad bound, the locals keep their defaults of null, null and 0.
                if (squareAd != null) {
                    // read squareAd.adText
                    squareAdD = squareAd.getAdText();
                    // read squareAd.adIcon
                    squareAdC = squareAd.getAdIcon();
                    // read squareAd.localImg
                    squareAdA = squareAd.getLocalImg();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when bit 0x2 is set. After the first pass, a new ad (0x1) leaves the
            // existing listener in place, and that listener looks up the ad when clicked.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The custom setters on MyPageAdItemView receive the raw values; with no ad bound they
            // get null, null and 0.
            this.mboundView0.setAdIcon(squareAdC);
            this.mboundView0.setAdText(squareAdD);
            this.mboundView0.setLocalImg(squareAdA);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // squareAd != null
        boolean squareAdJavaLangObjectNull = false;
        // squareAd
        SquareAdItem squareAd = mSquareAd;



        // The null check is made on a local copy, so the call below cannot see the field become
        // null between the test and the call.
        squareAdJavaLangObjectNull = (squareAd) != (null);
        if (squareAdJavaLangObjectNull) {


            // The ad receives the Context of the root view that was clicked.
            squareAd.onAdClick(getRoot().getContext());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): squareAd
        flag 1 (0x2L): null
    flag mapping end*/
}
