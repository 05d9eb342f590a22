/*
 * Renders an ActivityEntity into a card with two text views and routes taps on the card to the
 * entity. setActivity stores the entity, raises flag 0x1 and schedules a rebind, while
 * invalidateAll raises 0x2. executeBindings snapshots and clears the flags under the lock. It
 * copies title and info into the text views when either bit is set, and installs the click
 * listener only when 0x2 is set. Clicks arrive through mCallback1 at _internalCallbackOnItemClick,
 * which reads the current entity at click time.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.entity.ActivityEntity;

import com.belralor.taxidriver.generated.callback.ClickCallback;

/**
 * Implements ClickCallback.Listener so that clicks on the card come back through
 * _internalCallbackOnItemClick.
 */
public class ItemActivitesBindingImpl extends ItemActivitesBinding implements ClickCallback.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemActivitesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the card at index 0 and the two text views at indexes 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemActivitesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks bindings that depend on no variable, here the click listener. Assigning
            // rather than OR-ing drops a pending 0x1, but the 0x3 checks below still refresh the
            // text.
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
        // Variable id 11 is the only one this layout accepts; any other id returns false so the
        // caller knows it was not applied.
        if (11 == variableId) {
            setActivity((ActivityEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ActivityEntity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // OR keeps any pending 0x2, so the listener is still attached if the first bind has
            // not run yet.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 11 are told before the rebind is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setActivity that arrives during
        // the view updates sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityInfo = null;
        java.lang.String activityTitle = null;
        com.belralor.taxidriver.entity.ActivityEntity activity = mActivity;

        // Either bit refreshes the text. A null entity leaves both strings null, so the text views
        // are cleared.
        if ((dirtyFlags & 0x3L) != 0) {


            if (activity != null) {
                // read activity.title
                activityTitle = activity.title;
                // read activity.info
                activityInfo = activity.info;
            }
        }
        // Only a full invalidation sets the listener. Flags of 0x1 after setActivity skip this
        // step, since the listener stays in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, activityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, activityInfo);
        }
    }

    @Override
    public final void _internalCallbackOnItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.belralor.taxidriver.entity.ActivityEntity activity = mActivity;

        // The entity is read into a local once, so a concurrent setActivity cannot swap it to null
        // between the check and doClick. With no entity, the click is ignored.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.doClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
