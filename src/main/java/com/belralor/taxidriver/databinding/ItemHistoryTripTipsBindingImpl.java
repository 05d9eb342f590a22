/*
 * Keeps a HistoryTripTipsItem for the tips row without writing it to any view. setItem still
 * records the item, sets bit 0, notifies property id 11 and asks for a rebind. executeBindings
 * only resets the flags, so hasPendingBindings turns false after each pass. The constructor maps
 * the single root view and then runs invalidateAll.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import app.home.items.HistoryTripTipsItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

/** Binds layout/item_history_trip_tips.xml: the root (slot 0) by its tag, the other views by id. */
public class ItemHistoryTripTipsBindingImpl extends ItemHistoryTripTipsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // With no id-to-slot table, mapBindings fills only slot 0 with the root, and the count passed
    // is 1.
    sViewsWithIds = null;
  }

  @NonNull
  public final FrameLayout mboundView0;

  /** Bit 0: the variable changed; bit 1: everything (first pass, invalidateAll). */
  public long mDirtyFlags = -1L;

  public ItemHistoryTripTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemHistoryTripTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Removes the root's layout tag; setRootTag on the next line then ties this binding to the
    // root view.
    this.mboundView0.setTag(null);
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
    // Accepts only id 11. The cast fails if a value of another type arrives under that id.
    if (11 == variableId) {
      setItem((HistoryTripTipsItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable HistoryTripTipsItem item) {
    // The item is stored before the flag is set, so the rebind that requestRebind schedules sees
    // the new value.
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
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
      // The flags are read and cleared in one locked step. A setItem that arrives after this sets
      // bit 0 again and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

}
