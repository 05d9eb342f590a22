/*
 * Fills the dialog_common views from a DialogItem. setItem records the item, marks a dirty bit and
 * asks for a rebind; executeBindings later copies title, content, subtitle and extra into the text
 * views and sets their visibility. mDirtyFlags is the state these methods share, and it is read
 * and written under the instance lock, so a setItem that arrives mid-pass is kept for the next
 * pass. The constructor locates all views once through mapBindings, then forces a full first
 * binding with invalidateAll.
 */
package com.belralor.business.widget.dialog;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.R;

import com.belralor.business.BR;
import com.belralor.business.widget.dialog.DialogItemHolder;

public class CommonDialogBindingImpl extends CommonDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // sViewsWithIds places views found by id, which carry no expression, in binding-array
        // slots 5 to 9. Slots 0 to 4 hold the root and the four text views bound below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_top_close, 5);
        sViewsWithIds.put(R.id.img_top, 6);
        sViewsWithIds.put(R.id.tv_rich_content, 7);
        sViewsWithIds.put(R.id.ll_layout_custom, 8);
        sViewsWithIds.put(R.id.list_layout_custom, 9);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public CommonDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering the slots 0 through 9 cast in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CommonDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers are tied to the layout: tvTitle is slot 4, tvContent slot 2, tvSubtitle
        // slot 3 and tvExtra slot 1. Any layout change must move these casts together.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags that mapBindings used to find the expression-bound views are cleared once the
        // views are mapped.
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvContent.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvExtra.setTag(null);
        setRootTag(root);
        // A full first pass makes the views show the current item, or its absence, before anything
        // calls setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x2 alone already forces every
                // expression to be evaluated.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, and after every
            // setItem or invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so callers can tell this layout has no such
        // variable.
        if (BR.item == variableId) {
            setItem((DialogItemHolder.DialogItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DialogItemHolder.DialogItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are told at once, but the views change only when the
        // requested rebind runs executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields inside the item are observed, so changing the item object in place does not
        // refresh the views; call setItem again instead.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setItem during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemSubtitle = null;
        boolean itemHasRichContent = false;
        CharSequence itemRichContent = null;
        String itemContent = null;
        boolean tvTitleEmptyItemTitleIsEmpty = false;
        boolean itemIsContentVisible = false;
        int itemIsContentVisibleViewVISIBLEViewGONE = 0;
        int tvTitleEmptyItemTitleIsEmptyViewGONEViewVISIBLE = 0;
        int tvExtraEmptyItemExtraIsEmptyViewGONEViewVISIBLE = 0;
        String itemTitle = null;
        boolean tvExtraEmptyItemExtraIsEmpty = false;
        DialogItemHolder.DialogItem item = mItem;
        String itemExtra = null;

        // Mask 0x3 means the item changed or everything was invalidated. With a null item, every
        // read keeps its default, so the texts are cleared and title, content and extra are
        // hidden.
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
                // Bit 0x8 or 0x4 records which content source is read below, and exactly one of
                // them is set whenever this block runs.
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

                // read TextUtils.isEmpty(item.title)
                tvTitleEmptyItemTitleIsEmpty = TextUtils.isEmpty(itemTitle);
            // Content visibility comes from isContentVisible, not from whether the content text is
            // empty.
            if (itemIsContentVisible) {
                itemIsContentVisibleViewVISIBLEViewGONE = View.VISIBLE;
            } else {
                itemIsContentVisibleViewVISIBLEViewGONE = View.GONE;
            }

                // read TextUtils.isEmpty(item.extra)
                tvExtraEmptyItemExtraIsEmpty = TextUtils.isEmpty(itemExtra);
            if((dirtyFlags & 0x3L) != 0) {
                if(tvTitleEmptyItemTitleIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tvExtraEmptyItemExtraIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // A null or empty title hides tvTitle with GONE, so it takes no space. The extra text
            // and tvExtra follow the same rule.
            if(tvTitleEmptyItemTitleIsEmpty) {
                    tvTitleEmptyItemTitleIsEmptyViewGONEViewVISIBLE = View.GONE;
            }
            else {
                    tvTitleEmptyItemTitleIsEmptyViewGONEViewVISIBLE = View.VISIBLE;
            }
            if(tvExtraEmptyItemExtraIsEmpty) {
                    tvExtraEmptyItemExtraIsEmptyViewGONEViewVISIBLE = View.GONE;
            }
            else {
                    tvExtraEmptyItemExtraIsEmptyViewGONEViewVISIBLE = View.VISIBLE;
            }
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

        // Without rich content, the plain content string is shown instead: if hasRichContent is
        // false and content is "OK", tvContent shows "OK".
        if ((dirtyFlags & 0x3L) != 0) {
            if (!itemHasRichContent) {
                itemRichContent = itemContent;
            }
        }
        else {
            itemRichContent = null;
        }
        // tvSubtitle gets its text but no visibility rule, so an empty subtitle leaves an empty
        // view that is still visible.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            this.tvTitle.setVisibility(tvTitleEmptyItemTitleIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvContent, itemRichContent);
            this.tvContent.setVisibility(itemIsContentVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvSubtitle, itemSubtitle);
            TextViewBindingAdapter.setText(this.tvExtra, itemExtra);
            this.tvExtra.setVisibility(tvExtraEmptyItemExtraIsEmptyViewGONEViewVISIBLE);

        }
    }
    // dirty flag: 0x1L item changed, 0x2L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
