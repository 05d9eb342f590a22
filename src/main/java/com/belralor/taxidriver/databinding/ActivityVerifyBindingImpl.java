/*
 * Concrete binding for the verification layout. A static table maps each view id to a slot, and
 * mapBindings fills a 19-slot array from the view tree once. The constructor hands those slots to
 * the parent in its parameter order. The layout declares no variables and observes no fields, so
 * the dirty-flag methods only track whether a rebind is pending, and executeBindings writes
 * nothing to the views.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

public class ActivityVerifyBindingImpl extends ActivityVerifyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 belongs to the root view, so the id slots start at 1 and run to 18.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivTopBg, 1);
        sViewsWithIds.put(R.id.statusBarPlaceHolder, 2);
        sViewsWithIds.put(R.id.ctb, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvDriverLicence, 5);
        sViewsWithIds.put(R.id.ivDriverLicence, 6);
        sViewsWithIds.put(R.id.tvDrivingPermit, 7);
        sViewsWithIds.put(R.id.ivDrivingPermit, 8);
        sViewsWithIds.put(R.id.tvSupervisionCard, 9);
        sViewsWithIds.put(R.id.ivSupervisionCard, 10);
        sViewsWithIds.put(R.id.tvQualificationCertificate, 11);
        sViewsWithIds.put(R.id.ivQualificationCertificate, 12);
        sViewsWithIds.put(R.id.clPreVerificationParent, 13);
        sViewsWithIds.put(R.id.tvPreVerificationTitle, 14);
        sViewsWithIds.put(R.id.ivAction, 15);
        sViewsWithIds.put(R.id.tvPreVerificationDescription, 16);
        sViewsWithIds.put(R.id.tvSubTitle, 17);
        sViewsWithIds.put(R.id.globalBottomNavigationBar, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 19 is the highest slot, 18, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order, not slot order. For example,
        // slot 13 (clPreVerificationParent) becomes preVerificationParent and slot 3 (ctb) becomes
        // toolBar.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.belralor.taxidriver.app.base.CommonToolBar) bindings[3]
            , (com.belralor.taxidriver.widget.GlobalBottomNavigationBar) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view now that mapBindings has located it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // mDirtyFlags starts with all bits set; this call narrows it to 0x1 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it stands for a full rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; after it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
