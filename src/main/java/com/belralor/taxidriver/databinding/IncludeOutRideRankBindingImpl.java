/*
 * Concrete binding for the rank layout: eight view ids map to slots 1 to 8 of a nine-element
 * array, slot 0 holds the ConstraintLayout root, and the constructor casts each slot to the type
 * the parent expects. Binding state is one dirty word set by invalidateAll and cleared by
 * executeBindings; setVariable and onFieldChange do not touch it.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

public class IncludeOutRideRankBindingImpl extends IncludeOutRideRankBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // For example v_click_region maps to 8 and v_paid_bg_rank to 3, which the constructor passes
    // as clickRegion and bgRank; the three erb ids at 5 to 7 must stay castable to
    // ElasticRadioButton.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_paid_rank_title, 1);
    sViewsWithIds.put(R.id.tv_paid_rank_label, 2);
    sViewsWithIds.put(R.id.v_paid_bg_rank, 3);
    sViewsWithIds.put(R.id.rg_paid_rank, 4);
    sViewsWithIds.put(R.id.erb_paid_bad, 5);
    sViewsWithIds.put(R.id.erb_paid_ordinary, 6);
    sViewsWithIds.put(R.id.erb_paid_perfect, 7);
    sViewsWithIds.put(R.id.v_click_region, 8);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public IncludeOutRideRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus eight id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public IncludeOutRideRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.belralor.taxidriver.order.widget.ElasticRadioButton) bindings[5]
      , (com.belralor.taxidriver.order.widget.ElasticRadioButton) bindings[6]
      , (com.belralor.taxidriver.order.widget.ElasticRadioButton) bindings[7]
      , (android.widget.RadioGroup) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.view.View) bindings[8]
      , (android.view.View) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // mDirtyFlags starts as all ones from its initializer; this call narrows it to 1 and schedules
    // the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero dirty word counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and value and returns true without keeping either.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
