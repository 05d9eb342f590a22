/*
 * Binds a BidSuccessViewModel to a dialog layout made of a LinearLayout, an ImageView and three
 * text views. setViewModel (directly or through setVariable) and invalidateAll record dirty bits
 * in mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits. If bit 0x1 or 0x2 was pending, it reads status, message and detail from the view model and
 * writes the background, texts and visibilities to the views in one pass.
 */
package com.belralor.taxidriver.order;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.modules.driver.order.model.BidSuccessViewModel;

import com.belralor.taxidriver.R;

public class BidSuccessDialogBindingImpl extends BidSuccessDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;

    public BidSuccessDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout yields 5 bound views, indices 0 to 4, with no included layouts and no extra
        // id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BidSuccessDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the marker used while the views were collected, so it does not
        // stay on the view.
        this.tipView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.messageView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        // The first executeBindings then fills every view, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because bit 0x1 and bit 0x2 both
                // lead to the same full update.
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
        // Variable id 9 is the view model. Any other id returns false, so the caller learns this
        // layout has no such variable.
        if (9 == variableId) {
            setViewModel((BidSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BidSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, so a change that arrives during
        // binding sets new bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BidSuccessViewModel viewModel = mViewModel;
        // A value of 0 equals View.VISIBLE, so the tip stays visible unless it is hidden below.
        int tipViewVisibility = 0;
        boolean statusIsOne = false;
        boolean detailEmpty = false;
        Drawable background = null;
        SpannableStringBuilder message = null;
        int messageViewVisibility = 0;
        int detailViewVisibility = 0;
        java.lang.String detail = null;

        if ((dirtyFlags & 0x3L) != 0) {
            int status = 0;
            // With a null view model, status is 0 and both texts are null. Both text views become
            // GONE, the gray background is used, and the tip stays VISIBLE.
            if (viewModel != null) {
                status = viewModel.status;
                message = viewModel.message;
                detail = viewModel.detail;
            }

            statusIsOne = status == 1;
            boolean messageEmpty = TextUtils.isEmpty(message);
            detailEmpty = TextUtils.isEmpty(detail);
            if(statusIsOne) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= messageEmpty ? 0x8L : 0x4L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= detailEmpty ? 0x200L : 0x100L;
            }

            // For example, status 1 picks the orange drawable, and any other status, including 0,
            // picks the gray one.
            background = statusIsOne ? getDrawableFromResource(mboundView1, R.drawable.img_bid_success_chengxing_bg_orange_all) : getDrawableFromResource(mboundView1, R.drawable.img_bid_success_chengxing_bg_gray_all);
            messageViewVisibility = messageEmpty ? View.GONE : View.VISIBLE;
            detailViewVisibility = detailEmpty ? View.GONE : View.VISIBLE;
        }
        // The tip is hidden for status 1, or when the detail text is present.
        boolean hideTip = (dirtyFlags & 0x400L) != 0 && !detailEmpty;
        if ((dirtyFlags & 0x3L) != 0) {
            if(statusIsOne) {
                hideTip = true;
            }
            // Example: status 2 with detail "x" sets 0x400 and detailEmpty is false, so the tip
            // becomes GONE. Status 2 with an empty detail leaves it at 0, which is visible.
            dirtyFlags |= hideTip ? 0x20L : 0x10L;
            if(hideTip) {
                tipViewVisibility = View.GONE;
            }
        }
        // All six view updates happen together, and only when bit 0x1 or 0x2 was pending.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tipView.setVisibility(tipViewVisibility);
            ViewBindingAdapter.setBackground(this.mboundView1, background);
            TextViewBindingAdapter.setText(this.messageView, message);
            this.messageView.setVisibility(messageViewVisibility);
            TextViewBindingAdapter.setText(this.detailView, detail);
            this.detailView.setVisibility(detailViewVisibility);
        }
    }
    /**
     * The field starts with every bit set, and the constructor's invalidateAll then replaces it
     * with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
