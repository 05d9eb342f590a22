/*
 * Binds one shared ride into a row whose child views are looked up once in the constructor. bind()
 * then sets margins, avatar, nickname, status badge, start and end names and price, attaches click
 * handlers and chooses which action buttons show. Each click handler forwards the ride it was
 * bound with to a PassengerActionListener, the same listener type the waiting-for-boarding holder
 * uses. Which buttons appear depends on how the ride's status compares with 10 and 4 through
 * TaxiRideUtils.getStatusTransition.
 */
package com.belralor.taxidriver.carsharing.view.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.carsharing.view.adapter.CarSharingWaitingConfirmAboardPassengerAdapter;
import com.belralor.taxidriver.carsharing.view.customview.CarSharingStartEndInfoView;
import com.belralor.taxidriver.widget.CircleImageView;

import app.ui.click.ThrottledClickListener;
import app.image.ImageLoadBuilder;
import app.ad.util.FontUtils;
import app.taxi.voice.prompt.TaxiRideUtils;

import java.util.Locale;

public final class CarSharingRideViewHolder extends RecyclerView.ViewHolder {
  /**
   * Receives every button action; it may be null, and then clicks do nothing.
   */
  public final CarSharingWaitingConfirmAboardPassengerAdapter.PassengerActionListener listener;
  
  public final CircleImageView avatarView;
  public final TextView nicknameView;
  public final TextView statusTitleView;
  public final ImageView callIconView;
  public final CarSharingStartEndInfoView startEndInfoView;
  public final TextView priceView;
  public final TextView modifyPeopleNumView;
  public final TextView cancelRideView;
  public final TextView callView;
  public final TextView feedbackView;
  
  public CarSharingRideViewHolder(CarSharingWaitingConfirmAboardPassengerAdapter.PassengerActionListener listener, @NonNull View childView) {
    super(childView);
    this.listener = listener;
    
    avatarView = childView.findViewById(R.id.ivAvatar);
    nicknameView = childView.findViewById(R.id.tvNickname);
    statusTitleView = childView.findViewById(R.id.tvStatusTitle);
    callIconView = childView.findViewById(R.id.ivCall);
    startEndInfoView = childView.findViewById(R.id.vStartAndEndPoi);
    priceView = childView.findViewById(R.id.tvPrice);
    modifyPeopleNumView = childView.findViewById(R.id.tvModifyPeopleNum);
    cancelRideView = childView.findViewById(R.id.tvCancelRide);
    callView = childView.findViewById(R.id.tvCall);
    feedbackView = childView.findViewById(R.id.tvFeedback);
  }
  
  /**
   * Runs on every bind, so each view's text, listener and visibility is set again here; this keeps
   * a recycled row from showing the previous ride's state.
   */
  public void bind(@NonNull final TogetherRideEntity rideEntity, int topMargin, int bottomMargin) {
    setItemMargins(topMargin, bottomMargin);
    
    ImageLoadBuilder.fromUrl(rideEntity.getHeadPortrait())
        .placeholder(R.drawable.icon_avatar_default)
        .error(R.drawable.icon_avatar_default)
        .setImageView(avatarView)
        .into(itemView.getContext());
    
    nicknameView.setTypeface(FontUtils.getDemiBoldTypeface());
    nicknameView.setText(String.format(Locale.getDefault(), "%s · %d人", rideEntity.getPassengerNickName(), rideEntity.getPeopleNum()));
    String statusText = TogetherRideEntity.getStatusText(rideEntity);
    // The badge shows only when the status text is non-empty and a background drawable exists; in
    // both other cases it is hidden.
    if (!TextUtils.isEmpty(statusText)) {
      Drawable backgroundDrawable = TogetherRideEntity.getStatusBackgroundDrawable(itemView.getResources(), rideEntity);
      if (backgroundDrawable != null) {
        statusTitleView.setText(statusText);
        // Status 9 gets the dark text colour and every other status gets white, over the
        // background chosen for that status.
        if (rideEntity.getStatus() == 9) {
          statusTitleView.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.color_1c1f21, null));
        }else {
          statusTitleView.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.color_ffffff, null));
        }
        statusTitleView.setBackground(backgroundDrawable);
        statusTitleView.setVisibility(View.VISIBLE);
      }else {
        statusTitleView.setVisibility(View.GONE);
      }
    }else {
      statusTitleView.setVisibility(View.GONE);
    }
    
    // A missing position is passed on as null, leaving how it is shown to setPoiNames.
    String startPoiName = rideEntity.getStartPos() != null ? rideEntity.getStartPos().getShortAddress(): null;
    String endPoiName = rideEntity.getEndPos() != null ? rideEntity.getEndPos().getShortAddress(): null;
    startEndInfoView.setPoiNames(startPoiName, endPoiName);
    
    // For a price of 25 this builds "¥25", with setFontSize(18, true) called after the yuan sign.
    SpanUtils builder = new SpanUtils().append("¥").setFontSize(18, true).append(rideEntity.getPrice());
    priceView.setText(builder.create());
    priceView.setTypeface(FontUtils.getDemiBoldTypeface());
    
    // New listeners are created on each bind and capture this bind's rideEntity, so a click
    // reports the ride currently shown in the row; throttling is left to ThrottledClickListener.
    modifyPeopleNumView.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View view) {
        if (listener != null) {
          listener.onUpdatePassengerNumClick(rideEntity);
        }
      }
    });
    cancelRideView.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View view) {
        if (listener != null) {
          listener.onCancelClick(rideEntity);
        }
      }
    });
    callIconView.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View view) {
        if (listener != null) {
          listener.onCallClick(rideEntity);
        }
      }
    });
    // The call icon and the call text both route to onCallClick; the visibility block below shows
    // at most one of the two.
    callView.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View view) {
        if (listener != null) {
          listener.onCallClick(rideEntity);
        }
      }
    });
    feedbackView.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View view) {
        if (listener != null) {
          listener.onFeedbackClick(rideEntity);
        }
      }
    });
    
    feedbackView.setVisibility(View.VISIBLE);
    // The sign of the transition against status 10 picks the layout: below zero shows modify,
    // cancel and the call icon; exactly zero drops cancel; above zero falls through to the check
    // against status 4.
    if (TaxiRideUtils.getStatusTransition(rideEntity.getStatus(), 10) < 0) {
      modifyPeopleNumView.setVisibility(View.VISIBLE);
      cancelRideView.setVisibility(View.VISIBLE);
      callIconView.setVisibility(View.VISIBLE);
      callView.setVisibility(View.GONE);
    }else if (TaxiRideUtils.getStatusTransition(rideEntity.getStatus(), 10) == 0) {
      modifyPeopleNumView.setVisibility(View.VISIBLE);
      cancelRideView.setVisibility(View.GONE);
      callIconView.setVisibility(View.VISIBLE);
      callView.setVisibility(View.GONE);
    }else if (TaxiRideUtils.getStatusTransition(rideEntity.getStatus(), 4) >= 0) {
      modifyPeopleNumView.setVisibility(View.GONE);
      cancelRideView.setVisibility(View.GONE);
      callIconView.setVisibility(View.GONE);
      callView.setVisibility(View.VISIBLE);
    }else {
      modifyPeopleNumView.setVisibility(View.GONE);
      cancelRideView.setVisibility(View.GONE);
      callIconView.setVisibility(View.GONE);
      callView.setVisibility(View.GONE);
    }
  }
  
  /**
   * Casts the item's layout params to MarginLayoutParams, which RecyclerView.LayoutParams extends;
   * setLayoutParams is called again so the changed margins trigger a new layout.
   */
  private void setItemMargins(int marginTop, int marginBottom) {
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
    layoutParams.topMargin = marginTop;
    layoutParams.bottomMargin = marginBottom;
    itemView.setLayoutParams(layoutParams);
  }
}
