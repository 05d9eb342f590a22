/*
 * Builds the activity_sys_log_type binding, which contains one included layout. Invalidation,
 * pending-work checks, the lifecycle owner and binding passes are all forwarded to the nested
 * title bar binding. The title bar is local field 0, and a change on it with field id 0 sets dirty
 * bit 0x1. setActivity only stores the activity, because no expression here reads it.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belralor.taxidriver.R;

public class ActivitySysLogTypeBindingImpl extends ActivitySysLogTypeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array holds 7 slots. setIncludes on index 0 (the root) records one include,
        // layout_base_titlebar, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_base_titlebar"},
            new int[] {1},
            new int[] {com.belralor.taxidriver.R.layout.layout_base_titlebar});
        sViewsWithIds = new SparseIntArray();
        // The five text views take slots 2 to 6, after the root and the included title bar.
        sViewsWithIds.put(R.id.tv_map_log, 2);
        sViewsWithIds.put(R.id.tv_im_log, 3);
        sViewsWithIds.put(R.id.tv_net_log, 4);
        sViewsWithIds.put(R.id.tv_position_log, 5);
        sViewsWithIds.put(R.id.tv_tts_log, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivitySysLogTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots and creates the nested title bar binding for slot 1 from
        // sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivitySysLogTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the title bar binding is observed as local field 0; slot 2
        // becomes tvMapLog and slot 3 becomes tvImLog.
        super(bindingComponent, root, 1
            , (com.belralor.taxidriver.widget.TitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation of this binding, and bit 0x1 is set by title
                // bar changes in onChangeTitleBar.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested binding too, so one call marks both levels for a rebind.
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
        // Reports pending work if either this binding or the nested title bar has any.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 selects the activity; any other id returns false and changes nothing.
        if (12 == variableId) {
            setActivity((com.belralor.taxidriver.setting.activity.LogTypeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.belralor.taxidriver.setting.activity.LogTypeActivity Activity) {
        // Stores the activity with no dirty bit or rebind, because executeBindings here does not
        // read it.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner, so both levels follow one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the title bar; changes to any other local
        // field are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.belralor.taxidriver.widget.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.belralor.taxidriver.widget.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks this binding dirty and returns true; any other id returns
            // false and leaves the flags as they are.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears this binding's flags under the lock; the title bar keeps its own flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work within this pass, so the title bar is up to date
        // when executeBindings returns.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
