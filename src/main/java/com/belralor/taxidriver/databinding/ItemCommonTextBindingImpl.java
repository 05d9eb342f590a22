/*
 * Concrete binding that shows a CommonTextItem's text field in a layout whose root is itself a
 * TextView. setItem, or setVariable with id 11, sets dirty bit 0x1, and invalidateAll sets 0x2;
 * each then requests a rebind. executeBindings takes and clears the bits under the lock, reads the
 * item's public text field, and writes it when either bit was set.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.items.CommonTextItem;

public class ItemCommonTextBindingImpl extends ItemCommonTextBinding {

  @Nullable
  public static final  ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final  SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final TextView textContent;

  public ItemCommonTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns a single slot, because the root view is the TextView itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemCommonTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Slot 0 is the root, so textContent and the root refer to the same view.
    this.textContent = (TextView) bindings[0];
    this.textContent.setTag(null);
    setRootTag(root);
    // The first pass runs even without an item, leaving the text null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone makes the next executeBindings refresh the text.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 11: binding variable id of the item
    if (11 == variableId) {
      setItem((CommonTextItem) variable);
    }
    else {
      // Other ids return false, telling a caller that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CommonTextItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property listeners for id 11 are told before the rebind is requested.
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
      // Zeroing the flags inside the lock keeps a bit set by a later setItem for the next pass.
      mDirtyFlags = 0;
    }
    CommonTextItem Item = mItem;
    java.lang.String itemText = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item, itemText stays null.
        if (Item != null) {
          // read item.text
          itemText = Item.text;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Runs when either the item bit or the refresh bit was set.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, itemText);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
