/*
 * Fills a second-level notice row from a NoticeLevel2Item and sends taps on the row back to that
 * notice. setNotice and invalidateAll mark bits in mDirtyFlags under the object lock and request a
 * rebind; executeBindings takes and clears the bits, reads title, time, content, selection and
 * action state, then writes the texts, the detail view's visibility and the root's top margin. The
 * click listener is attached only when the full-rebind bit 2 is set, which the constructor
 * arranges through invalidateAll.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.notice.item.NoticeLevel2Item;
import ui.click.ViewClickListener;

public class ItemNoticeLevel2BindingImpl extends ItemNoticeLevel2Binding implements ViewClickListener.ClickCallback {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * No view is looked up by id alone; all five views come from the bindings array built in the
     * two-argument constructor.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = null;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * All bits set at first, then reduced by the constructor to the full-rebind bit 2.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout mboundView0;

    public ItemNoticeLevel2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap));
    }

    @Override
    public void setNotice(@Nullable NoticeLevel2Item Notice) {
        this.mNotice = Notice;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy and clear in one locked step so that a setNotice during this pass leads to another
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NoticeLevel2Item mNotice2 = this.mNotice;
        String noticeTitle = null;
        String noticeTime = null;
        String noticeContent = null;
        int noticeSelected = 0;
        int tvDetailVisibility = 0;
        // bit 0: notice changed, bit 1: full rebind requested
        if ((dirtyFlags & 3) != 0) {
            boolean noticeHasAction = false;
            // With no notice the title, time and content are null, selected is 0 and hasAction is
            // false, so tvDetail is hidden.
            if (mNotice2 != null) {
                noticeTitle = mNotice2.getTitle();
                noticeTime = mNotice2.getFormattedTime();
                // The boolean field is read directly and carried as 0 or 1, then turned back into
                // a boolean for setTopMargin.
                noticeSelected = mNotice2.selected ? 1 : 0;
                noticeHasAction = mNotice2.hasAction();
                noticeContent = mNotice2.getContent();
            }
            if ((dirtyFlags & 3) != 0) {
                // Marks only the local copy; the later checks read bits 1 and 2.
                dirtyFlags |= noticeHasAction ? 8 : 4;
            }
            // tvDetail shows (0, View.VISIBLE) only when the notice has an action, otherwise it is
            // gone (8, View.GONE).
            if (noticeHasAction) {
                tvDetailVisibility = 0;
            } else {
                tvDetailVisibility = 8;
            }
        }
        if ((dirtyFlags & 2) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 3) != 0) {
            // The static helper on NoticeLevel2Item receives the root layout and the selection
            // state on every pass.
            NoticeLevel2Item.setTopMargin(this.mboundView0, noticeSelected != 0);
            TextViewBindingAdapter.setText(this.remarkText, noticeContent);
            this.tvDetail.setVisibility(tvDetailVisibility);
            TextViewBindingAdapter.setText(this.tvTime, noticeTime);
            TextViewBindingAdapter.setText(this.tvTitle, noticeTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending item bit with the full-rebind bit, which also refreshes every
            // item value.
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 11 is handled; a value of the wrong type fails at the cast, and other ids return
        // false.
        if (11 == variableId) {
            setNotice((NoticeLevel2Item) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        NoticeLevel2Item notice = this.mNotice;
        // Taps with no notice bound are ignored; otherwise the notice gets the root view's
        // context.
        if ((notice != null ? 1 : 0) != 0) {
            notice.dispatchClick(getRoot().getContext());
        }
    }

    public ItemNoticeLevel2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots 1 to 4 are tvTitle, remarkText, tvTime and tvDetail in that order; slot 0 is the
        // root RelativeLayout.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remarkText.setTag(null);
        this.tvDetail.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }
}
