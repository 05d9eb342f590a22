/*
 * Fills the date row from a HistoryTripDateItem. setItem stores the item, sets dirty bit 0 and
 * requests a rebind; executeBindings later copies item.date into tvDate. The constructor maps the
 * two views, tags the root and calls invalidateAll, so the first pass writes the text even before
 * any item is set. The dirty flags are read and reset under the object's lock, and views are only
 * touched inside executeBindings.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.home.items.HistoryTripDateItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belralor.taxidriver.R;

/** Binds layout/item_history_trip_date.xml: the root (slot 0) by its tag, the other views by id; shows the variable. */
public class ItemHistoryTripDateBindingImpl extends ItemHistoryTripDateBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // tvDate gets slot 1 and the root takes slot 0, which is why mapBindings is given a count of
    // 2.
    sViewsWithIds.put(R.id.tvDate, 1);
  }

  @NonNull
  public final LinearLayout mboundView0;

  /** Bit 0: the variable changed; bit 1: everything (first pass, invalidateAll). */
  public long mDirtyFlags = -1L;

  public ItemHistoryTripDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemHistoryTripDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout's tag from the root, and setRootTag then stores this binding on it so a
    // later bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing, because bit 1 alone makes the next pass rewrite every
      // expression, so a pending bit 0 adds nothing.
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
    // Only variable id 11 is handled. Any other id returns false, which tells the caller that the
    // variable is not part of this layout.
    if (11 == variableId) {
      setItem((HistoryTripDateItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable HistoryTripDateItem item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id 11 that setVariable accepts, so observers of this binding learn that the
    // item property changed.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HistoryTripDateItem item = mItem;
    CharSequence text0 = null;
    // Mask 0x3 covers both bits. After setItem the flags are 0x1, after invalidateAll they are
    // 0x2, and either way the text is rewritten. With a null item, text0 stays null and the
    // TextView is given null.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      text0 = item.date;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvDate, text0);
    }
  }

}
