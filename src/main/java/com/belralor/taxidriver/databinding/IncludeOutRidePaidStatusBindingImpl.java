/*
 * Concrete binding for the paid status layout: it maps eleven view ids to slots 1 to 11 of a
 * twelve-element array, casts those slots to the parent constructor's view types and keeps the
 * ConstraintLayout root from slot 0. A single dirty word tracks pending work: invalidateAll sets
 * it and executeBindings clears it, while setVariable and onFieldChange leave it untouched.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

public class IncludeOutRidePaidStatusBindingImpl extends IncludeOutRidePaidStatusBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // For example rv_paid_online_price maps to 6 and the constructor casts bindings[6] to
    // RecyclerView for onlinePriceList; a wrong slot here would throw ClassCastException or swap
    // views.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_split_line_horizontal_paid, 1);
    sViewsWithIds.put(R.id.tv_paid_start, 2);
    sViewsWithIds.put(R.id.tv_paid_end, 3);
    sViewsWithIds.put(R.id.tv_paid_ride_id, 4);
    sViewsWithIds.put(R.id.tv_paid_online_price_title, 5);
    sViewsWithIds.put(R.id.rv_paid_online_price, 6);
    sViewsWithIds.put(R.id.tv_paid_service_price_title, 7);
    sViewsWithIds.put(R.id.iv_paid_service_price_tips, 8);
    sViewsWithIds.put(R.id.rv_paid_service_price, 9);
    sViewsWithIds.put(R.id.tv_paid_total_price_title, 10);
    sViewsWithIds.put(R.id.tv_paid_total_price, 11);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public IncludeOutRidePaidStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root plus eleven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public IncludeOutRidePaidStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[10]
      , (android.view.View) bindings[1]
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
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for a later pass instead of running it now.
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
    // Returns true for any id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
