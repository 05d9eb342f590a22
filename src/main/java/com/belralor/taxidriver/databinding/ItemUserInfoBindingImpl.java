/*
 * Binds a user-info item layout to a UserInfoViewHolder. The constructor resolves thirteen views
 * and attaches two click callbacks, and setViewHolder then marks the binding dirty and requests a
 * rebind. executeBindings pushes the holder's name, register-duration and ride-count texts into
 * their TextViews. Clicks come back through onItemClick, keyed by source id. mDirtyFlags is shared
 * state, read and written under the instance lock.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

import ui.click.ViewClickListener;

public class ItemUserInfoBindingImpl extends ItemUserInfoBinding implements ViewClickListener.ClickCallback {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Each id maps to a slot in the thirteen-element bindings array. Slot 0 is the root, slots 1
    // to 5 hold the views whose tags are cleared below, and slots 6 to 12 come from this table.
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.iv_medal_icon, 7);
    sViewsWithIds.put(R.id.barrier, 8);
    sViewsWithIds.put(R.id.tvTemperature, 9);
    sViewsWithIds.put(R.id.tvWeatherInfo, 10);
    sViewsWithIds.put(R.id.tv_join_time_title, 11);
    sViewsWithIds.put(R.id.tv_order_num_title, 12);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  public ItemUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ItemUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The second argument, 0, means no observable fields are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags of the root and the text views set from code keeps later tag lookups from
    // finding leftover values.
    this.mboundView0.setTag(null);
    this.nameText.setTag(null);
    this.detailText.setTag(null);
    this.leftText.setTag(null);
    this.rightText.setTag(null);
    this.summaryText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ViewClickListener(this, 1);
    // Source ids 1 and 2 are passed back as onItemClick's sourceId, so they must match the switch
    // cases there.
    mCallback2 = new ViewClickListener(this, 2);
    // Field initializers run before this body, so this overwrites the all-ones default with 2 and
    // schedules the first full bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means "all". In executeBindings it refreshes the texts, because 2 & 3 is nonzero,
      // and also attaches the click listeners.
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
    // Only variable id 10 is recognised; any other id leaves the binding unchanged and returns
    // false.
    if (10 == variableId) {
      setViewHolder((com.belralor.taxidriver.home.viewholder.UserInfoViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewHolder(@Nullable com.belralor.taxidriver.home.viewholder.UserInfoViewHolder ViewHolder) {
    this.mViewHolder = ViewHolder;
    synchronized(this) {
      // Only bit 0x1 is set, so the next executeBindings refreshes the three texts but does not
      // reattach the listeners.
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
      // The flags are copied and cleared under the lock, so a change made during this bind sets
      // fresh bits and triggers a later bind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewHolderName = null;
    com.belralor.taxidriver.home.viewholder.UserInfoViewHolder viewHolder = mViewHolder;
    android.text.SpannableStringBuilder viewHolderDetail = null;
    android.text.SpannableStringBuilder viewHolderSummary = null;

    // With a null holder the three values stay null, and the texts below are still set to null,
    // which clears them.
    if ((dirtyFlags & 0x3L) != 0 && viewHolder != null) {
      viewHolderSummary = viewHolder.buildTaxiRideCountText();
      viewHolderDetail = viewHolder.buildRegisterDurationText();
      viewHolderName = viewHolder.getCompanyName();
    }

    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewHolderName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewHolderDetail);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewHolderSummary);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Listeners are set only on a full bind (bit 0x2). leftText gets source id 2 and rightText
      // gets source id 1.
      this.leftText.setOnClickListener(mCallback2);
      this.rightText.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // Both ids read mViewHolder into a local once and call onProfileClick only if it is non-null.
    // A click before any holder is set therefore does nothing.
    switch (sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewHolder
        com.belralor.taxidriver.home.viewholder.UserInfoViewHolder viewHolder = mViewHolder;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {
          viewHolder.onProfileClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewHolder
        com.belralor.taxidriver.home.viewholder.UserInfoViewHolder viewHolder = mViewHolder;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {
          viewHolder.onProfileClick();
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewHolder
      flag 1 (0x2L): all
    flag mapping end*/
}
