/*
 * Fills the top menu item from a MenuViewHolderTop. The icon source and ad description go to the
 * icon and title, and the useAltImage flag picks the root layout's background drawable. Clicks on
 * the root layout go back to the holder's onClick. Setters and invalidateAll set bits in
 * dirtyFlags under a lock and request a rebind, and executeBindings consumes those bits. Either
 * 0x1 or 0x2 refreshes the background, icon and title, and only 0x2 attaches the listener.
 */
package com.belralor.taxidriver.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.home.viewholder.MenuViewHolderTop;

import ui.click.ViewClickListener;
import app.driver.util.AdUtils;

public class ItemMenuTopBindingImpl extends ItemMenuTopBinding implements ViewClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // listeners
  @Nullable
  public final View.OnClickListener clickListener;

  // 0x1: viewHolder changed, 0x2: full rebind
  public long dirtyFlags = -1L;

  public ItemMenuTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array with the root layout, icon and title in slots 0 to 2,
    // which the next constructor hands to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemMenuTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
    );
    this.rootLayout.setTag(null);
    this.icon.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ViewClickListener(this, 1);

    // Sets the full-rebind bit so the first pass attaches the click listener. With no holder set
    // yet, that pass binds the day background and null text.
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
    // Accepts only id 10, the same id that setViewHolder reports through notifyPropertyChanged;
    // any other id returns false.
    if (10 == variableId) {
      setViewHolder((MenuViewHolderTop) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewHolder(@Nullable MenuViewHolderTop ViewHolder) {
    this.mViewHolder = ViewHolder;
    synchronized(this) {
      // Only the holder bit is set, so the rebind requested next refreshes the views without
      // re-attaching the listener.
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
    // Taking and clearing the flags in one locked step keeps any bits a setter sets during this
    // pass for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewHolderIsUseAltImage = 0;
    String viewHolderAdDescription = null;
    MenuViewHolderTop viewHolder = mViewHolder;
    Drawable backgroundDrawable = null;
    AdEntity viewHolderAd = null;
    Object viewHolderGetIconSource = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null holder leaves useAltImage at 0, the icon source null and the ad null, which later
      // gives the day background and empty title text.
      if (viewHolder != null) {
        // read viewHolder.useAltImage
        viewHolderIsUseAltImage = viewHolder.isUseAltImage()
            ? 1
            : 0;
        // read viewHolder.getIconSource
        viewHolderGetIconSource = viewHolder.getIconSource();
        // read viewHolder.ad
        viewHolderAd = viewHolder.ad;
      }


      if((dirtyFlags & 0x3L) != 0) {
        if(viewHolderIsUseAltImage == 1) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }

        // night background when useAltImage is set, day background otherwise
        backgroundDrawable = ((viewHolderIsUseAltImage == 1) ? (getDrawableFromResource(rootLayout, R.drawable.icon_item_commont_menu_night_bg)) : (getDrawableFromResource(rootLayout, R.drawable.icon_item_commont_menu_day_bg)));

      if (viewHolderAd != null) {
        // read viewHolder.ad.description
        viewHolderAdDescription = viewHolderAd.description;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Background, icon and title are applied together whenever either bit is set. For example, a
      // holder with useAltImage true and an ad gets the night drawable, with the ad's description
      // as the title.
      ViewBindingAdapter.setBackground(this.rootLayout, backgroundDrawable);
      AdUtils.loadImage(this.icon, viewHolderGetIconSource);
      TextViewBindingAdapter.setText(this.title, viewHolderAdDescription);
    }
    // The listener is attached only on the full-rebind pass started by invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {

      this.rootLayout.setOnClickListener(this.clickListener);
    }
  }

  // callback impls
  @Override
  public final void onItemClick(int sourceId, View view) {
    // localize variables for thread safety
    MenuViewHolderTop viewHolder = mViewHolder;
    // viewHolder != null
    boolean hasViewHolder = false;

    // The holder is read once into a local, so it cannot change between the null check and
    // onClick. A click with no holder does nothing.
    hasViewHolder = (viewHolder) != (null);
    if (hasViewHolder) {

      viewHolder.onClick();
    }
  }
}
