/*
 * Concrete income fragment binding: the two-argument constructor maps the view tree into a
 * four-slot array, and the three-argument one hands slots 1 to 3 to the base class while keeping
 * slot 0 as the root. setVariable routes id 20 to setBalanceChangeResp, which only stores the
 * value. invalidateAll and executeBindings set and clear mDirtyFlags, yet no view property is ever
 * written.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.BalanceChangeResp;
import com.belralor.taxidriver.widget.LoadFailedView;

public class FragmentIncomeBindingImpl extends FragmentIncomeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 here match the casts passed to the base constructor; slot 0 is the root.
    sViewsWithIds.put(R.id.no_deal_ll, 1);
    sViewsWithIds.put(R.id.income_rv, 2);
    sViewsWithIds.put(R.id.income_load_fail, 3);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  // dirty flag
  public  long mDirtyFlags = -1L;
  public FragmentIncomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FragmentIncomeBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (LoadFailedView) bindings[3]
      , (RecyclerView) bindings[2]
      , (LinearLayout) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the mapping step matched the root on, leaving it free for other use.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so DataBindingUtil can later find it from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the field initializer's -1 with 0x2, the only bit this binding defines.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet;
    // Any id other than 20 returns false with no state changed.
    if (20 == variableId) {
      setBalanceChangeResp((BalanceChangeResp) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBalanceChangeResp(@Nullable BalanceChangeResp balanceChangeResp) {
    // Sets no dirty bit and requests no rebind, so a later executeBindings still has nothing to
    // apply.
    this.mBalanceChangeResp = balanceChangeResp;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears under the lock that guards every write to mDirtyFlags.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
