/*
 * Binds a layout made of a root LinearLayout, an included title bar and three text views to a
 * DrawOutInfoEntity, writing its user info, taxi_car_no and time into the text views. Setters and
 * title-bar change callbacks only record bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the object lock, and pushes values only when the entity
 * or full-refresh bits are set. The included title bar is kept in step: invalidation,
 * pending-binding checks, the lifecycle owner and each binding pass are all forwarded to it.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belralor.taxidriver.R;

public class ActivityCarInfoComplainBindingImpl extends ActivityCarInfoComplainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. The included title bar sits under the root view (index 0), and its
        // binding is stored at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"layout_base_titlebar"}
            , new int[] {4}
            , new int[] {R.layout.layout_base_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 5 to 7. Slots 1 to 3 are the bound text views, which have
        // no id entry here.
        sViewsWithIds.put(R.id.tv_update_car_info, 5);
        sViewsWithIds.put(R.id.tv_go_car_info, 6);
        sViewsWithIds.put(R.id.tv_car_info_close, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ActivityCarInfoComplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree once and returns the eight-slot array that the other
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityCarInfoComplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot, number 0, which is used for the title
        // bar so that onFieldChange receives its changes.
        super(bindingComponent, root, 1
            , (com.belralor.taxidriver.widget.TitleBarBinding) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared after mapping, once it is no longer needed to locate
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh. It falls inside the 0x6 mask checked in
                // executeBindings, so every text is written again.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this object's own flags
        // are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted. Any other id returns false, so the caller can tell the variable
        // does not belong to this layout.
        if (9 == variableId) {
            setDrawOutInfo((com.belralor.taxidriver.entity.DrawOutInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrawOutInfo(@Nullable com.belralor.taxidriver.entity.DrawOutInfoEntity DrawOutInfo) {
        this.mDrawOutInfo = DrawOutInfo;
        synchronized(this) {
            // Sets bit 0x2 under the lock. The text views are not touched until executeBindings
            // runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.belralor.taxidriver.widget.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.belralor.taxidriver.widget.TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 marks the title bar dirty with 0x1. Other ids leave the flags alone and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset in one locked step. A setter that runs during binding then
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String drawOutInfoTime = null;
        java.lang.String drawOutInfoUserInfo = null;
        java.lang.String drawOutInfoTaxiCarNo = null;
        com.belralor.taxidriver.entity.DrawOutInfoEntity drawOutInfo = mDrawOutInfo;

        // Example: after setDrawOutInfo the flags are 0x2, and 0x2 & 0x6 is nonzero, so the texts
        // update. After a title-bar change alone they are 0x1, 0x1 & 0x6 is zero, and only the
        // title bar is rebound.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null entity the three strings stay null, and null is passed to each text
                // view.
                if (drawOutInfo != null) {
                    // read drawOutInfo.time
                    drawOutInfoTime = drawOutInfo.getTime();
                    // read drawOutInfo.userInfo
                    drawOutInfoUserInfo = drawOutInfo.getUserInfo();
                    // read drawOutInfo.taxi_car_no
                    drawOutInfoTaxiCarNo = drawOutInfo.taxi_car_no;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, drawOutInfoUserInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, drawOutInfoTaxiCarNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, drawOutInfoTime);
        }
        // Runs on every pass, whatever the flags, so the included title bar applies its own
        // pending changes.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): DrawOutInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
