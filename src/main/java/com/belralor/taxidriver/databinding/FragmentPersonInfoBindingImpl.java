/*
 * Implements the person-info binding by finding the layout's views and handing them to the parent
 * constructor. A static table gives each view id a slot number. The first constructor passes that
 * table to mapBindings, which walks the root view tree and fills a 23-slot array with the root in
 * slot 0; the second constructor casts each slot into a parent field. The layout has no variables
 * or expressions, so the dirty-flag methods only track whether a rebind is pending, and
 * executeBindings just clears that flag.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public class FragmentPersonInfoBindingImpl extends FragmentPersonInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 22 with no gaps, and slot 0 is kept for the root. A new view needs
        // its own slot here, a larger array size below, and a matching cast in the parent call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPersonInfo, 1);
        sViewsWithIds.put(R.id.tvCarInfo, 2);
        sViewsWithIds.put(R.id.tvOccupationalInfo, 3);
        sViewsWithIds.put(R.id.ivPersonInfo, 4);
        sViewsWithIds.put(R.id.ivPersonInfoSmall, 5);
        sViewsWithIds.put(R.id.ivCarInfo, 6);
        sViewsWithIds.put(R.id.ivCarInfoSmall, 7);
        sViewsWithIds.put(R.id.ivOccupationalInfo, 8);
        sViewsWithIds.put(R.id.ivOccupationalInfoSmall, 9);
        sViewsWithIds.put(R.id.vLineLeft, 10);
        sViewsWithIds.put(R.id.vLineRight, 11);
        sViewsWithIds.put(R.id.ivUpload, 12);
        sViewsWithIds.put(R.id.tvModify, 13);
        sViewsWithIds.put(R.id.llInputContainer, 14);
        sViewsWithIds.put(R.id.tvIdentificationResult, 15);
        sViewsWithIds.put(R.id.tvFirstName, 16);
        sViewsWithIds.put(R.id.etFirstName, 17);
        sViewsWithIds.put(R.id.tvName, 18);
        sViewsWithIds.put(R.id.etName, 19);
        sViewsWithIds.put(R.id.tvGender, 20);
        sViewsWithIds.put(R.id.etIDCard, 21);
        sViewsWithIds.put(R.id.tvDate, 22);
    }

    public FragmentPersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: the highest slot, 22 for tvDate, plus one for the root in slot
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public FragmentPersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must read the slot its id was given in the table; for example,
        // R.id.etFirstName is slot 17, so bindings[17] becomes firstNameEdit. bindings[0] is the
        // root LinearLayout. Passing 0 local fields means no observable objects are watched.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Clears the tag the layout placed on its root view. setRootTag then records this binding
        // on the root, so later lookups from that view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; this call replaces
        // that with the single 0x1 bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps the write here from interleaving with the clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested that executeBindings has not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate. Clearing the flags is the only effect, and it
        // makes hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
