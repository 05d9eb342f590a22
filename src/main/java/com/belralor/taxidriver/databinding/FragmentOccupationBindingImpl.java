/*
 * Builds the occupation form binding from a root view. mapBindings fills a nine-slot array, with
 * the LinearLayout root in slot 0 and the views listed in sViewsWithIds in slots 1 to 8. The
 * constructor hands those views to the superclass. The layout has no variables and no observed
 * fields, so executeBindings only clears the dirty flags that invalidateAll set.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

/** Binds layout/fragment_occupation.xml: the root (slot 0) by its tag, the other views by id. */
public class FragmentOccupationBindingImpl extends FragmentOccupationBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each entry maps a view id to its slot in the bindings array. The highest slot is 8, which is
    // why mapBindings is asked for 9 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvCarCompany, 1);
    sViewsWithIds.put(R.id.tvCarDistrict, 2);
    sViewsWithIds.put(R.id.etDriverPermitNo, 3);
    sViewsWithIds.put(R.id.tvSupervisionCardDate, 4);
    sViewsWithIds.put(R.id.ivUploadSupervisionCard, 5);
    sViewsWithIds.put(R.id.supervisionCardUploadedMark, 6);
    sViewsWithIds.put(R.id.ivUploadQualificationCertificate, 7);
    sViewsWithIds.put(R.id.qualificationCertificateUploadedMark, 8);
  }

  @NonNull
  public final LinearLayout mboundView0;

  /** Bit 0: the variable changed; bit 1: everything (first pass, invalidateAll). */
  public long mDirtyFlags = -1L;

  public FragmentOccupationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array from mapBindings is built before this object exists, which is why it goes through
    // a second private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentOccupationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in the superclass's parameter order, not in slot order: the edit field sits
    // in slot 3 but is the first argument.
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (ImageView) bindings[7]
        , (ImageView) bindings[5]
        , (ImageView) bindings[8]
        , (ImageView) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the tag mapBindings used to find the root; setRootTag then records this binding on the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks all bindings dirty and schedules a pass, so the first executeBindings runs without any
    // caller asking for it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variables, so every variable id is reported as not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags under the lock makes hasPendingBindings return false once the pass
      // starts; no view is written.
      mDirtyFlags = 0;
    }
  }

}
