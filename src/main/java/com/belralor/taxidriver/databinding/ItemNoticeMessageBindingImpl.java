/*
 * Shows three strings from a NoticeMessageItem in three TextViews, and forwards clicks on the row
 * and on the icon to that item. Dirty bit 0x1 marks a new item and bit 0x2 a full invalidation.
 * executeBindings rewrites the texts for either bit but attaches the click listeners only on 0x2,
 * which the constructor sets through invalidateAll. Both listeners are ClickCallback objects that
 * call _internalCallbackOnItemClick with source id 1 or 2. That method reads the current item when
 * the click happens, so changing the item does not require the listeners to be reattached.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belralor.taxidriver.generated.callback.ClickCallback;
import com.app.common.model.item.NoticeMessageItem;

/**
 * Implements ClickCallback.Listener so the two ClickCallback objects can route clicks back here by
 * source id.
 */
public class ItemNoticeMessageBindingImpl extends ItemNoticeMessageBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 shows the notice title, mboundView3 the detail content and mboundView4 the
     * detail title.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 (source id 1) goes on the root LinearLayout and mCallback2 (source id 2) on the
     * icon.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ItemNoticeMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of views collected: the root at 0, the title at 1, the icon at 2,
        // the content at 3 and the detail title at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemNoticeMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Source ids 1 and 2 are the keys that the switch in _internalCallbackOnItemClick
        // dispatches on.
        mCallback2 = new ClickCallback(this, 2);
        // Replaces the all-ones initial flags with 0x2 and queues the first pass, which attaches
        // both listeners and writes the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, but that is enough to reattach the listeners and rewrite all
                // three texts, because the text block tests the 0x3 mask.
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
        // 19 is the id of the layout's bound variable
        if (19 == variableId) {
            // A non-NoticeMessageItem value throws ClassCastException; null is accepted and
            // empties all three texts on the next pass.
            setNoticeMessage((NoticeMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoticeMessage(@Nullable NoticeMessageItem NoticeMessage) {
        this.mNoticeMessage = NoticeMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 19 are notified before the rebind is queued.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setter that runs during this
            // pass set new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noticeMessageNoticeDetailCONTENT = null;
        java.lang.String noticeMessageNoticeTitle = null;
        // A single read of the field, so the three getters below are called on the same object.
        NoticeMessageItem noticeMessage = mNoticeMessage;
        java.lang.String noticeMessageNoticeDetailTITLE = null;

        // Example: dirtyFlags 0x1 (new item) or 0x2 (invalidation) both give a nonzero result with
        // 0x3, so the strings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (noticeMessage != null) {
                    // read noticeMessage.noticeDetailContent
                    noticeMessageNoticeDetailCONTENT = noticeMessage.getNoticeDetailContent();
                    // read noticeMessage.noticeTitle
                    noticeMessageNoticeTitle = noticeMessage.getNoticeTitle();
                    // read noticeMessage.noticeDetailTitle
                    noticeMessageNoticeDetailTITLE = noticeMessage.getNoticeDetailTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: a later setNoticeMessage leaves dirtyFlags at 0x1, and 0x1 & 0x2 = 0, so
            // this block is skipped. The listeners from the first pass stay attached and still
            // work, because they look up the item only when clicked.
            this.icon.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item, all three strings stay null and all three TextViews are emptied.
            TextViewBindingAdapter.setText(this.mboundView1, noticeMessageNoticeTitle);
            TextViewBindingAdapter.setText(this.mboundView3, noticeMessageNoticeDetailCONTENT);
            TextViewBindingAdapter.setText(this.mboundView4, noticeMessageNoticeDetailTITLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // Any source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // root item clicked
                NoticeMessageItem noticeMessage = mNoticeMessage;
                // A click that arrives while no item is bound is ignored.
                if (noticeMessage != null) {
                    // The item receives the Context of this row's root view.
                    noticeMessage.onItemClick(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // icon clicked
                NoticeMessageItem noticeMessage = mNoticeMessage;
                if (noticeMessage != null) {
                    // Same lookup as the row click, but this case calls the item's icon handler.
                    noticeMessage.onIconClick(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noticeMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
