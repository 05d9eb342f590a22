/*
 * Concrete binding for the has-send-price status layout: it maps view ids to slots of a
 * six-element array, passes those slots to the parent constructor and keeps the ConstraintLayout
 * root. Its binding state is one dirty word that invalidateAll sets and executeBindings clears;
 * setVariable stores nothing and onFieldChange never requests a rebind, so a binding pass only
 * resets that word.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

public class IncludeOutRideHasSendPriceStatusBindingImpl extends IncludeOutRideHasSendPriceStatusBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots start at 1 because slot 0 is the root; for example tv_has_send_price_description maps
    // to 4, and the constructor casts bindings[4] into description.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_split_line_horizontal_has_send_price, 1);
    sViewsWithIds.put(R.id.tv_has_send_price_rmb, 2);
    sViewsWithIds.put(R.id.tv_has_send_price_price, 3);
    sViewsWithIds.put(R.id.tv_has_send_price_description, 4);
    sViewsWithIds.put(R.id.tv_has_send_price_modify_price, 5);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public IncludeOutRideHasSendPriceStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 6 covers the root plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public IncludeOutRideHasSendPriceStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.view.View) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer has already set mDirtyFlags to all ones; invalidateAll narrows it to 1
    // and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock makes this 64-bit write atomic and visible to hasPendingBindings, which reads
        // under the same lock.
        mDirtyFlags = 0x1L;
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
    // Accepts any id and value and returns true without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the dirty word, so after a pass hasPendingBindings returns false until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
