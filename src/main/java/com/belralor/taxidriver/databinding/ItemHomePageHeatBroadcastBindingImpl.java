/*
 * Drives one heat broadcast row from a HomePageHeatBroadcastViewHolder. setViewHolder stores the
 * holder, sets dirty bit 0 and requests a rebind. executeBindings then pulls the button text and
 * two visibilities from the holder and pushes them to the views; on a full pass (bit 1) it also
 * attaches the two click listeners. Clicks come back through the ClickCallback method onItemClick,
 * which looks up the holder current at that moment. The dirty flags are shared state, read and
 * reset under the object's lock.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.HomePageHeatBroadcastViewHolder;

import ui.click.ViewClickListener;

/**
 * Binds one heat broadcast row: the holder's button text on the button, its visibilities on the
 * cancel text and the placeholder; a click on either text calls onBroadcastClick().
 */
public class ItemHomePageHeatBroadcastBindingImpl extends ItemHomePageHeatBroadcastBinding implements ViewClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the animation view is looked up through this table, at slot 4. Slots 0 to 3 are filled
    // without it, which gives the count of 5 passed to mapBindings.
    sViewsWithIds.put(R.id.lottie_broadcast, 4);
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final View placeholderView;
  @NonNull
  public final android.widget.TextView buttonText;
  @NonNull
  public final android.widget.TextView cancelText;
  @Nullable
  public final View.OnClickListener mCallback1;
  @Nullable
  public final View.OnClickListener mCallback2;

  public ItemHomePageHeatBroadcastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemHomePageHeatBroadcastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.airbnb.lottie.LottieAnimationView) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.placeholderView = (View) bindings[1];
    this.buttonText = (android.widget.TextView) bindings[2];
    this.cancelText = (android.widget.TextView) bindings[3];
    // Each of the four views gets its layout tag cleared before setRootTag stores this binding on
    // the root.
    this.mboundView0.setTag(null);
    this.placeholderView.setTag(null);
    this.buttonText.setTag(null);
    this.cancelText.setTag(null);
    setRootTag(root);
    // Each listener gets this binding as its callback plus an id of 1 or 2. Both are built once
    // and reused across every rebind.
    mCallback1 = new ViewClickListener(this, 1);
    mCallback2 = new ViewClickListener(this, 2);
    // Sets bit 1, so the first pass both attaches the listeners and writes the holder's values or
    // the defaults.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only id 10 is accepted here; every other id returns false.
    if (10 == variableId) {
      setViewHolder((HomePageHeatBroadcastViewHolder) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewHolder(@Nullable HomePageHeatBroadcastViewHolder viewHolder) {
    this.mViewHolder = viewHolder;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id 10 that setVariable matches, so observers learn that the holder property
    // changed.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomePageHeatBroadcastViewHolder viewHolder = mViewHolder;
    String text = null;
    // These defaults apply when no holder is set: no text, the cancel text GONE and the
    // placeholder VISIBLE. For example, a first pass with mViewHolder null (flags 0x2) writes
    // these three values and attaches the listeners.
    int cancelVisibility = View.GONE;
    int placeholderVisibility = View.VISIBLE;
    if ((dirtyFlags & 0x3L) != 0 && viewHolder != null) {
      text = viewHolder.getButtonText();
      cancelVisibility = viewHolder.getCancelVisibility();
      placeholderVisibility = viewHolder.getPlaceholderVisibility();
    }
    // The listeners never change, so they are set only when bit 1 is on. A pass caused by
    // setViewHolder alone (flags 0x1) skips this block.
    if ((dirtyFlags & 0x2L) != 0) {
      this.buttonText.setOnClickListener(mCallback1);
      this.cancelText.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, text);
      this.cancelText.setVisibility(cancelVisibility);
      this.placeholderView.setVisibility(placeholderVisibility);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // The holder is read at click time, so a click that arrives before any holder is set does
    // nothing. sourceId is not checked, so both listeners lead to the same call.
    HomePageHeatBroadcastViewHolder viewHolder = mViewHolder;
    if (viewHolder != null) {
      viewHolder.onBroadcastClick();
    }
  }

  /**
   * Although declared after the methods, this field is initialized before the constructor body
   * runs. invalidateAll then replaces the all-ones value with 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
