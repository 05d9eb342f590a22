/*
 * Keeps titleText in step with the title of a ToolTitleViewHolder through a dirty-flag word.
 * setViewHolder and invalidateAll set flags and ask for a rebind. Later executeBindings takes and
 * clears the flags under the object lock and writes the title. Bit 0x1 stands for a new holder and
 * 0x2 for everything, as the mapping at the end of the class lists.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemToolTitleBindingImpl extends ItemToolTitleBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemToolTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 2 slots: slot 0 the root layout and slot 1 the title text. No included
    // layouts or id-only views exist.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ItemToolTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags the layout used to mark bound views; setRootTag then ties the root view to
    // this binding.
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2, so the first executeBindings writes the title even before any holder
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replacing rather than OR-ing is enough, since 0x2 already covers every binding.
      mDirtyFlags = 2;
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
    if (10 == variableId) {
      setViewHolder((com.belralor.taxidriver.home.viewholder.ToolTitleViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewHolder(@Nullable com.belralor.taxidriver.home.viewholder.ToolTitleViewHolder ViewHolder) {
    this.mViewHolder = ViewHolder;
    synchronized(this) {
      // Bit 0x1 alone is enough for executeBindings to reread the title.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewHolderTitle = null;
    com.belralor.taxidriver.home.viewholder.ToolTitleViewHolder viewHolder = mViewHolder;

    // Example: after setViewHolder the flags are 0x1, and 0x1 & 0x3 is nonzero, so the title is
    // read. With a null holder the text is set to null.
    if ((dirtyFlags & 0x3L) != 0 && viewHolder != null) {
      viewHolderTitle = viewHolder.getTitle();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewHolderTitle);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewHolder
      flag 1 (0x2L): all
    flag mapping end*/
}
