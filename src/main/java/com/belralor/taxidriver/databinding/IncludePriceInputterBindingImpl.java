/*
 * Concrete binding for the price inputter layout: ten view ids map to slots 1 to 10 of an
 * eleven-element array, slot 0 holds the ConstraintLayout root, and the constructor casts each
 * slot to the type the parent expects. One dirty word records pending work; invalidateAll sets it
 * and executeBindings clears it without updating any view.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

public class IncludePriceInputterBindingImpl extends IncludePriceInputterBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // For example et_arrived_meter_price maps to 5, which the constructor casts to EditText for
    // meterPriceInput, and tv_arrived_extra_price maps to 1 for extraPrice.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_arrived_extra_price, 1);
    sViewsWithIds.put(R.id.view_split_line_horizontal_for_extra_price, 2);
    sViewsWithIds.put(R.id.tv_arrived_meter_price_title, 3);
    sViewsWithIds.put(R.id.tv_arrived_meter_price_rmb, 4);
    sViewsWithIds.put(R.id.et_arrived_meter_price, 5);
    sViewsWithIds.put(R.id.view_arrived_meter_split_line_horizontal, 6);
    sViewsWithIds.put(R.id.tv_arrived_other_price_title, 7);
    sViewsWithIds.put(R.id.tv_arrived_other_price_rmb, 8);
    sViewsWithIds.put(R.id.et_arrived_other_price, 9);
    sViewsWithIds.put(R.id.view_arrived_other_split_line_horizontal, 10);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public IncludePriceInputterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root plus ten id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public IncludePriceInputterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[5]
      , (android.widget.EditText) bindings[9]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (android.view.View) bindings[6]
      , (android.view.View) bindings[10]
      , (android.view.View) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root held in slot 0 before setRootTag tags root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock keeps this 64-bit write atomic and visible to hasPendingBindings, which reads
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
    // Returns true for any id without keeping the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only resets the dirty word, so hasPendingBindings reports false until the next
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
