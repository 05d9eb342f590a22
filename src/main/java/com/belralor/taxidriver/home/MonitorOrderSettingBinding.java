/*
 * Binds the seven views of the activity_monitor_order_setting layout to typed public fields; the
 * layout declares no data variables or observable fields. The static inflate and bind methods all
 * end in the constructor, and bind first checks that the root view carries the expected layout
 * tag. The constructor maps views by index and then calls invalidateAll. mDirtyFlags records
 * whether a rebind is pending: invalidateAll sets it and requests a rebind, and executeBindings
 * reads and clears it, always under this object's lock.
 */
package com.belralor.taxidriver.home;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.SlideSwitchButton;

public class MonitorOrderSettingBinding extends ViewDataBinding {

    public MonitorOrderSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a seven-slot array: slot 0 is the root, and slots 1 to 6 follow the
        // indices put into sViewsWithIds, so the casts below must match those put() calls.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnModeSwitcher = (SlideSwitchButton) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag held the layout marker that bind checked; it is cleared here, and
        // setRootTag then associates this binding with the root view.
        this.rootLayout.setTag(null);
        this.tvMonitorMode = (TextView) bindings[3];
        this.tvMoreFunction = (TextView) bindings[5];
        this.tvSettingDone = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[1];
        this.viewLine = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under this lock here, in hasPendingBindings and in
        // executeBindings, so a check and a clear cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * No binding variables exist, so every variableId returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset in one locked step; with no expressions to evaluate,
        // nothing else is applied.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.tv_monitor_mode, 3);
        sViewsWithIds.put(R.id.btn_mode_switcher, 4);
        sViewsWithIds.put(R.id.tv_more_function, 5);
        sViewsWithIds.put(R.id.tv_setting_done, 6);
    }
    // views
    public final SlideSwitchButton btnModeSwitcher;
    private final FrameLayout rootLayout;
    public final TextView tvMonitorMode;
    public final TextView tvMoreFunction;
    public final TextView tvSettingDone;
    public final TextView tvTitle;
    public final View viewLine;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static MonitorOrderSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MonitorOrderSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MonitorOrderSettingBinding>inflate(inflater, R.layout.activity_monitor_order_setting, root, attachToRoot, bindingComponent);
    }
    public static MonitorOrderSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MonitorOrderSettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent so that no layout params are taken from a container, then goes
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_monitor_order_setting, null, false), bindingComponent);
    }
    public static MonitorOrderSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MonitorOrderSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout has a different tag, which raises a
        // RuntimeException that shows the tag actually found.
        if (!"layout/activity_monitor_order_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MonitorOrderSettingBinding(bindingComponent, view);
    }
}
