/*
 * Binds a ToolViewHolder to the item_tool layout. Setting the holder raises a dirty flag, and the
 * binding pass copies the holder's icon drawable, icon visibility, image URL and ad description
 * into the views, and installs a click listener on the root. Two flags share mDirtyFlags under
 * synchronized(this): 0x1 for a changed holder and 0x2 for a full invalidation. The pass checks
 * 0x3 for view values and 0x2 alone for the listener. This class is the ClickCallback.Listener,
 * and its _internalCallbackOnItemClick forwards clicks to the current holder's onItemClick.
 */
package com.belralor.taxidriver.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.home.viewholder.ToolViewHolder;

import app.driver.util.AdUtils;
import com.belralor.taxidriver.generated.callback.ClickCallback;

public class ItemToolBindingImpl extends ItemToolBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the placeholder is mapped by id. The root, imageView, descriptionText and iconView
        // fill slots 0 to 3 through the tags the constructor clears below. Slot 4 is the highest,
        // so mapBindings uses a count of 5.
        sViewsWithIds.put(R.id.placeholder, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (Placeholder) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tags that located these views during mapping.
        this.iconView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Sets flag 0x2, so the first pass both fills the views and installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 check in executeBindings, so a full invalidation
                // refreshes the views and also reinstalls the listener.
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
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the id setToolViewHolder passes to notifyPropertyChanged. Any other id is
        // rejected with false.
        if (10 == variableId) {
            setToolViewHolder((ToolViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolViewHolder(@Nullable ToolViewHolder ToolViewHolder) {
        // Stored before the flag is raised, so the pass scheduled by requestRebind reads the new
        // holder.
        this.mToolViewHolder = ToolViewHolder;
        synchronized(this) {
            // ORs rather than overwrites, so a pending 0x2 survives. For example, setting a holder
            // before the first pass leaves 0x3, and both blocks of executeBindings run.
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
        // Takes the flags and clears them in one locked step. A change made during the pass raises
        // a new flag and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once; every view is filled from this local copy.
        ToolViewHolder toolViewHolder = mToolViewHolder;
        String toolViewHolderImageUrl = null;
        // Defaults apply when the holder is null: visibility 0 equals View.VISIBLE, and the
        // drawable and description are null.
        int toolViewHolderAddVisibility = 0;
        String toolViewHolderAdDescription = null;
        AdEntity toolViewHolderAd = null;
        Drawable toolViewHolderIconDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (toolViewHolder != null) {
                    // read toolViewHolder.iconDrawable
                    toolViewHolderIconDrawable = toolViewHolder.getIconDrawable();
                    // read toolViewHolder.ad
                    toolViewHolderAd = toolViewHolder.ad;
                    // read toolViewHolder.addVisibility
                    toolViewHolderAddVisibility = toolViewHolder.getAddVisibility();
                    // read toolViewHolder.imageUrl
                    toolViewHolderImageUrl = toolViewHolder.getImageUrl();
                }

                // The ad can be absent even when a holder is present; the description then stays
                // null.
                if (toolViewHolderAd != null) {
                    // read toolViewHolder.ad.description
                    toolViewHolderAdDescription = toolViewHolderAd.description;
                }
        }
        // Example: after setToolViewHolder alone the flags are 0x1, so this block runs. The
        // listener block below does not run, because 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, toolViewHolderIconDrawable);
            this.iconView.setVisibility(toolViewHolderAddVisibility);
            // The URL, possibly null, is passed to AdUtils.loadImage together with imageView.
            AdUtils.loadImage(this.imageView, toolViewHolderImageUrl);
            TextViewBindingAdapter.setText(this.descriptionText, toolViewHolderAdDescription);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is installed only on a full invalidation, since it does not depend on
            // the holder and reads it at click time.
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ToolViewHolder toolViewHolder = mToolViewHolder;
        boolean toolViewHolderJavaLangObjectNull = false;

        // True when the holder is non-null; with no holder the click is ignored. sourceId is not
        // consulted because 1 is the only callback.
        toolViewHolderJavaLangObjectNull = (toolViewHolder) != (null);
        if (toolViewHolderJavaLangObjectNull) {
            toolViewHolder.onItemClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolViewHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
