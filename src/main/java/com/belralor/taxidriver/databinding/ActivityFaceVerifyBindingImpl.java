/*
 * Concrete binding for the face-verification layout that turns the activity's state into view
 * settings. Views with ids sit in slots 7 to 13 of a fourteen-entry array; slots 1 to 6 hold views
 * that carry expressions and are found by their tags, which the constructor clears once mapped.
 * setActivity stores the activity, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings copies and clears the flags under the lock, reads the message text and
 * the verifyFailed flag from the activity, and applies them to the two images, the three buttons
 * and the message label.
 */
package com.belralor.taxidriver.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.activity.FaceVerifyActivity;

public class ActivityFaceVerifyBindingImpl extends ActivityFaceVerifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 7 because 1 to 6 are taken by views reached through tags; for example
        // tvSubTitle at 8 becomes subTitleText and cb_user_agreement at 11 becomes
        // userAgreementCheckBox.
        sViewsWithIds.put(R.id.statusBarPlaceHolder, 7);
        sViewsWithIds.put(R.id.tvSubTitle, 8);
        sViewsWithIds.put(R.id.tvCountdown, 9);
        sViewsWithIds.put(R.id.cl_user_agreement, 10);
        sViewsWithIds.put(R.id.cb_user_agreement, 11);
        sViewsWithIds.put(R.id.tv_user_agreement, 12);
        sViewsWithIds.put(R.id.barrier, 13);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView2;

    public ActivityFaceVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen entries: the root at 0, six tagged views at 1 to 6 and seven id views at 7 to
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityFaceVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[13]
            , (CheckBox) bindings[11]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[3]
            , (View) bindings[7]
            , (TextView) bindings[9]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            );
        // These views were located through their binding tags; their tags are cleared here once
        // the references are held.
        this.resultImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.retryButton.setTag(null);
        this.cancelButton.setTag(null);
        this.submitButton.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; because executeBindings tests the mask 0x3, this
                // bit alone makes it update every view, even when no activity is set.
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
        // Id 1 is the only variable; any other id leaves the binding unchanged and returns false,
        // so the caller knows the value was not taken.
        boolean variableSet = true;
        // 1 is the binding variable id of the FaceVerifyActivity
        if (1 == variableId) {
            setActivity((FaceVerifyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable FaceVerifyActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps an earlier invalidate-all bit pending alongside this one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on property id 1, the same id that setVariable checks.
        notifyPropertyChanged(1);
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
            // Copying and then clearing under the lock means a setActivity that runs during this
            // pass sets a fresh bit that the next pass sees.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FaceVerifyActivity activity = mActivity;
        String activityMessageText = null;
        boolean activityVerifyFailed = false;
        Drawable resultDrawable = null;
        int failedVisibility = 0;
        int normalVisibility = 0;

        // Either bit means the activity or everything changed; with a null activity the text stays
        // null and verifyFailed stays false, so the normal state is applied.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    activityMessageText = activity.getMessageText();
                    activityVerifyFailed = activity.verifyFailed;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(activityVerifyFailed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // Chooses the failure image when verification failed and the regular image
                // otherwise, resolved against mboundView2.
                resultDrawable = getDrawableFromResource(mboundView2,
                        activityVerifyFailed ? R.drawable.img_face_recognition_fail : R.drawable.img_face_recognition);
                // 0 and 8 are View.VISIBLE and View.GONE: with verifyFailed true, failedVisibility
                // is 0 and normalVisibility is 8, so retry and cancel show while resultImage and
                // submit disappear; false gives the reverse.
                failedVisibility = activityVerifyFailed ? 0 : 8;
                normalVisibility = activityVerifyFailed ? 8 : 0;
        }
        // Same mask as above, so views are written only when something was dirty; otherwise the
        // values applied last stay in place.
        if ((dirtyFlags & 0x3L) != 0) {
            this.resultImage.setVisibility(normalVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, resultDrawable);
            this.retryButton.setVisibility(failedVisibility);
            this.cancelButton.setVisibility(failedVisibility);
            this.submitButton.setVisibility(normalVisibility);
            // The label gets getMessageText's result from the same pass, so the text and the
            // visibilities come from one read of the activity.
            TextViewBindingAdapter.setText(this.messageText, activityMessageText);
        }
    }
    // dirty flag: 0x1 activity changed, 0x2 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
