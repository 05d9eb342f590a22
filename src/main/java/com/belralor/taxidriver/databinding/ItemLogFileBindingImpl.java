package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.logs.ui.LogFileItem;
import ui.click.ViewClickListener;

/**
 * Binds a LogFileItem to the row's TextView: the file name as text; a click opens that file.
 */
public class ItemLogFileBindingImpl extends ItemLogFileBinding implements ViewClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView mboundView0;
    @Nullable
    public final View.OnClickListener mCallback1;
    // 0x1: logFile changed, 0x2: full rebind
    public long mDirtyFlags = -1L;

    public ItemLogFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemLogFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 11 is LogFileItem's variable id.
        if (11 == variableId) {
            setLogFile((LogFileItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLogFile(@Nullable LogFileItem logFile) {
        this.mLogFile = logFile;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogFileItem logFile = mLogFile;
        String fileName = null;
        if ((dirtyFlags & 0x3L) != 0 && logFile != null) {
            fileName = logFile.getFileName();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, fileName);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        LogFileItem logFile = mLogFile;
        if (logFile != null) {
            logFile.openLogFile(getRoot().getContext(), logFile.getFileName());
        }
    }
}
