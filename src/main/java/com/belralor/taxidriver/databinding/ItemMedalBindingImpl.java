package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.medal.view.viewholder.MedalViewHolder;

import ui.click.ViewClickListener;

/** Binds layout/item_medal.xml: the root (slot 0), badge (1) and status (2) by their tags, the
 * image by id; the holder (variable 10) gives the badge's visibility and the status text, colour
 * and background, and takes the root's taps. */
public class ItemMedalBindingImpl extends ItemMedalBinding implements ViewClickListener.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.d, 3);
  }

  @NonNull
  public final ConstraintLayout mboundView0;
  @Nullable
  public final View.OnClickListener mCallback1;

  /** Bit 0: the variable changed; bit 1: everything (first pass, invalidateAll). */
  public long mDirtyFlags = -1L;

  public ItemMedalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemMedalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.ivBadge.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvStatus.setTag(null);
    setRootTag(root);
    mCallback1 = new ViewClickListener(this, 1);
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
      setViewHolder((MedalViewHolder) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewHolder(@Nullable MedalViewHolder viewHolder) {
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
    MedalViewHolder viewHolder = mViewHolder;
    int viewHolderBadgeVisibility = 0;
    String viewHolderStatusText = null;
    int viewHolderStatusColor = 0;
    Drawable viewHolderStatusDrawable = null;
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewHolder != null) {
        viewHolderBadgeVisibility = viewHolder.getBadgeVisibility();
        viewHolderStatusText = viewHolder.getStatusText();
        viewHolderStatusColor = viewHolder.getStatusColor();
        viewHolderStatusDrawable = viewHolder.getStatusDrawable();
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivBadge.setVisibility(viewHolderBadgeVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewHolderStatusText);
      this.tvStatus.setTextColor(viewHolderStatusColor);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvStatus, viewHolderStatusDrawable);
    }
  }

  /** A tap on the row goes to its holder's handler; with no holder it does nothing. */
  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    MedalViewHolder viewHolder = mViewHolder;
    if (viewHolder != null) {
      viewHolder.onItemClick();
    }
  }

}
