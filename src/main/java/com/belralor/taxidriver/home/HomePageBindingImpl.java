/*
 * Maps the inflated home-page tree into the base fields and copies four strings from
 * TodayOperateDataResp into text views. setTodayData and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the object lock, reads the
 * getters only when data is present, then sets all four texts. No observable fields are tracked,
 * so changes inside the same data object show only after setTodayData or invalidateAll is called
 * again.
 */
package com.belralor.taxidriver.home;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TodayOperateDataResp;
import com.belralor.taxidriver.home.widget.HomeMessageView;
import com.belralor.taxidriver.home.widget.HomeTodoView;
import com.google.android.flexbox.FlexboxLayout;

public class HomePageBindingImpl extends HomePageBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Fourteen views found by id fill slots 5 to 18. Slots 1 to 4 hold the four bound text
        // views, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.ll_income, 7);
        sViewsWithIds.put(R.id.ll_today_bid, 8);
        sViewsWithIds.put(R.id.tv_name3, 9);
        sViewsWithIds.put(R.id.ll_orange, 10);
        sViewsWithIds.put(R.id.tv_name4, 11);
        sViewsWithIds.put(R.id.hometodoView, 12);
        sViewsWithIds.put(R.id.activty_bar_flexlayout, 13);
        sViewsWithIds.put(R.id.layout_thermodynamic, 14);
        sViewsWithIds.put(R.id.tv_content, 15);
        sViewsWithIds.put(R.id.tv_countdown, 16);
        sViewsWithIds.put(R.id.home_message_view, 17);
        sViewsWithIds.put(R.id.shadow, 18);
    }

    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public HomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 19 slots, indexes 0 through 18, matching the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public HomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example,
        // flexboxActivity comes from slot 13 and tvIncome from slot 1.
        super(bindingComponent, root, 0
                , (com.google.android.flexbox.FlexboxLayout) bindings[13]
                , (com.belralor.taxidriver.home.widget.HomeMessageView) bindings[17]
                , (com.belralor.taxidriver.home.widget.HomeTodoView) bindings[12]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (android.view.View) bindings[18]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root and the four bound text views, because only those were
        // located by tag rather than by id.
        this.tvIncome.setTag(null);
        this.tvOrangeProcess.setTag(null);
        this.tvServerNum.setTag(null);
        this.tvOnlineTime.setTag(null);
        setRootTag(root);
        // The initial rebind sets all four texts, which are empty if no data has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind, and executeBindings' 0x3 mask treats it the same as a
            // data change.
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
        // Only variable id 19 is handled; any other id returns false.
        if (19 == variableId) {
            setTodayData((com.belralor.taxidriver.entity.TodayOperateDataResp) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTodayData(@Nullable TodayOperateDataResp todayData) {
        this.mTodayData = todayData;
        synchronized (this) {
            // The bit is ORed under the lock that executeBindings uses, so a change made after a
            // clear stays pending for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified with the same id 19 before the rebind is scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes to fields inside the data object never
        // mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared atomically, and the views are touched outside the
        // lock.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String todayDataOnlineTime = null;
        java.lang.String todayDataOrangeProcess = null;
        // mTodayData is read once into a local, so all four texts come from the same object.
        com.belralor.taxidriver.entity.TodayOperateDataResp todayData = mTodayData;
        java.lang.String todayDataServerNum = null;
        java.lang.String todayDataToday_income = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Null data leaves all four strings null, and setText(null) shows empty text.
            if (todayData != null) {
                // read todayData.onlineTime
                todayDataOnlineTime = todayData.getOnlineTime();
                // read todayData.getOrangeProcess()
                todayDataOrangeProcess = todayData.getOrangeProcess();
                // read todayData.getServerNum()
                todayDataServerNum = todayData.getServerNum();
                // read todayData.getToday_income()
                todayDataToday_income = todayData.getToday_income();
            }
        }
        // Uses the same 0x3 mask: either a data change or a full invalidate rewrites all four
        // texts together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvIncome.setText(todayDataToday_income);
            this.tvOrangeProcess.setText(todayDataOrangeProcess);
            this.tvServerNum.setText(todayDataServerNum);
            this.tvOnlineTime.setText(todayDataOnlineTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): todayData
        flag 1 (0x2L): null
    flag mapping end*/
}
