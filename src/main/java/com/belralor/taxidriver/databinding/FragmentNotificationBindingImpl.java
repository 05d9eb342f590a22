/*
 * Binds the notification fragment layout with no variables. The two-argument constructor maps the
 * view tree into a three-slot array. The TextView in slot 1 and the RecyclerView in slot 2 go to
 * the superclass, and slot 0 is kept as the root LinearLayout. invalidateAll sets the dirty flag
 * and requests a rebind, and executeBindings only clears it, so views are never written from here.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 match the casts in the three-argument constructor; slot 0 is the root.
    sViewsWithIds.put(R.id.no_notice_tv, 1);
    sViewsWithIds.put(R.id.notification_rv, 2);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  public FragmentNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 covers the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public FragmentNotificationBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (RecyclerView) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the root was located by during mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables, 0x1 is the only flag bit; it replaces the field's all-ones start
        // value once the constructor reaches invalidateAll.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are swapped out under the lock, so an invalidateAll from another thread either
      // lands before the read or stays pending.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
