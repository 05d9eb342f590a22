/*
 * Concrete binding for layout_no_data, whose content arrives as an array of top-level views
 * instead of a single root. It maps three slots straight to the icon, title and message views and
 * tracks one dirty flag between invalidateAll and executeBindings, since nothing is bound.
 */
package com.belralor.taxidriver.widget;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NoDataLayoutBindingImpl extends NoDataLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, mapBindings fills slots 0 to 2 from the views' binding tags, matching the
   * casts in the constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1 so pending bindings are reported until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public NoDataLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }
  public NoDataLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (android.widget.ImageView) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Tags are cleared once the views are captured, and setRootTag records the binding against
    // every view in the roots array.
    this.ivIcon.setTag(null);
    this.tvTitle.setTag(null);
    this.tvMessage.setTag(null);
    setRootTag(roots);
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Executing only resets the flag to 0, so hasPendingBindings turns false until invalidateAll
   * runs again.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
