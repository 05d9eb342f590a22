/*
 * Shows a HeadActivitiesItem as a header row. Its title goes into titleText2 and its view-all text
 * into titleText, and a card is visible only while the item is expanded. setItem stores the item
 * and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings snapshots and clears those
 * bits, then writes the views. A tap on titleText reaches onItemClick, which passes the root
 * context to the item's openMessageCenter.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

import ui.click.ViewClickListener;

public class ItemHeadActivitiesBindingImpl extends ItemHeadActivitiesBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 4, the image, is found through its id rather than through a binding tag.
        sViewsWithIds.put(R.id.img_empty, 4);
    }
    /**
     * Bit 0x1 marks a new item, and 0x2 marks a full rebind that also attaches the listener. Bits
     * 0x4 and 0x8 are set only on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    /**
     * A second title view, separate from the superclass titleText. This one shows item.title,
     * while titleText shows the view-all text.
     */
    @NonNull
    public final android.widget.TextView titleText2;
    /**
     * Built once with source id 1 and attached to titleText on full rebinds.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemHeadActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, titleText2 at 1, titleText at 2, the card at 3 and the image at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemHeadActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the image at slot 4 and titleText at slot 2 up to the superclass. The other slots
        // are kept as fields of this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[1];
        this.titleText2.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[3];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // Requests the first bind, so the listener on titleText is attached even with no item set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1, but the 0x3 tests still pass, so the item values
                // are rebound too.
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
        // Any other id returns false without touching the binding.
        if (11 == variableId) {
            setItem((app.home.items.HeadActivitiesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.home.items.HeadActivitiesItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable matches. The view update waits for
        // executeBindings.
        notifyPropertyChanged(11);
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
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so a setItem that arrives during
            // the bind sets 0x1 again and is handled on the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfItemExpandedTitle = null;
        app.home.items.HeadActivitiesItem item = mItem;
        boolean itemExpanded = false;
        int cardViewVISIBLEIfItemExpandedElseGONE = 0;
        java.lang.CharSequence stringValueOfItemViewAllText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the strings stay null and itemExpanded stays false. Both texts
                // are cleared and the card is hidden.
                if (item != null) {
                    // read item.viewAllText
                    stringValueOfItemViewAllText = item.getViewAllText();
                    // read item.expanded
                    itemExpanded = item.expanded;
                    // read item.title
                    stringValueOfItemExpandedTitle = item.title;
                }
            // Records on the local flags which way the expanded choice went: 0x8 when expanded,
            // 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemExpanded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // For example, expanded true gives View.VISIBLE. False gives View.GONE, which also
            // removes the card from the layout instead of only hiding it.
            cardViewVISIBLEIfItemExpandedElseGONE = ((itemExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written together whenever the item changed or a full rebind was
            // requested.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, stringValueOfItemExpandedTitle);
            this.cardView.setVisibility(cardViewVISIBLEIfItemExpandedElseGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValueOfItemViewAllText);
        }
        // Only bit 0x2 attaches the listener. A plain setItem (0x1) skips this and leaves the
        // earlier listener in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleText.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        app.home.items.HeadActivitiesItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem is read once into a local, so a concurrent setItem cannot null it between the
        // check and the call. With no item, a tap does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.openMessageCenter(getRoot().getContext());
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.expanded ? android.view.View.VISIBLE : android.view.View.GONE
        flag 3 (0x8L): item.expanded ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
