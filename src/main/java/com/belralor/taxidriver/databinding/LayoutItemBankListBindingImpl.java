/*
 * Concrete binding for the bank row. It captures the three views when built and tracks pending
 * work in a dirty-flag bitmask. On executeBindings it copies the entity's logo URL, bank name and
 * click action into the views. Bit 0x1 means the entity was replaced and bit 0x2 means a full
 * invalidation; the 0x3 mask makes either bit refresh every view. Clicks go through one reused
 * BankClickHandler, which each pass points at the current entity.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutItemBankListBindingImpl extends LayoutItemBankListBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // variables
  public BankClickHandler mBankEntityClickAndroidViewViewOnClickListener;

  public LayoutItemBankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the number of view slots mapBindings fills: slot 0 is the row layout, 1 the logo and 2
    // the name, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public LayoutItemBankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.belralor.taxidriver.widget.CircleImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // The views' binding tags are cleared once the views are captured; setRootTag then records
    // this binding on the root view.
    this.logoImage.setTag(null);
    this.itemLayout.setTag(null);
    this.bankName.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the views get filled on the first pass even if no entity is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which drops a pending 0x1. Nothing is lost, because
        // executeBindings tests both bits together.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 11 is the same id setBankEntity passes to notifyPropertyChanged. Any other id returns false,
    // and a value of the wrong type throws ClassCastException at the cast.
    if (11 == variableId) {
      setBankEntity((com.belralor.taxidriver.entity.BankEntity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBankEntity(@Nullable com.belralor.taxidriver.entity.BankEntity bankEntity) {
    this.mBankEntity = bankEntity;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear under the lock. A setter that runs during this pass then sets fresh
        // bits and schedules another pass instead of having them wiped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.String bankEntityLogoImageUrl = null;
        com.belralor.taxidriver.entity.BankEntity bankEntity = mBankEntity;
        com.belralor.taxidriver.databinding.LayoutItemBankListBindingImpl.BankClickHandler bankEntityClickAndroidViewViewOnClickListener = null;
        java.lang.String bankEntityBankName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entity all three locals stay null. loadHead then gets a null URL,
                // the row's click listener is removed and the name text is set to null.
                if (bankEntity != null) {
                    // read bankEntity.logo_image_url
                    bankEntityLogoImageUrl = bankEntity.logo_image_url;

                    com.belralor.taxidriver.databinding.LayoutItemBankListBindingImpl.BankClickHandler bankEntityClickAndroidViewViewOnClickListenerOld = null;
                    if (mBankEntityClickAndroidViewViewOnClickListener == null) {
                        mBankEntityClickAndroidViewViewOnClickListener = new BankClickHandler();
                    }
                    bankEntityClickAndroidViewViewOnClickListenerOld = mBankEntityClickAndroidViewViewOnClickListener;
                    // entity is non-null here, so withEntity returns the cached handler itself.
                    bankEntityClickAndroidViewViewOnClickListener = bankEntityClickAndroidViewViewOnClickListenerOld.withEntity(bankEntity);
                    // read bankEntity.bank_name
                    bankEntityBankName = bankEntity.bank_name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.belralor.taxidriver.entity.BankEntity.loadHead(this.logoImage, bankEntityLogoImageUrl);
            this.itemLayout.setOnClickListener(bankEntityClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankName, bankEntityBankName);
        }
  }
  // Listener Stub Implementations
  public static class BankClickHandler implements android.view.View.OnClickListener{
      public com.belralor.taxidriver.entity.BankEntity entity;

      // returns no listener when there is no entity to click
      public BankClickHandler withEntity(com.belralor.taxidriver.entity.BankEntity entity){
          this.entity = entity;
          return entity == null ? null : this;
      }


      @Override
      public void onClick(android.view.View arg0) {
        // entity is non-null here, because executeBindings calls withEntity only with a non-null
        // entity.
        entity.click(arg0);
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
