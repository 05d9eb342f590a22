/*
 * Concrete binding for the phone login screen. It maps the layout's views into the inherited
 * fields once and stores the activity variable. mapBindings fills a 13-slot array using the static
 * id table. The three-argument constructor casts each slot into place and then schedules a first
 * rebind. executeBindings reads no variable, so it only clears the dirty flags.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

/**
 * 手机短信登录界面的DataBinding类
 */
public class ActivityLoginPhoneBindingImpl extends ActivityLoginPhoneBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices run from 1 to 12; slot 0 is the root, rootLayout, which has no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.title_small, 3);
        sViewsWithIds.put(R.id.phone_layout, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.clear_phone, 6);
        sViewsWithIds.put(R.id.divider1, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
        sViewsWithIds.put(R.id.cb_user_agreement, 9);
        sViewsWithIds.put(R.id.tv_user_agreement, 10);
        sViewsWithIds.put(R.id.tv_next, 11);
        sViewsWithIds.put(R.id.password_login, 12);
    }

    public ActivityLoginPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 13 slots: the root plus the twelve table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityLoginPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the table; for example, R.id.et_phone is at 5, so bindings[5]
        // becomes etPhone.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.belralor.taxidriver.setting.widget.LoadingButton) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag that mapBindings used to recognise the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be fetched from the view later.
        setRootTag(root);
        // Sets the dirty flags to 0x2 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set, so a rebind stays pending until executeBindings clears it.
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
        // Accepts only variable id 13. Any other id changes nothing and returns false.
        if (13 == variableId) {
            // The cast throws ClassCastException if another type is passed under id 13.
            setActivity((com.belralor.taxidriver.login.activity.LoginWithPhoneActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.belralor.taxidriver.login.activity.LoginWithPhoneActivity Activity) {
        // A plain assignment with no rebind requested; no expression reads the activity.
        this.mActivity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so nothing is ever marked dirty.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
