/*
 * Drives the income info row from a HomePageIncomeInfoViewHolder. Four SpannableStringBuilder
 * texts fill the four value views, and four click listeners on the section layouts call back into
 * the holder. Two dirty bits hold the state: 0x1 for a new holder and 0x2 for attaching listeners.
 * setViewHolder and invalidateAll set them and request a rebind, and executeBindings consumes
 * them. Each listener is built with its own source id, 1 to 4, and onItemClick switches on that id
 * to pick the holder method.
 */
package com.belralor.taxidriver.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.HomePageIncomeInfoViewHolder;

import ui.click.ViewClickListener;

public class ItemHomePageIncomeInfoBindingImpl extends ItemHomePageIncomeInfoBinding implements ViewClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Registers the title views that have ids but no binding expression, giving them fixed slots 9
    // to 12 in the array mapBindings returns.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_income_title, 9);
    sViewsWithIds.put(R.id.tv_order_receiving_title, 10);
    sViewsWithIds.put(R.id.tv_duration_title, 11);
    sViewsWithIds.put(R.id.tv_score_title, 12);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback3;
  @Nullable
  public final android.view.View.OnClickListener mCallback4;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  public ItemHomePageIncomeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: 0 is the root, 1 to 8 are the sections and value views, and 9 to 12 are the
    // title views registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ItemHomePageIncomeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        );
    this.incomeLayout.setTag(null);
    this.orderLayout.setTag(null);
    this.durationLayout.setTag(null);
    this.scoreLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.incomeValue.setTag(null);
    this.orderValue.setTag(null);
    this.durationValue.setTag(null);
    this.scoreValue.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ViewClickListener(this, 3);
    mCallback4 = new ViewClickListener(this, 4);
    mCallback1 = new ViewClickListener(this, 1);
    mCallback2 = new ViewClickListener(this, 2);
    // Called after all four listener fields are assigned, so the 0x2 pass it queues has non-null
    // listeners to attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces the all-ones initial value. The text step still runs because its
        // mask, 0x3, includes 0x2.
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
      // Accepts only variable id 10. Other ids return false so the caller can tell the variable
      // does not belong to this layout.
      if (10 == variableId) {
        setViewHolder((HomePageIncomeInfoViewHolder) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewHolder(@Nullable HomePageIncomeInfoViewHolder ViewHolder) {
    this.mViewHolder = ViewHolder;
    synchronized(this) {
      // OR keeps any pending 0x2 bit, so a holder set before the first pass does not suppress
      // attaching the listeners.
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
    // Reading and clearing under the lock means a bit set by setViewHolder during this pass is
    // kept for the next pass rather than lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SpannableStringBuilder incomeTextGetIncomeText = null;
    SpannableStringBuilder viewHolderOnlineHoursTextGe = null;
    SpannableStringBuilder viewHolderOrderCountTextGet = null;
    SpannableStringBuilder viewHolderServiceScoreTextG = null;
    HomePageIncomeInfoViewHolder viewHolder = mViewHolder;

    // Example: after setViewHolder alone the flags are 0x1, so 0x1 & 0x3 is nonzero and the texts
    // refresh, while 0x1 & 0x2 is zero and the listeners stay as they were.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null holder all four texts stay null, which clears the value views.
                if (viewHolder != null) {
                    // read viewHolder.getIncomeText()
                    incomeTextGetIncomeText = viewHolder.getIncomeText();
                    // read viewHolder.getOnlineHoursText()
                    viewHolderOnlineHoursTextGe = viewHolder.getOnlineHoursText();
                    // read viewHolder.getOrderCountText()
                    viewHolderOrderCountTextGet = viewHolder.getOrderCountText();
                    // read viewHolder.getServiceScoreText()
                    viewHolderServiceScoreTextG = viewHolder.getServiceScoreText();
                }
    }
    // Listeners are attached only on 0x2 passes. They read mViewHolder when a click happens, so
    // replacing the holder needs no reattachment.
    if ((dirtyFlags & 0x2L) != 0) {

      this.incomeLayout.setOnClickListener(mCallback3);
      this.orderLayout.setOnClickListener(mCallback1);
      this.durationLayout.setOnClickListener(mCallback2);
      this.scoreLayout.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeValue, viewHolderOnlineHoursTextGe);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderValue, incomeTextGetIncomeText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationValue, viewHolderOrderCountTextGet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreValue, viewHolderServiceScoreTextG);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewHolder != null
    boolean viewHolderJavaLangObjectNull = false;
    // viewHolder
    HomePageIncomeInfoViewHolder viewHolder = mViewHolder;



    // Each case checks the holder that was read once above, so a click with no holder is ignored,
    // and a source id outside 1 to 4 does nothing.
    switch(sourceId) {
      case 3: {
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {


          viewHolder.onReset();
        }
        break;
      }
      case 1: {
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {


          viewHolder.onOnlineClick();
        }
        break;
      }
      case 2: {
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {


          viewHolder.onOrderClick();
        }
        break;
      }
      case 4: {
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {


          viewHolder.onServiceScoreClick();
        }
        break;
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewHolder
      flag 1 (0x2L): initial binding of the click listeners
    flag mapping end*/
}
