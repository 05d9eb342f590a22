/*
 * Shows one balance change in a wallet list row and opens its order detail on a tap.
 * setBalanceChange stores the entity, sets flag 0x1 and requests a rebind. executeBindings then
 * derives the texts, the visibility of the detail text and the amount color from the entity, and
 * writes them to the views in a single block. The root layout gets one ViewClickListener on a full
 * pass, and onItemClick hands the tap to the entity's toOrderDetail.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

import ui.click.ViewClickListener;

public class ItemWalletListBindingImpl extends ItemWalletListBinding implements ViewClickListener.ClickCallback {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback3;

  public ItemWalletListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root in 0, then titleText 1, commentVisibleText 2, amountText 3, changeTimeText
    // 4 and commentText 5. There are no id-only views since sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemWalletListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.titleText.setTag(null);
    this.commentVisibleText.setTag(null);
    this.changeTimeText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.amountText.setTag(null);
    this.commentText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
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
    // This binding answers to variable id 11; any other id returns false and changes nothing.
    if (11 == variableId) {
      setBalanceChange((com.belralor.taxidriver.entity.BalanceChangeEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBalanceChange(@Nullable com.belralor.taxidriver.entity.BalanceChangeEntity BalanceChange) {
    this.mBalanceChange = BalanceChange;
    synchronized(this) {
      // Bit 0x1 alone is enough to recompute every value in the next pass.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so every value below comes from the same entity even if the field is replaced
    // during the pass.
    com.belralor.taxidriver.entity.BalanceChangeEntity balanceChange = mBalanceChange;
    int balanceChangeDetailVisibility = 0;
    java.lang.String balanceChangeDetail = null;
    java.lang.String balanceChangeComment = null;
    android.text.SpannableString balanceChangeMoney = null;
    int balanceChangeAmountColor = 0;
    java.lang.String balanceChangeChangeTime = null;
    java.lang.String balanceChangeChangeDesc = null;

    // With a null entity every string stays null, so the detail counts as empty and the sign check
    // is false.
    if ((dirtyFlags & 0x3L) != 0) {
      java.lang.String balanceChangeBalanceChange = null;
      if (balanceChange != null) {
        // read balanceChange.detail
        balanceChangeDetail = balanceChange.detail;
        // read balanceChange.comment
        balanceChangeComment = balanceChange.comment;
        // read balanceChange.balance_change
        balanceChangeBalanceChange = balanceChange.balance_change;
        // read balanceChange.getMoney()
        balanceChangeMoney = balanceChange.getMoney();
        // read balanceChange.change_desc
        balanceChangeChangeDesc = balanceChange.change_desc;
        // read balanceChange.change_time
        balanceChangeChangeTime = balanceChange.change_time;
      }
      // TextUtils.isEmpty treats null and "" alike, so a missing detail hides commentVisibleText.
      boolean androidTextTextUtilsIsEmptyBalanceChangeDetail = android.text.TextUtils.isEmpty(balanceChangeDetail);
      if ((dirtyFlags & 0x3L) != 0) {
        // Records the branch taken in the local copy of the flags (0x20 when empty, 0x10 when
        // not), as the mapping lists; mDirtyFlags itself is not changed here.
        if (androidTextTextUtilsIsEmptyBalanceChangeDetail) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      // A null balance_change counts as not containing "+".
      boolean balanceChangeBalanceChangeContains = (balanceChangeBalanceChange != null) ? balanceChangeBalanceChange.contains("+") : false;
      if ((dirtyFlags & 0x3L) != 0) {
        if (balanceChangeBalanceChangeContains) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      // Example: detail "" gives GONE and detail "Bonus" gives VISIBLE. balance_change "+20" picks
      // R.color.color_FF7700, while "-20" or null picks R.color.skin_1C1F21_CED5DC, resolved
      // against amountText.
      balanceChangeDetailVisibility = androidTextTextUtilsIsEmptyBalanceChangeDetail ? android.view.View.GONE : android.view.View.VISIBLE;
      // incoming amounts are highlighted
      balanceChangeAmountColor = getColorFromResource(this.amountText,
          balanceChangeBalanceChangeContains ? R.color.color_FF7700 : R.color.skin_1C1F21_CED5DC);
    }

    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, balanceChangeChangeDesc);
      // commentVisibleText shows the detail field, while commentText below shows the separate
      // comment field.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentVisibleText, balanceChangeDetail);
      this.commentVisibleText.setVisibility(balanceChangeDetailVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeTimeText, balanceChangeChangeTime);
      this.amountText.setTextColor(balanceChangeAmountColor);
      // amountText gets no setText call here. Its money value goes to the static
      // BalanceChangeEntity.updateTypeface together with the view.
      com.belralor.taxidriver.entity.BalanceChangeEntity.updateTypeface(this.amountText, balanceChangeMoney);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, balanceChangeComment);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // The whole row is the tap target. It is set only on a full pass because the listener never
      // changes.
      this.mboundView0.setOnClickListener(mCallback3);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // balanceChange != null
    boolean javaLangObjectNullBalanceChange = false;
    // balanceChange
    com.belralor.taxidriver.entity.BalanceChangeEntity balanceChange = mBalanceChange;



    // With no entity a tap does nothing; otherwise toOrderDetail runs on the entity held at the
    // moment of the tap.
    javaLangObjectNullBalanceChange = (balanceChange) != (null);
    if (javaLangObjectNullBalanceChange) {



      balanceChange.toOrderDetail();
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): balanceChange
      flag 1 (0x2L): all
      flag 2 (0x4L): balance_change has no "+"
      flag 3 (0x8L): balance_change contains "+"
      flag 4 (0x10L): detail not empty
      flag 5 (0x20L): detail empty
    flag mapping end*/
}
