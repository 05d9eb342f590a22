/*
 * Binds a home-page title row to a HomePageTitleViewHolder. setViewHolder or setVariable with id
 * 10 store the holder and set a dirty bit. executeBindings then copies the holder's title, new
 * label, header text and two visibilities into three TextViews. mDirtyFlags, locked on the
 * binding, links the setters to executeBindings, and a full invalidation (0x2) also puts
 * mCallback7 on titleText. A click on titleText calls onTitleClick on the holder when one is set.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.click.ViewClickListener;

public class ItemHomePageTitleBindingImpl extends ItemHomePageTitleBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is id-only, so all four slots come from bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    // dirty flags: 0x1 view holder changed, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ItemHomePageTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three TextViews at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemHomePageTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ViewClickListener(this, 1);
        // Sets 0x2 so the first pass fills the texts and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since a pending 0x1 is covered by the 0x3 test anyway.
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
        // Only id 10 is accepted; any other id returns false and leaves the holder untouched.
        if (10 == variableId) {
            setViewHolder((com.belralor.taxidriver.home.viewholder.HomePageTitleViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.belralor.taxidriver.home.viewholder.HomePageTitleViewHolder ViewHolder) {
        // Null is allowed; the next pass then shows null text on all three views and visibility 0
        // (View.VISIBLE) on titleText and subtitleText.
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Snapshot and clear under the lock, so an update made during binding schedules a
            // further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewHolderShowCount = 0;
        java.lang.String viewHolderDetail = null;
        java.lang.String viewHolderNewLabel = null;
        java.lang.String viewHolderTitle = null;
        int viewHolderShowBtn = 0;

        com.belralor.taxidriver.home.viewholder.HomePageTitleViewHolder viewHolder = mViewHolder;

        // Getters are read on either bit; with no holder the defaults stand.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewHolder != null) {
                    // read viewHolder.countVisibility
                    viewHolderShowCount = viewHolder.getCountVisibility();
                    // read viewHolder.headerText
                    viewHolderDetail = viewHolder.getHeaderText();
                    // read viewHolder.newLabel
                    viewHolderNewLabel = viewHolder.getNewLabel();
                    // read viewHolder.title
                    viewHolderTitle = viewHolder.getTitle();
                    // read viewHolder.toolsVisibility
                    viewHolderShowBtn = viewHolder.getToolsVisibility();
                }
        }
        // Only on a full rebind, because mCallback7 is fixed at construction.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleText.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewHolderTitle);
            // titleText takes its visibility from countVisibility and subtitleText from
            // toolsVisibility; while titleText is GONE it cannot be clicked.
            this.titleText.setVisibility(viewHolderShowCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewHolderNewLabel);
            this.subtitleText.setVisibility(viewHolderShowBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewHolderDetail);
        }
    }
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        com.belralor.taxidriver.home.viewholder.HomePageTitleViewHolder viewHolder = mViewHolder;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;



        // A local copy keeps the check and the call on one instance; with no holder the click is
        // dropped.
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {




            viewHolder.onTitleClick();
        }
    }
}
