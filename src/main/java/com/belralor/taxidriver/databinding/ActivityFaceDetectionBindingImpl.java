/*
 * Binds the face detection layout to a FaceDetectionActivity. The activity becomes the click
 * listener of the back button and the three action views, and its verifyFailed flag chooses which
 * of two containers is shown. mapBindings fills a ten-slot view array, which the constructor reads
 * by position before calling invalidateAll to mark everything dirty and request a rebind. Changes
 * are kept in mDirtyFlags under the object's lock: bit 1 means a new activity and bit 2 means a
 * full invalidate. executeBindings takes and clears those bits and applies them to the views.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.activity.FaceDetectionActivity;

public class ActivityFaceDetectionBindingImpl extends ActivityFaceDetectionBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three views found by resource id to slots 7, 8 and 9. The other slots hold the
     * views the layout marks for binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so that every bit reads as dirty. The constructor then narrows it to 2 through
     * invalidateAll.
     */
    public long mDirtyFlags = -1;
    /**
     * mboundView2 and mboundView4 have no public field in the base class. They are kept here only
     * so their visibility can be switched.
     */
    @NonNull
    public final RelativeLayout mboundView4;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final NestedScrollView mboundView0;

    static {
        @Nullable
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_face_title, 7);
        sViewsWithIds.put(R.id.iv_face_fail, 8);
        sViewsWithIds.put(R.id.fail_info, 9);
    }

    public ActivityFaceDetectionBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 10 is the size of the view array, and it must cover every slot the constructor reads,
        // from 0 through 9.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    public ActivityFaceDetectionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots map as follows: 9 is failInfoView, 1 is backButton, 8 is failIconView, 5, 6 and 3
        // are the first, second and third action views, and 7 is titleView.
        super(dataBindingComponent, view, 0, (TextView) objArr[9], (ImageView) objArr[1], (ImageView) objArr[8], (TextView) objArr[5], (TextView) objArr[6], (TextView) objArr[3], (TextView) objArr[7]);
        this.mDirtyFlags = -1;
        // Clearing the tags of the slot-bound views removes the markers that mapBindings used to
        // find them.
        this.backButton.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) objArr[0];
        this.mboundView0 = nestedScrollView;
        nestedScrollView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[2];
        this.mboundView2 = linearLayout;
        linearLayout.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[4];
        this.mboundView4 = relativeLayout;
        relativeLayout.setTag(null);
        this.firstActionView.setTag(null);
        this.secondActionView.setTag(null);
        this.thirdActionView.setTag(null);
        setRootTag(view);
        // Runs last, so the first rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is replaced by 2. Both values pass
            // the mask-3 test in executeBindings, so the result is the same.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the id of the activity variable. Any other id returns false and stores nothing, and
        // a value of the wrong type fails the cast with a ClassCastException.
        if (2 != variableId) {
            return false;
        }
        setActivity((FaceDetectionActivity) variable);
        return true;
    }

    @Override
    public void setActivity(@Nullable FaceDetectionActivity faceDetectionActivity) {
        // The field is set before the dirty bit, so a rebind started by requestRebind reads the
        // new activity.
        this.mActivity = faceDetectionActivity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding that property 2 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        int i;
        int i2;
        long j;
        long j2;
        synchronized (this) {
            // Copies and clears the flags together under the lock. A change that arrives during
            // the pass therefore sets a fresh bit for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FaceDetectionActivity faceDetectionActivity = this.mActivity;
        int i3 = 0;
        if ((j & 3) != 0) {
            // A null activity counts as verifyFailed false. With verifyFailed true, mboundView2 is
            // GONE (8) and mboundView4 is VISIBLE (0). With verifyFailed false it is the reverse.
            boolean z = faceDetectionActivity != null ? faceDetectionActivity.verifyFailed : false;
            // Bit 8 and 32, or bit 4 and 16, are ORed in depending on the branch. Bits 1 and 2 are
            // kept, so the check below still passes.
            if ((j & 3) != 0) {
                if (z) {
                    j2 = j | 8;
                    j = 32;
                } else {
                    j2 = j | 4;
                    j = 16;
                }
                j |= j2;
            }
            // Here i holds mboundView4's value and i3 holds mboundView2's. For verifyFailed true,
            // i is 0 and i3 is 8, and the two assignments below move them so that i2 is 8 and i3
            // is 0.
            i = z ? 0 : 8;
            if (z) {
                i3 = 8;
            }
            i2 = i3;
            i3 = i;
        } else {
            // With no dirty bit the values are never used, because the block below is skipped.
            i2 = 0;
        }
        // A null activity passes null to each setOnClickListener call, which removes the
        // listeners.
        if ((j & 3) != 0) {
            this.backButton.setOnClickListener(faceDetectionActivity);
            this.mboundView2.setVisibility(i2);
            this.mboundView4.setVisibility(i3);
            this.firstActionView.setOnClickListener(faceDetectionActivity);
            this.secondActionView.setOnClickListener(faceDetectionActivity);
            this.thirdActionView.setOnClickListener(faceDetectionActivity);
        }
    }
}
