/*
 * Binds one passenger waiting to board. bind() stores the ride, styles the title and confirm
 * button by list position, and shows or hides the bottom menu and a spacer. A single throttled
 * click listener is shared by all four buttons and dispatches on the clicked view's id. It reads
 * rideEntity at click time, so it reports whichever ride was bound last.
 */
package com.belralor.taxidriver.carsharing.view.viewholder;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.carsharing.view.adapter.CarSharingWaitingConfirmAboardPassengerAdapter;

import app.ui.click.ThrottledClickListener;
import app.ad.util.FontUtils;

import java.util.Locale;

public final class CarSharingWaitingConfirmAboardPassengerViewHolder extends RecyclerView.ViewHolder {
  /**
   * Set by bind() and read by clickListener when a button is tapped.
   */
  public TogetherRideEntity rideEntity;
  @Nullable
  public final CarSharingWaitingConfirmAboardPassengerAdapter.PassengerActionListener listener;
  
  public final View splitLineView;
  public final TextView titleView;
  public final TextView confirmAboardView;
  public final Group bottomMenuGroup;
  public final TextView modifyPeopleNumView;
  public final TextView callView;
  public final TextView moreHelpView;
  
  public final View spaceView;
  
  public CarSharingWaitingConfirmAboardPassengerViewHolder(@Nullable CarSharingWaitingConfirmAboardPassengerAdapter.PassengerActionListener listener, @NonNull View childView) {
    super(childView);
    this.listener = listener;
    
    splitLineView = childView.findViewById(R.id.vSplitLine);
    titleView = childView.findViewById(R.id.tvOnDriverWaitingPassengerAboardTitle);
    confirmAboardView = childView.findViewById(R.id.tvConfirmAboard);
    bottomMenuGroup = childView.findViewById(R.id.groupBottomMenu);
    modifyPeopleNumView = childView.findViewById(R.id.tvModifyPeopleNum);
    callView = childView.findViewById(R.id.tvCall);
    moreHelpView = childView.findViewById(R.id.tvMoreHelp);
    spaceView = childView.findViewById(R.id.vSpace);
  }
  
  public final ThrottledClickListener clickListener = new ThrottledClickListener() {
    // The switch needs R.id values to be compile-time constants; the annotation silences lint's
    // warning for ids that may not be final.
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onThrottledClick(View v) {
      int id = v.getId();
      // Ids outside these four cases are ignored, and each case does nothing when no listener was
      // given.
      switch (id) {
        case R.id.tvConfirmAboard:
          if (listener != null) {
            listener.onConfirmAboardClick(rideEntity);
          }
          break;
        case R.id.tvModifyPeopleNum:
          if (listener != null) {
            listener.onUpdatePassengerNumClick(rideEntity);
          }
          break;
        case R.id.tvCall:
          if (listener != null) {
            listener.onCallClick(rideEntity);
          }
          break;
        case R.id.tvMoreHelp:
          if (listener != null) {
            listener.onMoreClick(rideEntity);
          }
          break;
      }
    }
  };
  
  public void bind(@NonNull TogetherRideEntity rideEntity, boolean isEnRoute, int pos, boolean hasSpaceViewFill) {
    this.rideEntity = rideEntity;
    
    // The first row, pos 0, has no divider above it and its confirm button gets dark text; every
    // later row gets white text.
    splitLineView.setVisibility( pos == 0 ? View.GONE:View.VISIBLE);
    titleView.setTypeface(FontUtils.getDemiBoldTypeface());
    titleView.setText(String.format(Locale.getDefault(), "%s · %d人", rideEntity.getPassengerNickName(), rideEntity.getPeopleNum()));
    
    confirmAboardView.setTextColor(ResourcesCompat.getColor(itemView.getResources(), pos == 0 ? R.color.color_1c1f21:R.color.color_ffffff, null));
    confirmAboardView.setBackground(getButtonBackground(itemView.getResources(), pos));
    confirmAboardView.setOnClickListener(clickListener);
    
    // En route, the menu group is hidden and its buttons get no listener in this bind; a listener
    // set in an earlier bind stays on the view, but the gone views receive no taps.
    if (isEnRoute) {
      bottomMenuGroup.setVisibility(View.GONE);
    }else {
      bottomMenuGroup.setVisibility(View.VISIBLE);
      modifyPeopleNumView.setOnClickListener(clickListener);
      callView.setOnClickListener(clickListener);
      moreHelpView.setOnClickListener(clickListener);
    }
    spaceView.setVisibility(hasSpaceViewFill ? View.GONE:View.VISIBLE);
  }
  
  @Nullable
  private Drawable getButtonBackground(Resources resources, int pos) {
    int resId;
    // Each of pos 1, 2 and 3 gets its own drawable; pos 0, 4 or -1 all fall to the last branch.
    // ResourcesCompat.getDrawable may return null, hence the @Nullable result.
    if (pos == 1) {
      resId = R.drawable.bg_ff7700_corner_16dp;
    }else if (pos == 2) {
      resId = R.drawable.bg_23bca0_corner_16dp;
    }else if (pos == 3) {
      resId = R.drawable.bg_6776f1_corner_16dp;
    }else {
      resId = R.drawable.bg_ffcf1b_corner_16dp;
    }
    return ResourcesCompat.getDrawable(resources, resId, null);
  }
}
