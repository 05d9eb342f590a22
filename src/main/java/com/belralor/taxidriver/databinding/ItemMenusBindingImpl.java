/*
 * Concrete binding for item_menus that only wires up views. mapBindings finds the RecyclerView
 * through its R.id.rv_menus id and puts the root layout in slot 0. It keeps the same dirtyFlags
 * bookkeeping as the other item bindings. However, executeBindings applies nothing to the views,
 * and setViewHolder only stores the holder.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.MenusViewHolder;

public class ItemMenusBindingImpl extends ItemMenusBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Registers rv_menus for slot 1 so that mapBindings finds it by id; slot 0 holds the root.
    sViewsWithIds.put(R.id.rv_menus, 1);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1L;

  public ItemMenusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root layout and 1 is the RecyclerView, which is passed to the base class
    // as menuList.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ItemMenusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flags to 2 and requests a rebind. The pass that follows only clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Stays true from construction until the first executeBindings clears the flags.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      setViewHolder((MenusViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewHolder(@Nullable MenusViewHolder ViewHolder) {
    // No dirty bit is set and no rebind is requested here. The value is only kept for
    // getViewHolder.
    this.mViewHolder = ViewHolder;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never cause a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // nothing is bound, only the pending flags are cleared
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
