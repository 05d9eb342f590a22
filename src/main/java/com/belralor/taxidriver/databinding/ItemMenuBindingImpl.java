/*
 * Binds one menu item view to a MenuViewHolder. The holder's icon source, ad description and
 * first-column flag fill an icon, a title and three spacers, and clicks on the root layout go back
 * to the holder. Setters and invalidateAll record what changed in dirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears those flags and applies only what they
 * cover. The click listener is attached only on the full-rebind pass that the constructor starts.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.home.viewholder.MenuViewHolder;

import ui.click.ViewClickListener;
import app.driver.util.AdUtils;

public class ItemMenuBindingImpl extends ItemMenuBinding implements ViewClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  // listeners
  @Nullable
  public final View.OnClickListener clickListener;

  // 0x1: viewHolder changed, 0x2: full rebind
  public long dirtyFlags = -1L;

  public ItemMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's six bound views into an array that the next constructor
    // reads by position. No included layouts or id-only views are registered for it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ItemMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (View) bindings[4]
        , (Space) bindings[5]
        , (Space) bindings[3]
        , (TextView) bindings[2]
    );
    this.icon.setTag(null);
    this.spaceTop.setTag(null);
    // Slot 0 of the mapped array is the root layout, which this class keeps itself; the other
    // slots were handed to the base constructor above.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.spaceFirst.setTag(null);
    this.spaceSecond.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ViewClickListener(this, 1);

    // Sets the full-rebind bit so the first executeBindings pass attaches the click listener and
    // fills the views, even before a holder is set; in that case the text is null and the icon
    // source is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing drops any pending 0x1. That is harmless because 0x2 already
      // makes executeBindings re-read everything the 0x1 bit covers.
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
    // Only variable id 10 is accepted. Any other id leaves the binding unchanged and returns
    // false.
    if (10 == variableId) {
      setViewHolder((MenuViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewHolder(@Nullable MenuViewHolder ViewHolder) {
    this.viewHolder = ViewHolder;
    synchronized(this) {
      // Marks only the holder bit, so the next pass refreshes the views but does not re-attach the
      // listener.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was built with zero local fields, so no observable fields are tracked and there is
    // nothing to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the same lock the setters use. A change made during this
    // pass therefore sets new bits that trigger another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewHolderAdDescription = null;
    MenuViewHolder viewHolder = this.viewHolder;
    AdEntity viewHolderAd = null;
    Object viewHolderGetIconSource = null;
    boolean viewHolderFirstColumn = false;
    int viewHolderSpaceVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null holder every value keeps its default: no icon source, null title text and
      // first-column false.
      if (viewHolder != null) {
        // read viewHolder.firstColumn
        viewHolderFirstColumn = viewHolder.isFirstColumn();
        // read viewHolder.getIconSource
        viewHolderGetIconSource = viewHolder.getIconSource();
        // read viewHolder.ad
        viewHolderAd = viewHolder.ad;
      }


      if((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= ((viewHolderFirstColumn) ? 0x8L : 0x4L);
      }

      // Spacers show only for the first column. For example, isFirstColumn() true gives VISIBLE on
      // all three spacers, and false gives GONE.
      viewHolderSpaceVisibility = ((viewHolderFirstColumn) ? View.VISIBLE : View.GONE);

      if (viewHolderAd != null) {
        // read viewHolder.ad.description
        viewHolderAdDescription = viewHolderAd.description;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      AdUtils.loadImage(this.icon, viewHolderGetIconSource);
      this.spaceTop.setVisibility(viewHolderSpaceVisibility);
      this.spaceFirst.setVisibility(viewHolderSpaceVisibility);
      this.spaceSecond.setVisibility(viewHolderSpaceVisibility);
      TextViewBindingAdapter.setText(this.title, viewHolderAdDescription);
    }
    // Runs only on a full rebind (0x2), meaning from invalidateAll. A later setViewHolder alone
    // does not touch the listener.
    if ((dirtyFlags & 0x2L) != 0) {

      this.rootLayout.setOnClickListener(this.clickListener);
    }
  }

  // callback impls
  @Override
  public final void onItemClick(int sourceId, View view) {
    // localize variables for thread safety
    MenuViewHolder viewHolder = this.viewHolder;
    // viewHolder != null
    boolean hasViewHolder = false;

    // The holder is read once into a local, so a concurrent setViewHolder cannot turn it null
    // between the check and onClick. Clicks that arrive with no holder are ignored.
    hasViewHolder = (viewHolder) != (null);
    if (hasViewHolder) {

      viewHolder.onClick();
    }
  }
}
