/*
 * Concrete grid item binding that turns a TaxiRideExtraInfo into a background drawable on the root
 * RelativeLayout and text on contentTv. setTaxiRideExtraInfo stores the value, sets dirty bit 0x1,
 * notifies id 19 and requests a rebind, while invalidateAll sets bit 0x2. When the rebind runs,
 * executeBindings reads and clears these bits. If either is set, it picks one of three drawables
 * from the info's background code and applies the drawable and the content text together.
 */
package com.belralor.taxidriver.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideExtraInfo;

public class GridviewExtraInfoItemBindingImpl extends GridviewExtraInfoItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view needs an id lookup; mapBindings fills both slots from the layout's binding tags, the
    // count 2 covering the root and contentTv.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final RelativeLayout mboundView0;

  // dirty flag
  public  long mDirtyFlags = -1L;
  public GridviewExtraInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public GridviewExtraInfoItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // contentTv is cleared like the root because it is bound by expression and was tagged for
    // mapping.
    this.contentTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit; together with the variable bit 0x1 it forms the 0x3 mask
        // executeBindings tests.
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
    boolean variableSet;
    // Id 19 is accepted here and is also the id setTaxiRideExtraInfo passes to
    // notifyPropertyChanged.
    if (19 == variableId) {
      setTaxiRideExtraInfo((TaxiRideExtraInfo) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTaxiRideExtraInfo(@Nullable TaxiRideExtraInfo taxiRideExtraInfo) {
    this.mTaxiRideExtraInfo = taxiRideExtraInfo;
    synchronized(this) {
      // Bit 0x1 marks the variable as changed; the flag write is locked because executeBindings
      // swaps the flags under the same lock.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    // Schedules executeBindings rather than running it now, so several sets before the next frame
    // collapse into one pass.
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
    SpannableStringBuilder content = null;
    TaxiRideExtraInfo taxiRideExtraInfo = mTaxiRideExtraInfo;
    int background = 0;
    boolean backgroundFlag1 = false;
    boolean backgroundFlag0 = false;
    Drawable backgroundFlag1Drawable = null;

    // True when the variable changed (0x1) or everything was invalidated (0x2); otherwise no view
    // is touched.
    if ((dirtyFlags & 0x3L) != 0) {
                // A null info leaves background at 0 and content null, which ends in the
                // bg_3333d6e5 drawable and empty text.
                if (taxiRideExtraInfo != null) {
                    background = taxiRideExtraInfo.background;
                    content = taxiRideExtraInfo.content;
                }

                // Background 1 sets bit 0x20 and later selects bg_33ffcf1b; any other value sets
                // 0x10 and moves on to the zero test.
                backgroundFlag1 = (background) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(backgroundFlag1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
    }

    // only needed when background is not 1: 0 picks the light drawable, anything else the dark one
    if ((dirtyFlags & 0x10L) != 0) {
            backgroundFlag0 = (background) == (0);
        if((dirtyFlags & 0x10L) != 0) {
            if(backgroundFlag0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

            // For example, background 2 fails the zero test and gets bg_ff474c60, while background
            // 0 gets bg_3333d6e5.
            backgroundFlag1Drawable = backgroundFlag0 ? (getDrawableFromResource(mboundView0, R.drawable.bg_3333d6e5_corner_r12)) : (getDrawableFromResource(mboundView0, R.drawable.bg_ff474c60_corner_r12));
    }

        Drawable androidDrawableBgFfg474c60CornerR12MboundView0AndroidDrawableBg33ffcf1b = null;
    if ((dirtyFlags & 0x3L) != 0) {

        // backgroundFlag1Drawable is only filled when background is not 1, which is exactly when
        // this branch reads it.
        androidDrawableBgFfg474c60CornerR12MboundView0AndroidDrawableBg33ffcf1b = backgroundFlag1 ? (getDrawableFromResource(mboundView0, R.drawable.bg_33ffcf1b_corner_r12)) : (backgroundFlag1Drawable);
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // The drawable and text are applied together under the one mask, so a change to either
        // field refreshes both views.
        ViewBindingAdapter.setBackground(this.mboundView0, androidDrawableBgFfg474c60CornerR12MboundView0AndroidDrawableBg33ffcf1b);
            TextViewBindingAdapter.setText(this.contentTv, content);
    }
  }
}
