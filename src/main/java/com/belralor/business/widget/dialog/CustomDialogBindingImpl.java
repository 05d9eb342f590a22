/*
 * Shows a CustomDialogItem in the dialog_custom views: the title goes to tvTitle, content or rich
 * content to tvDesc, the subtitle to tvLabel and the extra to tvHint. setItem stores the item,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later snapshots and clears mDirtyFlags
 * under the instance lock, then applies text and visibility. The constructor maps the views once
 * and calls invalidateAll, so the first pass binds everything even when there is no item.
 */
package com.belralor.business.widget.dialog;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belralor.business.R;

import com.belralor.business.BR;
import com.belralor.business.widget.dialog.CustomDialogItemHolder;

public class CustomDialogBindingImpl extends CustomDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only tv_extra and barrier are found by id, in slots 5 and 6. Slots 0 to 4 are the root
        // and the expression-bound text views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_extra, 5);
        sViewsWithIds.put(R.id.barrier, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public CustomDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots cover indices 0 to 6, which the next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CustomDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The binding tags of the root and the four expression-bound text views are cleared once
        // mapping is done.
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDesc.setTag(null);
        this.tvLabel.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 outright makes the next pass recompute every expression, whatever
                // the earlier bits were.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item belongs to this layout. Any other id returns false and leaves the item
        // unchanged.
        if (BR.item == variableId) {
            setItem((CustomDialogItemHolder.CustomDialogItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CustomDialogItemHolder.CustomDialogItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The item property change is announced at once, while the view updates wait for the
        // requested rebind.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the item are not observed, so pass the item through setItem again to
        // refresh the views.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing together under the lock lets bits set by a concurrent setItem
        // carry over into a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemExtra = null;
        String itemContent = null;
        int tvTitleEmptyItemTitleIsEmptyViewGONEViewVISIBLE = 0;
        boolean itemHasRichContent = false;
        boolean itemIsContentVisible = false;
        boolean tvHintEmptyItemExtraIsEmpty = false;
        String itemSubtitle = null;
        CharSequence itemRichContent = null;
        int itemIsContentVisibleViewVISIBLEViewGONE = 0;
        boolean tvTitleEmptyItemTitleIsEmpty = false;
        int tvHintEmptyItemExtraIsEmptyViewGONEViewVISIBLE = 0;
        String itemTitle = null;
        CustomDialogItemHolder.CustomDialogItem item = mItem;

        // The item is read only when bit 0x1 or 0x2 is set. A null item leaves the strings null
        // and the booleans false, which hides title, description and hint.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.subtitle
                    itemSubtitle = item.subtitle;
                    // read item.title
                    itemTitle = item.title;
                    // read item.hasRichContent()
                    itemHasRichContent = item.hasRichContent();
                    // read item.isContentVisible()
                    itemIsContentVisible = item.isContentVisible();
                    // read item.extra
                    itemExtra = item.extra;
                }
            if((dirtyFlags & 0x3L) != 0) {
                // This chooses which content field is read below: 0x8 for richContent, 0x4 for
                // content.
                if(itemHasRichContent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsContentVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read TextUtils.isEmpty(itemTitle)
                tvTitleEmptyItemTitleIsEmpty = TextUtils.isEmpty(itemTitle);
            // tvDesc visibility follows isContentVisible alone, even when the chosen text is
            // empty.
            if (itemIsContentVisible) {
                itemIsContentVisibleViewVISIBLEViewGONE = View.VISIBLE;
            } else {
                itemIsContentVisibleViewVISIBLEViewGONE = View.GONE;
            }

                // read TextUtils.isEmpty(itemExtra)
                tvHintEmptyItemExtraIsEmpty = TextUtils.isEmpty(itemExtra);
            // Title and extra are checked with TextUtils.isEmpty, so null and "" both give GONE,
            // while any other string, even spaces, gives VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(tvTitleEmptyItemTitleIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tvHintEmptyItemExtraIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read TextUtils.isEmpty(itemTitle) ? View.GONE : View.VISIBLE
                tvTitleEmptyItemTitleIsEmptyViewGONEViewVISIBLE = ((tvTitleEmptyItemTitleIsEmpty) ? (View.GONE) : (View.VISIBLE));

                // read TextUtils.isEmpty(itemExtra) ? View.GONE : View.VISIBLE
                tvHintEmptyItemExtraIsEmptyViewGONEViewVISIBLE = ((tvHintEmptyItemExtraIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x4L) != 0) {
                if (item != null) {
                    // read item.content
                    itemContent = item.content;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (item != null) {
                    // read item.richContent
                    itemRichContent = item.richContent;
                }
        }

        // When hasRichContent is false, the plain content becomes the displayed value, so content
        // "Sure" shows "Sure" in tvDesc and richContent is never read.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!itemHasRichContent) {
                itemRichContent = itemContent;
            }
        }
        else {
            itemRichContent = null;
        }
        // tvLabel receives the subtitle text but keeps its layout visibility; only the title,
        // description and hint visibilities are bound.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            this.tvTitle.setVisibility(tvTitleEmptyItemTitleIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvDesc, itemRichContent);
            this.tvDesc.setVisibility(itemIsContentVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvLabel, itemSubtitle);
            TextViewBindingAdapter.setText(this.tvHint, itemExtra);
            this.tvHint.setVisibility(tvHintEmptyItemExtraIsEmptyViewGONEViewVISIBLE);

        }
    }
    // dirty flag: 0x1L item changed, 0x2L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
