/*
 * Binds one notice row. setNotice stores the item and sets bit 0 of a dirty mask, and
 * invalidateAll sets bit 1. executeBindings then copies the notice's time, URL, title and badge
 * text into the row's views, and shows the badge only for a positive push type. The mask is read
 * and cleared under a lock on this binding. Taps on the row's root LinearLayout reach onItemClick
 * through a ViewClickListener, which passes the root context to the notice's dispatchClick.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belralor.taxidriver.widget.MessageTextView;

import app.notice.item.NoticeListItem;
import ui.click.ViewClickListener;

public class ItemNoticeListBindingImpl extends ItemNoticeListBinding implements ViewClickListener.ClickCallback {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Every view in this layout is located through its layout tag, so no id-to-slot map is needed
     * and the bindings array has exactly five entries.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = null;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final MessageTextView mboundView4;

    public ItemNoticeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap));
    }

    @Override
    public void setNotice(@Nullable NoticeListItem Notice) {
        this.mNotice = Notice;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Variable id 11 matches the one setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is read and cleared together, so a setNotice during this pass sets new bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NoticeListItem mNotice2 = this.mNotice;
        String noticeUrl = null;
        String noticeTitle = null;
        String noticeFormattedTime = null;
        String noticeBadgeText = null;
        int badgeVisibility = 0;
        // bit 0: notice changed, bit 1: full rebind requested
        if ((3 & dirtyFlags) != 0) {
            // Stays 0 for a null notice, which hides the badge.
            int noticeBadgeCount = 0;
            if (mNotice2 != null) {
                noticeUrl = mNotice2.getUrl();
                noticeTitle = mNotice2.getTitle();
                noticeFormattedTime = mNotice2.getFormattedTime();
                noticeBadgeText = mNotice2.getBadgeText();
                noticeBadgeCount = mNotice2.getPushType();
            }
            // The badge shows only when getPushType() is positive. A value of 0 or below gives
            // View.GONE (8), while 3 leaves it VISIBLE (0).
            boolean hasBadge = noticeBadgeCount > 0;
            if ((3 & dirtyFlags) != 0) {
                dirtyFlags |= hasBadge ? 8 : 4;
            }
            if (!hasBadge) {
                badgeVisibility = 8;
            }
        }
        // Only a full rebind reattaches the row's click listener.
        if ((dirtyFlags & 2) != 0) {
            this.mboundView3.setOnClickListener(this.mCallback1);
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, noticeFormattedTime);
            TextViewBindingAdapter.setText(this.mboundView2, noticeUrl);
            // The badge view takes its text directly rather than through the text binding adapter.
            this.mboundView4.setText(noticeBadgeText);
            this.mboundView4.setVisibility(badgeVisibility);
            // remarkText shows the notice title.
            TextViewBindingAdapter.setText(this.remarkText, noticeTitle);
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
        // Overwriting the mask drops a pending bit 0 without losing data, since both bits refresh
        // every text and the badge.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (11 == variableId) {
            setNotice((NoticeListItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        NoticeListItem notice = this.mNotice;
        // Taps with no notice set are ignored.
        if ((notice != null ? 1 : 0) != 0) {
            notice.dispatchClick(getRoot().getContext());
        }
    }

    public ItemNoticeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 1 is the title view the superclass exposes as remarkText. Slot 0 is the root
        // LinearLayout that takes the click listener, slot 2 shows the time and slot 3 shows the
        // URL.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView1 = (TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[0];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MessageTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.remarkText.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ViewClickListener(this, 1);
        // Schedules the first full bind, which also attaches the click listener.
        invalidateAll();
    }
}
