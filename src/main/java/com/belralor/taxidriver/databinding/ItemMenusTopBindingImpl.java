/*
 * Fills a menu row with two entries from a MenusViewHolderTop, reading a description and an icon
 * source for index 0 and for index 1. Index 1 goes to the left icon and title, and index 0 to the
 * right ones. Two listeners with source ids 1 and 2 send clicks on menuLayout to onFirstClick and
 * clicks on contentLayout to onSecondClick. A 0x1 bit from setViewHolder makes executeBindings
 * re-read the holder. A 0x2 bit from invalidateAll does the same and also attaches both listeners.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.MenusViewHolderTop;

import ui.click.ViewClickListener;
import app.driver.util.AdUtils;

public class ItemMenusTopBindingImpl extends ItemMenusTopBinding implements ViewClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 7 to 9 are filled by id lookup. These three views are only held and never bound.
    sViewsWithIds.put(R.id.space, 7);
    sViewsWithIds.put(R.id.space1, 8);
    sViewsWithIds.put(R.id.guide_line, 9);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  // listeners
  @Nullable
  public final View.OnClickListener firstClickListener;
  @Nullable
  public final View.OnClickListener secondClickListener;

  // 0x1: viewHolder changed, 0x2: full rebind
  public long dirtyFlags = -1L;

  public ItemMenusTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: 0 is the root layout kept here, 1 to 6 are bound views, and 7 to 9 come from the
    // id table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public ItemMenusTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map to the base fields by position: 4 contentLayout, 1 menuLayout, 9 guideLine, 5
    // leftIcon, 2 rightIcon, 7 and 8 the spacers, 6 leftTitle, 3 rightTitle.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (Guideline) bindings[9]
        , (ImageView) bindings[5]
        , (ImageView) bindings[2]
        , (Space) bindings[7]
        , (Space) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
    );
    this.contentLayout.setTag(null);
    this.menuLayout.setTag(null);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.leftTitle.setTag(null);
    this.rightTitle.setTag(null);
    setRootTag(root);
    // listeners
    firstClickListener = new ViewClickListener(this, 1);
    // Source ids 1 and 2 are the values onItemClick switches on. A listener built with any other
    // id would be ignored there.
    secondClickListener = new ViewClickListener(this, 2);
    // First full rebind: with no holder yet, both icons get a null source and both titles get null
    // text, and both listeners are attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 10 is recognized. Any other id returns false and changes nothing.
    if (10 == variableId) {
      setViewHolder((MenusViewHolderTop) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewHolder(@Nullable MenusViewHolderTop ViewHolder) {
    this.mViewHolder = ViewHolder;
    // Sets the holder bit only, so the next pass refreshes icons and titles but leaves the
    // listeners already set.
    synchronized(this) {
      dirtyFlags |= 0x1L;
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
    // Flags are swapped to zero under the same lock the setters use, so bits set during this pass
    // survive for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewHolderGetDescription0 = null;
    Object viewHolderGetIconSource1 = null;
    MenusViewHolderTop viewHolder = mViewHolder;
    String viewHolderGetDescription1 = null;
    Object viewHolderGetIconSource0 = null;

    if ((dirtyFlags & 0x3L) != 0) {


      // All four values stay null when no holder is set.
      if (viewHolder != null) {
        // read viewHolder.getDescription(0)
        viewHolderGetDescription0 = viewHolder.getDescription(0);
        // read viewHolder.getIconSource(1)
        viewHolderGetIconSource1 = viewHolder.getIconSource(1);
        // read viewHolder.getDescription(1)
        viewHolderGetDescription1 = viewHolder.getDescription(1);
        // read viewHolder.getIconSource(0)
        viewHolderGetIconSource0 = viewHolder.getIconSource(0);
      }
    }
    // Listeners are attached only on the full-rebind pass: menuLayout gets id 1 and contentLayout
    // gets id 2.
    if ((dirtyFlags & 0x2L) != 0) {

      this.contentLayout.setOnClickListener(secondClickListener);
      this.menuLayout.setOnClickListener(firstClickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The indices cross over: getIconSource(1) and getDescription(1) fill the left side, while
      // getIconSource(0) and getDescription(0) fill the right.
      AdUtils.loadImage(this.leftIcon, viewHolderGetIconSource1);
      AdUtils.loadImage(this.rightIcon, viewHolderGetIconSource0);
      TextViewBindingAdapter.setText(this.leftTitle, viewHolderGetDescription1);
      TextViewBindingAdapter.setText(this.rightTitle, viewHolderGetDescription0);
    }
  }

  // callback impls
  @Override
  public final void onItemClick(int sourceId , View view) {
    // Any source id other than 1 or 2 matches no case and does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        MenusViewHolderTop viewHolder = mViewHolder;
        // viewHolder != null
        boolean hasViewHolder = false;

        // Reading the holder once into a local keeps the null check and the call on the same
        // object. With no holder, the click is dropped.
        hasViewHolder = (viewHolder) != (null);
        if (hasViewHolder) {

          viewHolder.onFirstClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        MenusViewHolderTop viewHolder = mViewHolder;
        // viewHolder != null
        boolean hasViewHolder = false;

        // The second entry uses the same single read; a null holder drops the click.
        hasViewHolder = (viewHolder) != (null);
        if (hasViewHolder) {

          viewHolder.onSecondClick();
        }
        break;
      }
    }
  }
}
