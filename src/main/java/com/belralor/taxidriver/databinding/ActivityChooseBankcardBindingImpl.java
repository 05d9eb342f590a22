/*
 * Binds the choose-bankcard screen, whose LinearLayout root holds 25 id-bearing views. Among them
 * are a CommonToolBar, a NestedScrollView, BankCardEditText and MobilePhoneEditText inputs, a
 * CheckBox and a GlobalBottomNavigationBar. The constructor lets mapBindings fill a 26-slot array
 * from the view tree and passes slots 1 to 25 to the parent constructor, keeping slot 0 as the
 * root. The layout declares no variables and no included layouts, so binding work is limited to
 * the dirtyFlags bookkeeping shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public class ActivityChooseBankcardBindingImpl extends ActivityChooseBankcardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No include tags, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps each view id to its slot; for example cb_user_agreement lands in slot 23, which the
        // constructor passes as the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.imgBg, 2);
        sViewsWithIds.put(R.id.ctb, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.ll_parent, 5);
        sViewsWithIds.put(R.id.tv_personal_info, 6);
        sViewsWithIds.put(R.id.tv_name_title, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_id_title, 9);
        sViewsWithIds.put(R.id.tv_id, 10);
        sViewsWithIds.put(R.id.tv_bank_info, 11);
        sViewsWithIds.put(R.id.tv_bank_name_title, 12);
        sViewsWithIds.put(R.id.et_bank_name, 13);
        sViewsWithIds.put(R.id.tv_bank_card_id_title, 14);
        sViewsWithIds.put(R.id.et_bank_card_id, 15);
        sViewsWithIds.put(R.id.ll_phone_number, 16);
        sViewsWithIds.put(R.id.tv_phone_number_title, 17);
        sViewsWithIds.put(R.id.et_phone_number, 18);
        sViewsWithIds.put(R.id.iv_phone_number_tips, 19);
        sViewsWithIds.put(R.id.v_phone_number_split, 20);
        sViewsWithIds.put(R.id.tv_sub_title, 21);
        sViewsWithIds.put(R.id.ll_bottom, 22);
        sViewsWithIds.put(R.id.cb_user_agreement, 23);
        sViewsWithIds.put(R.id.tv_user_agreement, 24);
        sViewsWithIds.put(R.id.globalBottomNavigationBar, 25);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityChooseBankcardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be one more than the highest slot used in sViewsWithIds, here 25 plus the
        // root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ActivityChooseBankcardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is fixed by the parent constructor, not by slot: it starts with slot 23,
        // then 3, 15, 13, 18, 25 and so on. Each cast must match the view's class in the layout,
        // otherwise construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[23]
            , (com.belralor.taxidriver.app.base.CommonToolBar) bindings[3]
            , (com.belralor.taxidriver.account.widget.BankCardEditText) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (com.belralor.taxidriver.account.widget.MobilePhoneEditText) bindings[18]
            , (com.belralor.taxidriver.widget.GlobalBottomNavigationBar) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[20]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag after mapping and then calling setRootTag leaves the binding
        // itself attached to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called only after every field is assigned, so a scheduled pass never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 is the only bit this class sets.
                dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, yet every variableId is reported as set, so callers
        // get true regardless of the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since localFieldCount is 0, so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // The reset happens under the same monitor that invalidateAll and hasPendingBindings take,
        // so the 64-bit flag is never read half-written.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
