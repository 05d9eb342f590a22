/*
 * Concrete binding for the password login screen. It maps the layout's views into the inherited
 * fields once and stores the activity variable. A static table gives each view id a slot, and
 * mapBindings fills an array of that size from the view tree. The three-argument constructor casts
 * each slot into place and then schedules a first rebind. executeBindings reads no variable, so
 * setting the activity changes only the stored reference.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

/**
 * 密码登录界面的DataBinding类
 */
public class ActivityLoginPasswordBindingImpl extends ActivityLoginPasswordBinding  {

    /**
     * Null because no layout is included, so no nested binding is created.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices run from 1 to 13; slot 0 is the root, rootLayout, which has no entry here.
        sViewsWithIds.put(R.id.ivTopBg, 1);
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.edt_phone, 4);
        sViewsWithIds.put(R.id.imgbtn_clear_phone, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.edt_password, 7);
        sViewsWithIds.put(R.id.imgbtn_clear_password, 8);
        sViewsWithIds.put(R.id.imgbtn_show_password, 9);
        sViewsWithIds.put(R.id.divider2, 10);
        sViewsWithIds.put(R.id.cb_user_agreement, 11);
        sViewsWithIds.put(R.id.tv_user_agreement, 12);
        sViewsWithIds.put(R.id.globalBottomNavigationBar, 13);
    }

    public ActivityLoginPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 14 slots: the root plus the thirteen table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityLoginPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the table; for example, R.id.edt_password is at 7, so
        // bindings[7] becomes edtPassword. Slot 0 becomes rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (com.belralor.taxidriver.widget.GlobalBottomNavigationBar) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[12]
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
            // No expression reads a variable, so clearing the flags is the whole rebind.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set, so hasPendingBindings returns true until the next
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock matches the writers, so the long is never read half written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 14. Any other id changes nothing and returns false, which tells
        // the caller the variable does not belong to this layout.
        if (14 == variableId) {
            // The cast throws ClassCastException if some other type is passed under id 14.
            setActivity((com.belralor.taxidriver.login.activity.LoginWithPasswordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.belralor.taxidriver.login.activity.LoginWithPasswordActivity Activity) {
        // A plain assignment that requests no rebind; executeBindings reads nothing from the
        // activity.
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
