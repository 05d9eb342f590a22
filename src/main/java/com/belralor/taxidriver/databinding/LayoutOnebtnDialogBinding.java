/*
 * Holds the views of a one-button dialog layout (a title, a content text and an OK text view) and
 * carries a dialog reference, but binds no data into those views. The static inflate and bind
 * methods create it from the layout, and the constructor looks up the three text views by id.
 * executeBindings only consumes the dirty flags.
 */
package com.belralor.taxidriver.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.dialog.OneButtonDialog;

public class LayoutOnebtnDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills, because only the root is found
     * by binding tag; slot 0 stays the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_ok, 3);
    }

    public final TextView tvContent;
    public final TextView tvOk;
    public final TextView tvTitle;
    private final LinearLayout mRootLayout;
    private OneButtonDialog mOneBtn;
    private long mDirtyFlags = -1L;

    public LayoutOnebtnDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root and 1 to 3 come from the id map, so tvTitle, tvContent and
        // tvOk are read from slots 1, 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear; the text views were located by id.
        this.mRootLayout.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvOk = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 even though no view depends on it, so hasPendingBindings reports true
            // until the next executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 21 is accepted; any other id returns false and leaves the stored dialog
            // untouched.
            case 21:
                setOneBtn((OneButtonDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the dialog only: no dirty bit is set and no rebind is requested, so calling this
     * changes no view.
     */
    public void setOneBtn(OneButtonDialog OneBtn) {
        this.mOneBtn = OneBtn;
    }

    public OneButtonDialog getOneBtn() {
        return mOneBtn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only resets the flags; there is nothing to write to the views, and the reset lets
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LayoutOnebtnDialogBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutOnebtnDialogBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root,
                                                    boolean attachToRoot,
                                                    DataBindingComponent bindingComponent) {
        return (LayoutOnebtnDialogBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_onebtn_dialog, root, attachToRoot, bindingComponent);
    }

    public static LayoutOnebtnDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutOnebtnDialogBinding inflate(LayoutInflater inflater,
                                                    DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind like any other view.
        return bind(inflater.inflate(R.layout.layout_onebtn_dialog, null, false), bindingComponent);
    }

    public static LayoutOnebtnDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutOnebtnDialogBinding bind(View view,
                                                 DataBindingComponent bindingComponent) {
        // A view from a different layout, or one without the marker tag, throws here rather than
        // being read into the wrong fields.
        if (!"layout/layout_onebtn_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOnebtnDialogBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): oneBtn
        flag 1 (0x2L): null
    flag mapping end*/
}
