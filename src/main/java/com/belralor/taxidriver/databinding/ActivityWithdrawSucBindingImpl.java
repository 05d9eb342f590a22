/*
 * Concrete binding for the withdrawal success screen, made of a root LinearLayout, a tips TextView
 * and an included title bar. setActivity stores the activity, sets bit 0x2 and schedules a rebind.
 * executeBindings copies activity.tips into the TextView only when the activity bit or the
 * full-rebind bit is set, then runs the title bar's pending bindings. Title bar changes reach
 * mDirtyFlags through onFieldChange.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityWithdrawSucBindingImpl extends ActivityWithdrawSucBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the tips text and slot 2 the title bar. Slot 0 holds the
        // include, whose binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_base_titlebar"},
            new int[] {2},
            new int[] {com.belralor.taxidriver.R.layout.layout_base_titlebar});
        // No view is looked up by id; the tips text is found through its binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tipsText;
    // pending-change bits: 0x1 title bar, 0x2 activity, 0x4 full rebind; all set until the first pass
    public long mDirtyFlags = -1L;

    public ActivityWithdrawSucBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityWithdrawSucBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for the title bar.
        super(bindingComponent, root, 1
            , (com.belralor.taxidriver.widget.TitleBarBinding) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipsText = (android.widget.TextView) bindings[1];
        // Clears the tag on the tips view once it has been mapped.
        this.tipsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, then invalidates the title bar so that both
                // refresh in the same pass.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the title bar also counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every other id returns false.
        if (2 == variableId) {
            setActivity((com.belralor.taxidriver.account.activity.WithdrawSucActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.belralor.taxidriver.account.activity.WithdrawSucActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is what makes executeBindings refresh the tips text.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the activity property changed, then schedules a
        // rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include follows the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 sets bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot taken under the lock so that changes made mid-pass are kept for later.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityTips = null;
        com.belralor.taxidriver.account.activity.WithdrawSucActivity activity = mActivity;

        // the tips text only depends on the activity and on full rebinds
        if ((dirtyFlags & 0x6L) != 0) {



                // When the activity is null, activityTips stays null and the text view is set to
                // null.
                if (activity != null) {
                    // read activity.tips
                    activityTips = activity.tips;
                }
        }
        // After setActivity alone the flags are 0x2, and 0x2 & 0x6 is 2, so the text is set. After
        // a title bar change alone the flags are 0x1, and 0x1 & 0x6 is 0, so the text is left
        // untouched. The initial value of -1 also passes this mask.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsText, activityTips);
        }
        // The title bar's bindings run after the tips text.
        executeBindingsOn(titleBar);
    }
}
