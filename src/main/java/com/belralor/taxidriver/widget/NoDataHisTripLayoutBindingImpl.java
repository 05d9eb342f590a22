/*
 * Concrete binding for layout_his_trip_no_data that maps the inflated hierarchy into the root
 * LinearLayout plus the three views the parent class declares. Nothing is bound to variables, so
 * the only binding state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.belralor.taxidriver.widget;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public class NoDataHisTripLayoutBindingImpl extends NoDataHisTripLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array; slot 0 holds the root, which is why the map
   * starts at 1 and mapBindings is asked for 4 slots.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.tv_default_icon, 2);
    sViewsWithIds.put(R.id.tv_tip, 3);
  }

  /**
   * Starts at -1, a non-zero value, so hasPendingBindings reports true until executeBindings first
   * runs.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public NoDataHisTripLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public NoDataHisTripLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared once it has been captured, and setRootTag then links this binding
    // to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns true for every id and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With nothing to bind, executing only clears the flag, after which hasPendingBindings returns
   * false until the next invalidateAll.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
