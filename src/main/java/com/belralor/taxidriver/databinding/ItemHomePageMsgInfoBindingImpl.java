/*
 * Binds the message row to a HomePageMsgInfoViewHolder. Three strings fill the title, time and
 * message views, and an int from the holder sets the visibility of the view in slot 5. Two dirty
 * bits drive executeBindings: 0x1 for a new holder and 0x2 for attaching listeners to the root and
 * the action view. The listeners carry source ids 1 and 2, and onItemClick maps them to the
 * holder's onDetailClick and onItemClick.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.HomePageMsgInfoViewHolder;

import ui.click.ViewClickListener;

public class ItemHomePageMsgInfoBindingImpl extends ItemHomePageMsgInfoBinding implements ViewClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // cl_content has an id but no expression, so it is given slot 6 of the seven-slot array.
    sViewsWithIds.put(R.id.cl_content, 6);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final android.view.View mboundView5;

  public ItemHomePageMsgInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 is the root, 1 to 4 are the text views, 5 is the view whose visibility is
    // bound, and 6 is the content layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ItemHomePageMsgInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.view.View) bindings[5];
    this.mboundView5.setTag(null);
    this.actionView.setTag(null);
    this.titleText.setTag(null);
    this.timeText.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new ViewClickListener(this, 2);
    mCallback5 = new ViewClickListener(this, 1);
    // Queued after both listener fields are assigned, so the first pass can attach them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with 0x2. The text and visibility step still runs
        // because 0x2 falls inside the 0x3 mask.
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
      // Only variable id 10 maps to the holder; other ids return false, and an object of the wrong
      // type fails the cast.
      if (10 == variableId) {
        setViewHolder((HomePageMsgInfoViewHolder) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewHolder(@Nullable HomePageMsgInfoViewHolder ViewHolder) {
    this.mViewHolder = ViewHolder;
    synchronized(this) {
      // OR keeps a pending 0x2 bit, so an early holder does not cancel attaching the listeners.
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
    java.lang.String viewHolderTimeTextGet = null;
    java.lang.String viewHolderTitleTextGet = null;
    java.lang.String viewHolderClassNameTextG = null;
    // Stays 0 when there is no holder. 0 equals View.VISIBLE, so slot 5 is shown in that case.
    int viewHolderVisibilityGet = 0;
    HomePageMsgInfoViewHolder viewHolder = mViewHolder;

    // Example: flags of 0x1 refresh the texts and visibility but skip the listeners; flags of 0x2
    // run every step.
    if ((dirtyFlags & 0x3L) != 0) {



                if (viewHolder != null) {
                    // read viewHolder.getTimeText()
                    viewHolderTimeTextGet = viewHolder.getTimeText();
                    // read viewHolder.getClassNameText()
                    viewHolderClassNameTextG = viewHolder.getClassNameText();
                    // read viewHolder.getTitleText()
                    viewHolderTitleTextGet = viewHolder.getTitleText();
                    // read viewHolder.getVisibility()
                    viewHolderVisibilityGet = viewHolder.getVisibility();
                }
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // Attached only on 0x2 passes, because the listeners look up mViewHolder at click time.
      this.mboundView0.setOnClickListener(mCallback5);
      this.actionView.setOnClickListener(mCallback6);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView5.setVisibility(viewHolderVisibilityGet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewHolderTitleTextGet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewHolderTimeTextGet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewHolderClassNameTextG);
    }
  }
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback6;
  @Nullable
  public final android.view.View.OnClickListener mCallback5;
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewHolder
    HomePageMsgInfoViewHolder viewHolder = mViewHolder;
    // viewHolder != null
    boolean viewHolderJavaLangObjectNull = false;



    // Uses the holder read once above. A click with no holder, or with an id other than 1 or 2,
    // does nothing.
    switch(sourceId) {
      case 2: {
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {


          viewHolder.onItemClick();
        }
        break;
      }
      case 1: {
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {


          viewHolder.onDetailClick();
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
