/*
 * Binds a CustomDialogBean to the dialog_custom layout and exposes the title, content and two
 * button TextViews as fields. A bitmask of dirty flags records a pending bean change (0x1) or a
 * full refresh (0x2). setBean and invalidateAll set bits and request a rebind. executeBindings
 * later snapshots and clears the mask and copies the bean's four strings into the views. The
 * static inflate and bind methods build an instance, with bind checking the root view's tag first.
 */
package com.belralor.taxidriver.widget.dialog;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belralor.taxidriver.R;

public class CustomDialogBinding extends androidx.databinding.ViewDataBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    // variables
    private CustomDialog.CustomDialogBean mBean;
    /**
     * Starts with all bits set, so hasPendingBindings is true even before invalidateAll runs in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public CustomDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the layout's 5 tagged views by index: 0 root, 1 title, 2 content, 3
        // cancel, 4 OK; their tags are then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel = (android.widget.TextView) bindings[3];
        this.tvCancel.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvOk = (android.widget.TextView) bindings[4];
        this.tvOk.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it; 0x2 alone still passes the 0x3 test
                // in executeBindings, so all four texts get rewritten.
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

    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // 5 is the id this binding uses for the bean variable, matching notifyPropertyChanged
            // below; any other id is rejected with false.
            case 5 :
                setBean((CustomDialog.CustomDialogBean) variable);
                return true;
        }
        return false;
    }

    public void setBean(CustomDialog.CustomDialogBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public CustomDialog.CustomDialogBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setBean arriving during the write pass sets a
        // fresh flag for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanContent = null;
        java.lang.String beanTitle = null;
        java.lang.String beanOption2 = null;
        java.lang.String beanOption1 = null;
        com.belralor.taxidriver.widget.dialog.CustomDialog.CustomDialogBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the four locals stay null, so every view is set to no text.
                if (bean != null) {
                    // read bean.content
                    beanContent = bean.content;
                    // read bean.title
                    beanTitle = bean.title;
                    // read bean.option2
                    beanOption2 = bean.option2;
                    // read bean.option1
                    beanOption1 = bean.option1;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancel, beanOption1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, beanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOk, beanOption2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvOk;
    public final android.widget.TextView tvTitle;

    public static CustomDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CustomDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomDialogBinding>inflate(inflater, R.layout.dialog_custom, root, attachToRoot, bindingComponent);
    }

    public static CustomDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CustomDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes from the XML are not applied
        // against any container.
        return bind(inflater.inflate(R.layout.dialog_custom, null, false), bindingComponent);
    }

    public static CustomDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root passes; anything else throws a RuntimeException
        // rather than binding to the wrong views.
        if (!"layout/dialog_custom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomDialogBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): bean
    flag mapping end*/
}
