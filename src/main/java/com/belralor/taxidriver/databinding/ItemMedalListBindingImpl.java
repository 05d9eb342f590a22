package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.medal.view.viewholder.MedalListViewHolder;

/** Binds layout/item_medal_list.xml: the root (slot 0) and title (1) by their tags, the list by
 * id; the holder (variable 10) gives the title. */
public class ItemMedalListBindingImpl extends ItemMedalListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.d, 2);
  }

  @NonNull
  public final LinearLayout mboundView0;

  /** Bit 0: the variable changed; bit 1: everything (first pass, invalidateAll). */
  public long mDirtyFlags = -1L;

  public ItemMedalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemMedalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (10 == variableId) {
      setViewHolder((MedalListViewHolder) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewHolder(@Nullable MedalListViewHolder viewHolder) {
    this.mViewHolder = viewHolder;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MedalListViewHolder viewHolder = mViewHolder;
    String viewHolderTitle = null;
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewHolder != null) {
        viewHolderTitle = viewHolder.title;
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewHolderTitle);
    }
  }

}
