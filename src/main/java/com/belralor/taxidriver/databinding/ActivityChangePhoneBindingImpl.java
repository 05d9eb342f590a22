/*
 * Backs ActivityChangePhoneBinding for a layout of sixteen views with no binding expressions. The
 * constructor maps the tree into sixteen slots, hands each view to the parent by position, clears
 * the root's tag and marks the binding invalid. The only later work is clearing flags in
 * executeBindings, and setActivity stores its value without scheduling a rebind.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen id lookups fill slots 1 to 15. The root, which has no entry, is slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTopBg, 1);
        sViewsWithIds.put(R.id.statusBarPlaceHolder, 2);
        sViewsWithIds.put(R.id.ctb, 3);
        sViewsWithIds.put(R.id.lastPhoneTv, 4);
        sViewsWithIds.put(R.id.phoneEdit, 5);
        sViewsWithIds.put(R.id.clearbutton, 6);
        sViewsWithIds.put(R.id.line_number, 7);
        sViewsWithIds.put(R.id.codeEdit, 8);
        sViewsWithIds.put(R.id.code_clearButton, 9);
        sViewsWithIds.put(R.id.cannotReceive, 10);
        sViewsWithIds.put(R.id.sendcode, 11);
        sViewsWithIds.put(R.id.line_code, 12);
        sViewsWithIds.put(R.id.btnlogint, 13);
        sViewsWithIds.put(R.id.diclayout, 14);
        sViewsWithIds.put(R.id.globalBottomNavigationBar, 15);
    }

    public ActivityChangePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 16 is the slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityChangePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are passed out of index order to follow the parent's parameter list. For example,
        // slot 13 goes first to loginButton and slot 0 becomes rootLayout.
        super(bindingComponent, root, 0
            , (com.belralor.taxidriver.setting.widget.LoadingButton) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (com.belralor.taxidriver.app.base.CommonToolBar) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (com.belralor.taxidriver.widget.GlobalBottomNavigationBar) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[2]
            );
        // The root is reached through rootLayout, so its tag is cleared there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag bit used. invalidateAll sets it and executeBindings clears
                // it.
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
        // Variable id 15 is accepted. Any other id returns false.
        if (15 == variableId) {
            setActivity((com.belralor.taxidriver.setting.activity.ChangePhoneActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.belralor.taxidriver.setting.activity.ChangePhoneActivity Activity) {
        // Stores the reference only. With no flag bit and no notification, the views are not
        // rebound.
        this.mActivity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views, so a pass only zeroes the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
