/*
 * Binds a pending-ride list row to a TaxiRideItemEntityViewHolder. executeBindings reads the
 * addresses, passenger name, times, pay and status strings, the ride icon, the status background
 * and several visibilities from the holder, and pushes them into the row's views. A click anywhere
 * on the row root calls the holder's onClick. Setting the holder or invalidating sets bits in
 * mDirtyFlags under the object's lock and requests a rebind. The next executeBindings takes and
 * clears those bits, so many changes made between frames collapse into one pass.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.TaxiRideItemEntityViewHolder;

import com.belralor.taxidriver.generated.callback.ClickCallback;

public class ItemPendingTravelRideBindingImpl extends ItemPendingTravelRideBinding implements ClickCallback.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The barrier and the two POI marker views get fixed slots 11 to 13 by id; the other slots of
    // the 14 that mapBindings fills come from tagged views.
    sViewsWithIds.put(R.id.img_start_poi, 11);
    sViewsWithIds.put(R.id.img_end_poi, 12);
    sViewsWithIds.put(R.id.barrier, 13);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  public ItemPendingTravelRideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the slot count, one more than the highest index (13) used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public ItemPendingTravelRideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[13]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[8]
        );
    this.startPoiIcon.setTag(null);
    this.avatarView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.startAddressText.setTag(null);
    this.timeText.setTag(null);
    this.statusText.setTag(null);
    this.priceText.setTag(null);
    this.titleText.setTag(null);
    this.distanceText.setTag(null);
    this.arrivalText.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the full-invalidate bit; because the mask 0x3 also covers it, this refreshes
        // every view and reattaches the row listener.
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
    // 10 is the variable id for the view holder; any other id leaves the binding unchanged and
    // returns false.
    if (10 == variableId) {
      setViewHolder((TaxiRideItemEntityViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewHolder(@Nullable TaxiRideItemEntityViewHolder ViewHolder) {
    this.mViewHolder = ViewHolder;
    synchronized(this) {
      // Bit 0x1 marks only the holder as changed, so the view values are recomputed but the row
      // listener is not reattached.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    // Calls the superclass rebind request directly; the rebind runs later rather than inside this
    // setter.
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
      // The bits are snapshotted and cleared under the lock, so a setViewHolder that arrives
      // during this pass schedules another pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewHolderTotalMoneyText = null;
    int viewHolderAvatarVisibility = 0;
    boolean viewHolderPoiIconVisibility = false;
    // The int visibilities default to 0, which is View.VISIBLE, so with a null holder the avatar,
    // pay text, arrival text and divider stay visible.
    int viewHolderPoiIconVisibilityViewVISIBLEViewGONE = 0;
    int viewHolderTotalMoneyVisibility = 0;
    int viewHolderArrivalVisibility = 0;
    java.lang.String viewHolderDate = null;
    android.graphics.drawable.Drawable viewHolderUserAvatar = null;
    java.lang.String viewHolderFromAddress = null;
    java.lang.String viewHolderStatusText = null;
    java.lang.String viewHolderTitle = null;
    android.graphics.drawable.Drawable viewHolderPriceBgIndicator = null;
    java.lang.String viewHolderPriceText = null;
    java.lang.String viewHolderArrivalText = null;
    // mViewHolder is read once, so every getter below and the null check use the same holder even
    // if it is replaced meanwhile.
    TaxiRideItemEntityViewHolder viewHolder = mViewHolder;

    if ((dirtyFlags & 0x3L) != 0) {



                // Each getter result goes to the view named in the setters below: for example,
                // getPassengerName goes into timeText, getMessageCount into statusText,
                // getToAddress into titleText and getPayText into distanceText.
                if (viewHolder != null) {
                    // read viewHolder.getPriceVisibility()
                    viewHolderAvatarVisibility = viewHolder.getPriceVisibility();
                    // read viewHolder.getStatusBackground()
                    viewHolderPriceBgIndicator = viewHolder.getStatusBackground();
                    // read viewHolder.getFromAddress()
                    viewHolderFromAddress = viewHolder.getFromAddress();
                    // read viewHolder.getPayText()
                    viewHolderTotalMoneyText = viewHolder.getPayText();
                    // read viewHolder.isFloatingPrice()
                    viewHolderPoiIconVisibility = viewHolder.isFloatingPrice();
                    // read viewHolder.getPayVisibility()
                    viewHolderTotalMoneyVisibility = viewHolder.getPayVisibility();
                    // read viewHolder.getStatusInfo()
                    viewHolderPriceText = viewHolder.getStatusInfo();
                    // read viewHolder.getTimeVisibility()
                    viewHolderArrivalVisibility = viewHolder.getTimeVisibility();
                    // read viewHolder.getPassengerName()
                    viewHolderDate = viewHolder.getPassengerName();
                    // read viewHolder.getMessageCount()
                    viewHolderStatusText = viewHolder.getMessageCount();
                    // read viewHolder.getToAddress()
                    viewHolderTitle = viewHolder.getToAddress();
                    // read viewHolder.getDepartureTime()
                    viewHolderArrivalText = viewHolder.getDepartureTime();
                    // read viewHolder.getRideIcon()
                    viewHolderUserAvatar = viewHolder.getRideIcon();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (viewHolderPoiIconVisibility) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read viewHolder.isFloatingPrice() ? View.VISIBLE : View.GONE
                viewHolderPoiIconVisibilityViewVISIBLEViewGONE = ((viewHolderPoiIconVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.startPoiIcon.setVisibility(viewHolderPoiIconVisibilityViewVISIBLEViewGONE);
      // avatarView takes the ride icon as its drawable, but its visibility comes from
      // getPriceVisibility.
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarView, viewHolderUserAvatar);
      this.avatarView.setVisibility(viewHolderAvatarVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startAddressText, viewHolderFromAddress);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewHolderDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewHolderStatusText);
      // priceText takes both its background and its text from the holder's status getters, so the
      // status colour and status message change together.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.priceText, viewHolderPriceBgIndicator);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewHolderPriceText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewHolderTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, viewHolderTotalMoneyText);
      // The pay text sits in distanceText, and getPayVisibility hides or shows it independently of
      // the other fields.
      this.distanceText.setVisibility(viewHolderTotalMoneyVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalText, viewHolderArrivalText);
      // arrivalText and the divider share getTimeVisibility, so the divider appears exactly when
      // the departure time does.
      this.arrivalText.setVisibility(viewHolderArrivalVisibility);
      this.divider.setVisibility(viewHolderArrivalVisibility);
    }
    // The row listener is set only on a full invalidation because the callback object never
    // changes after construction.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView0.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // localize variables for thread safety
    // viewHolder != null
    boolean viewHolderJavaLangObjectNull = false;
    // viewHolder
    TaxiRideItemEntityViewHolder viewHolder = mViewHolder;



    // With a null holder the click is ignored; otherwise the holder's onClick receives it, and the
    // callback id and clicked view are not used.
    viewHolderJavaLangObjectNull = (viewHolder) != (null);
    if (viewHolderJavaLangObjectNull) {




      viewHolder.onClick();
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewHolder
      flag 1 (0x2L): null
      flag 2 (0x4L): viewHolder.isFloatingPrice() ? View.VISIBLE : View.GONE
      flag 3 (0x8L): viewHolder.isFloatingPrice() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
