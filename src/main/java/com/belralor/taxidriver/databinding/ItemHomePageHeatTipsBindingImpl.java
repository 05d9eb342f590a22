/*
 * Keeps the heat tips row in step with its HomePageHeatTipsViewHolder using two dirty bits: 0x1
 * marks a new holder and 0x2 marks that the root click listener must be attached. setViewHolder
 * and invalidateAll set bits and request a rebind. executeBindings then snapshots and clears the
 * bits, reads tipText and getCountdownText, and pushes them into the title and content views. Root
 * clicks reach onItemClick, which forwards to onTipClick when a holder is present.
 */
package com.belralor.taxidriver.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.click.ViewClickListener;

public class ItemHomePageHeatTipsBindingImpl extends ItemHomePageHeatTipsBinding implements ViewClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public ItemHomePageHeatTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for three slots: 0 is the ConstraintLayout root, and 1 and 2 are the title
    // and content text views, cast in that order below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemHomePageHeatTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.contentText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ViewClickListener(this, 1);
    // Overwrites the all-ones initial value of mDirtyFlags with 0x2. The first pass therefore
    // attaches the listener and, because 0x2 also lies inside the 0x3 mask, fills both texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
      // Only variable id 10 is accepted; any other id returns false. An object of the wrong type
      // fails the cast with ClassCastException.
      if (10 == variableId) {
        setViewHolder((com.belralor.taxidriver.home.viewholder.HomePageHeatTipsViewHolder) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewHolder(@Nullable com.belralor.taxidriver.home.viewholder.HomePageHeatTipsViewHolder ViewHolder) {
    this.mViewHolder = ViewHolder;
    synchronized(this) {
      // OR keeps a pending 0x2 bit, so setting a holder before the first pass does not skip
      // attaching the listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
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
    SpannableStringBuilder tipTextGet = null;
    java.lang.String contentTextGetCountdownText = null;
    com.belralor.taxidriver.home.viewholder.HomePageHeatTipsViewHolder viewHolder = mViewHolder;

    // Example: after setViewHolder alone the flags are 0x1, so the texts refresh but the listener
    // step is skipped; after invalidateAll the flags are 0x2 and all steps run.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null holder both values stay null, so the text views are cleared.
                if (viewHolder != null) {
                    // read viewHolder.tipText
                    tipTextGet = viewHolder.tipText;
                    // read viewHolder.getCountdownText()
                    contentTextGetCountdownText = viewHolder.getCountdownText();
                }
    }
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, tipTextGet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentTextGetCountdownText);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewHolder != null
    boolean viewHolderJavaLangObjectNull = false;
    // viewHolder
    com.belralor.taxidriver.home.viewholder.HomePageHeatTipsViewHolder viewHolder = mViewHolder;



    // The holder is read once into a local before the check, so the null test and the call see the
    // same object; clicks with no holder are dropped.
    viewHolderJavaLangObjectNull = (viewHolder) != (null);
    if (viewHolderJavaLangObjectNull) {


      viewHolder.onTipClick();
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewHolder
      flag 1 (0x2L): initial binding of the click listeners
    flag mapping end*/
}
