/*
 * Concrete binding for the must-update layout. The static tables tell mapBindings to collect nine
 * views into an array: slot 0 is the root, slot 1 the included title bar binding, and slots 2 to 8
 * the views with ids. The constructor casts each slot into the parent's fields. The activity
 * variable is only stored and executeBindings reads no variable, so a rebind just clears
 * mDirtyFlags and runs the title bar's pending bindings. Dirty state is guarded by
 * synchronized(this), while calls into the title bar happen outside the lock.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.TitleBarBinding;

public class ActivityMustUpdateBindingImpl extends ActivityMustUpdateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits under the root at index 0, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_base_titlebar"}, new int[] {1}, new int[] {R.layout.layout_base_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_size, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.progresstv, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.mastUpdateLayout, 7);
        sViewsWithIds.put(R.id.goBack, 8);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityMustUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a nine-entry array from the view tree using the two tables, then hands it to the
        // array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityMustUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the title bar at local id 0, which onFieldChange switches
        // on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.belralor.taxidriver.widget.TitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind as soon as the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so both layers rebind on the next pass.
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted; any other id returns false and stores nothing.
        if (18 == variableId) {
            setActivity((com.belralor.taxidriver.setting.activity.MustUpdateActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.belralor.taxidriver.setting.activity.MustUpdateActivity Activity) {
        // Sets no dirty bit and requests no rebind, so changing the activity alone does not
        // refresh the views.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the title bar follows the same lifecycle.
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
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 sets bit 0 and reports a change; other ids return false.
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
        synchronized(this) {
            // Flags are cleared before the child runs, so a change arriving afterwards sets fresh
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // Bit 0 marks a title bar change; invalidateAll sets bit 2.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
