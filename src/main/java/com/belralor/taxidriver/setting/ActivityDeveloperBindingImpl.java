/*
 * Fills ActivityDeveloperBinding from a 23-slot array. A static include table and view-id map tell
 * ViewDataBinding.mapBindings where each view goes, the constructor casts the slots into the base
 * fields, and a dirty-flag word guarded by this object's lock tracks pending work. The only
 * binding work comes from the included title bar, so invalidation, pending checks, lifecycle owner
 * and execution are all passed on to it.
 */
package com.belralor.taxidriver.setting;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.setting.activity.DeveloperActivity;
import com.belralor.taxidriver.widget.TitleBarBinding;

public class ActivityDeveloperBindingImpl extends ActivityDeveloperBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // Slot 0 is the root layout, which includes layout_base_titlebar; that included binding
        // lands in slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        INCLUDES.setIncludes(0, new String[]{"layout_base_titlebar"}, new int[]{1}, new int[]{R.layout.layout_base_titlebar});
        // Maps each plain view id to its slot, 2 through 22; with slots 0 and 1 this fills all 23.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.textView8, 2);
        VIEW_ID_MAP.put(R.id.textView4, 3);
        VIEW_ID_MAP.put(R.id.tv_current_env, 4);
        VIEW_ID_MAP.put(R.id.bt_refresh_ip, 5);
        VIEW_ID_MAP.put(R.id.textView5, 6);
        VIEW_ID_MAP.put(R.id.tv_http_ip, 7);
        VIEW_ID_MAP.put(R.id.textView6, 8);
        VIEW_ID_MAP.put(R.id.tv_h5_ip, 9);
        VIEW_ID_MAP.put(R.id.textView9, 10);
        VIEW_ID_MAP.put(R.id.tv_rest_ip, 11);
        VIEW_ID_MAP.put(R.id.textView10, 12);
        VIEW_ID_MAP.put(R.id.tv_im_ip, 13);
        VIEW_ID_MAP.put(R.id.ll_mock_location, 14);
        VIEW_ID_MAP.put(R.id.mock_car_switch, 15);
        VIEW_ID_MAP.put(R.id.mock_sctx_switch, 16);
        VIEW_ID_MAP.put(R.id.textView11, 17);
        VIEW_ID_MAP.put(R.id.tv_config, 18);
        VIEW_ID_MAP.put(R.id.textView7, 19);
        VIEW_ID_MAP.put(R.id.lv_env_list, 20);
        VIEW_ID_MAP.put(R.id.tv_lane, 21);
        VIEW_ID_MAP.put(R.id.lv_lane_list, 22);
    }

    public ActivityDeveloperBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and returns the filled array that the next constructor
        // reads.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, INCLUDES, VIEW_ID_MAP));
    }

    public ActivityDeveloperBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the count of observed local fields, here the title bar, which onFieldChange
        // sees as localFieldId 0. Casts must follow the base constructor's parameter order; for
        // example, slot 5 feeds btRefreshIp and slot 1 feeds titleBar.
        super(bindingComponent, view, 1,
                (Button) bindings[5],
                (ConstraintLayout) bindings[14],
                (ListView) bindings[20],
                (ListView) bindings[22],
                (Switch) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[12],
                (TextView) bindings[17],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[19],
                (TextView) bindings[2],
                (TextView) bindings[10],
                (TitleBarBinding) bindings[1],
                (TextView) bindings[18],
                (TextView) bindings[4],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[13],
                (TextView) bindings[21],
                (TextView) bindings[11]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // Clears the root's own tag and tags the view with this binding, so the binding can be
        // looked up from the root view later.
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setActivity(@Nullable DeveloperActivity activity) {
        // Only stores the value. No dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from it.
        this.activity = activity;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it to
            // 0.
            this.mDirtyFlags = 4L;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Only variable id 7 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (7 == variableId) {
            this.setActivity((DeveloperActivity) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers follow this binding's
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onTitleBarChanged(TitleBarBinding titleBarBinding, int fieldId) {
        // A change reported with fieldId 0 sets a dirty bit and returns true, which asks the
        // framework to rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return this.onTitleBarChanged((TitleBarBinding) object, fieldId);
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the title bar runs, so a change arriving during execution sets
        // them again and is not lost.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }
}
