/*
 * Builds the activity_setting binding by placing fifteen views into array slots and passing them
 * to the base class. It keeps the click listener of clickTextView in step with the activity
 * variable. setActivity stores the activity, sets dirty bit 0x1, notifies property 12 and requests
 * a rebind. executeBindings then copies and clears the flags under the lock, and when bit 0x1 or
 * 0x2 is set it installs the activity as the listener. invalidateAll sets bit 0x2 to force the
 * same step.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivTopBg, 2);
        sViewsWithIds.put(R.id.statusBarPlaceHolder, 3);
        sViewsWithIds.put(R.id.ctb, 4);
        sViewsWithIds.put(R.id.tv_function, 5);
        sViewsWithIds.put(R.id.person_about, 6);
        sViewsWithIds.put(R.id.system_permission_settings, 7);
        sViewsWithIds.put(R.id.user_protocol, 8);
        sViewsWithIds.put(R.id.privacy_policy_summary, 9);
        sViewsWithIds.put(R.id.user_info_collection_list, 10);
        sViewsWithIds.put(R.id.personal_info_export, 11);
        sViewsWithIds.put(R.id.user_info_shared_list, 12);
        sViewsWithIds.put(R.id.setting_about, 13);
        sViewsWithIds.put(R.id.globalBottomNavigationBar, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root in slot 0 plus the fourteen views the base constructor takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. For example, toolbar comes from slot 4
        // (ctb), clickTextView from slot 1 and globalBottomNavigationBar from slot 14.
        super(bindingComponent, root, 0
            , (com.belralor.taxidriver.app.base.CommonToolBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.belralor.taxidriver.widget.GlobalBottomNavigationBar) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag on clickTextView, as is done for the root below, once the view has been
        // captured.
        this.clickTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; executeBindings tests mask 0x3, so this bit
                // alone sets the listener again even if setActivity was never called, in which
                // case the listener is null.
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
        // Id 12 selects the activity, the same id that setActivity passes to
        // notifyPropertyChanged; any other id returns false.
        if (12 == variableId) {
            setActivity((com.belralor.taxidriver.setting.activity.SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.belralor.taxidriver.setting.activity.SettingActivity Activity) {
        this.mActivity = Activity;
        // Sets the bit under the same lock that executeBindings uses to read and clear, so a
        // change made during a binding pass stays set for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that property 12 changed, then schedules
        // a binding pass.
        notifyPropertyChanged(12);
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
            // Copies and clears in one locked step: a setActivity that comes after this sets bit
            // 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so one pass uses one activity value even if setActivity runs
        // during it.
        com.belralor.taxidriver.setting.activity.SettingActivity activity = mActivity;
        if ((dirtyFlags & 0x3L) != 0) {
            // Setting the activity as the OnClickListener only compiles because SettingActivity
            // implements that interface; a null activity leaves clickTextView with no listener.
            this.clickTextView.setOnClickListener(activity);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
