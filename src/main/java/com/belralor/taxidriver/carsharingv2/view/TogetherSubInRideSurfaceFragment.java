/*
 * Shows the in-ride overlay cards for one sub-ride of a shared ride: a top navigation card with
 * the place name and a status line, and a bottom card with passenger info, price and action
 * buttons. refresh() rebuilds both cards from getTogetherSubRide() and starts or stops a
 * one-second countdown that redraws the top card while the sub-ride is in status 3. The paired map
 * fragment pushes navigation distance and time in through updateRideProgress, which stores them in
 * two fields that the top card reads. The parent reads the card heights back to pad the map, and
 * all clicks go through one shared listener that opens dialogs, starts navigation or a call, and
 * records tracking events.
 */
package com.belralor.taxidriver.carsharingv2.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.FragmentTogetherSubInRideSurfaceBinding;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;

import app.support.MainThreadUtils;
import app.util3.DateTimeUtils;
import ride.util.RideUtils;
import carsharing.dialog.EventTracker;
import carsharing.dialog.MoreHelpDialog;
import carsharing.dialog.PassengerCountDialog;
import carsharing.dialog.RideHelpCallbackAdapter;
import app.ad.util.FontUtils;

import java.text.DecimalFormat;
import java.util.Locale;

public final class TogetherSubInRideSurfaceFragment extends TogetherBaseFragment {

  /**
   * Inflated in onCreateView; refresh, the countdown and the card-height getters all read it, so
   * they assume the view exists.
   */
  public FragmentTogetherSubInRideSurfaceBinding binding;

  /** 导航剩余距离，单位米；-1 = 未知 */
  public int pickupDistanceMeters = -1;
  /** 导航剩余时间，单位秒；-1 = 未知 */
  public int remainingMinutesSeconds = -1;

  public static TogetherSubInRideSurfaceFragment newInstance() {
    return new TogetherSubInRideSurfaceFragment();
  }

  @Override
  @NonNull
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned root itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_together_sub_in_ride_surface, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The countdown runnable reposts itself through the main handler, so it is removed here;
    // otherwise it would keep calling bindTopCard after the view is gone.
    MainThreadUtils.getMainHandler().removeCallbacks(countdownRunnable);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refits the map to the route 500 ms after resume, and only if by then the parent is a
    // TogetherBaseInRideDetailFragment with a non-null map fragment.
    binding.getRoot().postDelayed(() -> {
      if (!(getParentFragment() instanceof TogetherBaseInRideDetailFragment)) {
        return;
      }
      TogetherRideBaseMapFragment mapFragment = ((TogetherBaseInRideDetailFragment) getParentFragment()).getMapFragment();
      if (mapFragment == null) {
        return;
      }
      mapFragment.fitMapToRoute();
    }, 500L);
  }

  @Override
  public void refresh() {
    super.refresh();
    // Scheduled before binding; the countdown runnable also calls bindTopCard, so the top card can
    // be bound more than once per refresh, each time only setting view properties from current
    // data.
    scheduleCountdown();
    bindTopCard();
    bindBottomCard();
  }

  // ================= 顶部卡片：目的地 + 状态文案 + 导航按钮 =================
  private void bindTopCard() {
    TogetherRideDetailResp.TogetherSubRideEntity s = getTogetherSubRide();
    // With no sub-ride the views are not touched, so the card keeps whatever it showed last.
    if (s == null) return;

    // Defaults for any status not listed below: card and nav button hidden, title and subtitle
    // left as they were.
    boolean visible = false;
    String placeName = null;
    SpanUtils statusSpan = null;
    boolean showNav = false;

    // Statuses 1, 2, 9 and 12 share one layout showing the pickup point and distance; 3 and 4
    // follow their own comments.
    switch (s.getStatus()) {
      case 1:
      case 2:
      case 9:
      case 12:
        visible = true;
        showNav = true;
        if (s.getFromPoi() != null) {
          placeName = s.getFromPoi().getUIAddressWithoutCutOff();
        }

        // Distance is shown in kilometres with one decimal: 1234 m becomes 1.234 and formats as
        // 1.2; the unknown value -1 shows "— —".
        statusSpan = new SpanUtils()
                .append("前往")
                .setForegroundColor(ResourcesCompat.getColor(context.getResources(), R.color.color_AEB9C4, null))
                .append("乘客起点 剩余")
                .append(pickupDistanceMeters > -1 ? distanceFormat.format(pickupDistanceMeters*0.001):"— —")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.color_FF7700, null))
                .append("公里");

        break;
      case 3: // 等待上车
        if (s.getFromPoi() != null) {
          placeName = s.getFromPoi().getUIAddressWithoutCutOff();
        }
        statusSpan = new SpanUtils().append("等待乘客上车");
        if (!TextUtils.isEmpty(s.getBoardDeadline())) {
          // Remaining time is the parsed deadline minus now; once it is zero or past, nothing is
          // appended and only the waiting text remains. Example: a deadline 90 s ahead gives 90000
          // ms, shown as 01:30.
          long remaining = DateTimeUtils.parseDateTimeStringToMillis(s.getBoardDeadline()) - System.currentTimeMillis();
          if (remaining > 0) {
            String countDown = DateTimeUtils.formatMillisWithPattern(remaining, "mm:ss");

            statusSpan.append(" ").append(countDown).setForegroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.color_FF7700, null));
          }
        }
        visible = true;
        break;
      case 4: // 送乘客中
        visible = true;
        showNav = true;
        if (s.getToPoi() != null) {
          placeName = s.getToPoi().getUIAddressWithoutCutOff();
        }

        // Uses the same pickupDistanceMeters field as the pickup case, which updateRideProgress
        // fills from navigation's remaining distance.
        statusSpan = new SpanUtils()
                .append(String.format(Locale.getDefault(), "%s公里", pickupDistanceMeters > -1 ? distanceFormat.format(pickupDistanceMeters*0.001):"— —"));
        if (remainingMinutesSeconds > -1) {
          // Seconds split into whole hours and leftover minutes, dropping the remaining seconds:
          // 3900 gives 1 hour and 5 minutes, shown as 1小时5分钟; 2700 gives 0 hours, so only 45分钟 is
          // shown.
          int hour = remainingMinutesSeconds/3600;
          int minutes = (remainingMinutesSeconds%3600)/60;
          if (hour > 0) {
            statusSpan.append(String.format(Locale.getDefault(), "  %d小时", hour));
            statusSpan.append(String.format(Locale.getDefault(), "%d分钟", minutes));
          } else {
            statusSpan.append(String.format(Locale.getDefault(), "  %d分钟", minutes));
          }
        } else {
          statusSpan.append("  — —分钟");
        }
        break;
    }

    binding.rlNaviParent.setVisibility(visible ? View.VISIBLE : View.GONE);
    // The title is overwritten only with a non-empty place name, so a missing POI leaves the
    // previous address on screen.
    if (!TextUtils.isEmpty(placeName)) binding.tvNaviTitle.setText(placeName);
    if (statusSpan != null) {
      binding.tvNaviSubTitle.setTypeface(FontUtils.getDemiBoldTypeface());
      binding.tvNaviSubTitle.setText(statusSpan.create());
    }
    binding.ivStartNavi.setVisibility(showNav ? View.VISIBLE : View.GONE);
    // The listener is attached on every bind, even when the button is hidden.
    binding.ivStartNavi.setOnClickListener(clickListener);
  }

  /**
   * Ticks once per second while the sub-ride compares equal to status 3 and has a board deadline
   * still in the future; each tick rebinds the top card so the mm:ss countdown advances. On any
   * other status, a missing deadline or expiry, it removes pending copies of itself and stops.
   */
  public final Runnable countdownRunnable = new Runnable() {
    @Override
    public void run() {
      bindTopCard();
      TogetherRideDetailResp.TogetherSubRideEntity subRide = getTogetherSubRide();
      if (subRide != null && RideUtils.compareRideStatus(subRide.getStatus(), 3) == 0
              && !TextUtils.isEmpty(subRide.getBoardDeadline())) {
        long remaining = DateTimeUtils.parseDateTimeStringToMillis(subRide.getBoardDeadline()) - System.currentTimeMillis();
        if (remaining > 0) {
          MainThreadUtils.getMainHandler().postDelayed(this, 1000);
        } else {
          MainThreadUtils.getMainHandler().removeCallbacks(this);
        }
      } else {
        MainThreadUtils.getMainHandler().removeCallbacks(this);
      }
    }
  };

  /**
   * Called from refresh: starts the tick loop in status 3, otherwise cancels it, so a status
   * change ends the countdown.
   */
  private void scheduleCountdown() {
    TogetherRideDetailResp.TogetherSubRideEntity subRide = getTogetherSubRide();
    if (subRide != null && RideUtils.compareRideStatus(subRide.getStatus(), 3) == 0) {
      MainThreadUtils.runOnMainThread(countdownRunnable);
    } else {
      MainThreadUtils.getMainHandler().removeCallbacks(countdownRunnable);
    }
  }

  // ================= 底部卡片：乘客信息 + 价格 =================
  private void bindBottomCard() {
    // Status decides the title and which sections show; a status not listed hides the whole card,
    // and no sub-ride hides it too.
    TogetherRideDetailResp.TogetherSubRideEntity s = getTogetherSubRide();
    boolean visible = false;
    boolean showInfo = false;
    boolean showAction = false;
    SpanUtils peopleSpan = null;
    if (s != null) {
      visible = true;
      switch (s.getStatus()) {
        case 1:
        case 2:
        case 9:
        case 12:
          peopleSpan = new SpanUtils().append("正在接乘客");
          break;
        case 3:
          peopleSpan = buildPeopleText(s);
          showInfo = true;
          break;
        case 4:
          showAction = true;
          peopleSpan = new SpanUtils()
                  .append("正在送").append("・")
                  .append(RideUtils.maskSubRidePhoneSuffix(s));
          break;
        default:
          visible = false;
          break;
      }
      // Visibility, title and listeners are set after the switch, so one block serves every
      // status.
      binding.clOrderInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
      if (peopleSpan != null) binding.tvTitle.setText(peopleSpan.create());
      binding.tvDetail.setOnClickListener(clickListener);
      binding.clPriceParent.setVisibility(showAction ? View.VISIBLE : View.GONE);
      // The span variable is reused to build the price text, a small ¥ sign followed by the bold
      // price; this also runs when an unlisted status has hidden the card.
      peopleSpan = new SpanUtils();
      peopleSpan.append("¥").setFontSize(12, true);
      peopleSpan.append(s.getPrice()).setBold();
      binding.tvPrice.setText(peopleSpan.create());
      binding.groupBottomButton.setVisibility(showInfo ? View.VISIBLE : View.GONE);
      binding.clUpdatePeopleNum.setOnClickListener(clickListener);
      binding.clCallParent.setOnClickListener(clickListener);
      binding.tvMore.setOnClickListener(clickListener);
      // Big background when either the status-3 buttons or the status-4 price section show, small
      // background otherwise.
      binding.clOrderInfo.setBackground(ResourcesCompat.getDrawable(getResources(), (showInfo||showAction) ? R.drawable.bg_bottom_big_card : R.drawable.bg_bottom_small_card, null));
    } else {
      binding.clOrderInfo.setVisibility(View.GONE);
    }
    // Runs on every bind, including when there is no sub-ride, so the map padding follows the
    // card's new visibility.
    refreshParentMap();
  }

  private void refreshParentMap() {
    // Posted to the card's message queue so it runs after the current view changes; only a
    // TogetherBaseInRideDetailFragment parent is asked to update its map padding.
    binding.clOrderInfo.post(() -> {
      Fragment parent = getParentFragment();
      if (parent instanceof TogetherBaseInRideDetailFragment) {
        TogetherBaseInRideDetailFragment parentFragment = (TogetherBaseInRideDetailFragment) parent;
        parentFragment.getMapFragment().updateMapPadding();
      }
    });
  }

  // ================= 点击处理 =================
  @SuppressLint("NonConstantResourceId")
  public final View.OnClickListener clickListener = v -> {
    // Dispatches by view id; ivStartNavi is bound in bindTopCard and the other four ids in
    // bindBottomCard.
    switch (v.getId()) {
      case R.id.tvMore: {
        TogetherRideDetailResp.TogetherRideEntity togetherRide = getTogetherRide();
        TogetherRideDetailResp.TogetherSubRideEntity subRide = getTogetherSubRide();
        if (togetherRide == null || subRide == null) return;
        new MoreHelpDialog(activity)
                .setIds(togetherRide.getTogetherRideId(), subRide.getTaxiRideId())
                .setListener(new RideHelpCallbackAdapter(this, subRide))
                .show();
        // Tracked after the dialog is shown; without both ride entities the listener has already
        // returned and nothing is tracked.
        EventTracker.trackRideEventWithNum("sjd_carpool_onRide_help_click", togetherRide.getTogetherRideId(), subRide.getTaxiRideId(), togetherRide.getStatus(), subRide.getStatus(), 0);
        break;
      }
      case R.id.ivStartNavi: {
        // Navigation starts only when the parent's map fragment is a TogetherSubRideMapFragment,
        // but the click is tracked whenever both ride entities exist.
        Fragment parent = getParentFragment();
        if (parent instanceof TogetherBaseInRideDetailFragment) {
          TogetherBaseInRideDetailFragment parentFragment = (TogetherBaseInRideDetailFragment) parent;
          TogetherRideBaseMapFragment mapFragment = parentFragment.getMapFragment();
          if (mapFragment instanceof TogetherSubRideMapFragment) {
            TogetherSubRideMapFragment f = (TogetherSubRideMapFragment) mapFragment;
            f.startNavigation();
          }
        }
        TogetherRideDetailResp.TogetherRideEntity togetherRide = getTogetherRide();
        TogetherRideDetailResp.TogetherSubRideEntity subRide = getTogetherSubRide();
        if (togetherRide != null && subRide != null) {
          EventTracker.trackRideEventWithNum("sjd_carpool_onRide_navigation_click", togetherRide.getTogetherRideId(), subRide.getTaxiRideId(), togetherRide.getStatus(), subRide.getStatus(), 0);
        }
        break;
      }
      case R.id.tvDetail: {
        // This button opens the parent ride detail on the detail activity and tracks the click.
        if (getActivity() instanceof TogetherRideDetailActivity) {
          ((TogetherRideDetailActivity) getActivity()).showParentRideDetail();
        }
        TogetherRideDetailResp.TogetherRideEntity togetherRide = getTogetherRide();
        TogetherRideDetailResp.TogetherSubRideEntity subRide = getTogetherSubRide();
        if (togetherRide != null && subRide != null) {
          EventTracker.trackRideEvent("sjd_carpool_onRide_rideDetail_click", togetherRide.getTogetherRideId(), subRide.getTaxiRideId(), togetherRide.getStatus(), subRide.getStatus());
        }
      }
      // This break sits outside the case block but still ends the tvDetail case.
      break;
      case R.id.clUpdatePeopleNum: {
        TogetherRideDetailResp.TogetherRideEntity togetherRide = getTogetherRide();
        TogetherRideDetailResp.TogetherSubRideEntity subRide = getTogetherSubRide();
        if (togetherRide == null || subRide == null) return;
        // This local variable shadows the fragment's activity field; the dialog uses getActivity()
        // and gives up when the fragment is detached.
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        // The confirm callback sends the chosen count through the view model and tracks it with
        // zero for both statuses; the changeNum event below is tracked as soon as the dialog
        // opens, whether or not the user confirms.
        new PassengerCountDialog(activity)
                .setSubRide(subRide)
                .setListener(count -> {
                  if (viewModel != null) {
                    viewModel.updatePeopleNum(togetherRide.getTogetherRideId(), subRide.getTaxiRideId(), count);
                  }
                  EventTracker.trackRideEventWithNum("sjd_carpool_changePsgNum_confirm_click", togetherRide.getTogetherRideId(), subRide.getTaxiRideId(), 0, 0, count);
                })
                .show();
        EventTracker.trackRideEventWithNum("sjd_carpool_onRide_changeNum_click", togetherRide.getTogetherRideId(), subRide.getTaxiRideId(), togetherRide.getStatus(), subRide.getStatus(), 0);
        break;
      }
      case R.id.clCallParent: {
        TogetherRideDetailResp.TogetherSubRideEntity subRide = getTogetherSubRide();
        if (subRide == null) return;
        // Shows a loading dialog and asks the view model for a virtual number for the sub-ride,
        // only when the activity is a BaseActivity and a view model exists; the call event is
        // tracked either way.
        if (activity instanceof BaseActivity && viewModel != null) {
          ((BaseActivity) activity).showLoadingDialog();
          viewModel.fetchVirtualNum((BaseActivity) activity, subRide.getTaxiRideId());
        }
        TogetherRideDetailResp.TogetherRideEntity togetherRide = getTogetherRide();
        if (togetherRide != null) {
          EventTracker.trackRideEventWithNum("sjd_carpool_onRide_call_click", togetherRide.getTogetherRideId(), subRide.getTaxiRideId(), togetherRide.getStatus(), subRide.getStatus(), 0);
        }
        break;
      }
      default:
        break;
    }
  };

  /**
   * Status-3 title: the masked phone suffix from RideUtils, a dot, then the passenger count, so a
   * count of 2 ends in ・2人.
   */
  private SpanUtils buildPeopleText(TogetherRideDetailResp.TogetherSubRideEntity s) {
    return new SpanUtils()
            .append(String.format(Locale.getDefault(), "%s・%d人", RideUtils.maskSubRidePhoneSuffix(s), s.getPeopleNum()));
  }

  // ================= 工具方法 =================

  /**
   * 供 {@link TogetherSubRideMapFragment} 导航回调更新顶部「剩余距离 / 时长」。
   */
  public void updateRideProgress(int pickupDistanceMeters, int remainingMinutesSeconds) {
    // Called from the map fragment's route callback; only the top card is rebound, and the bottom
    // card stays as it is.
    this.pickupDistanceMeters = pickupDistanceMeters;
    this.remainingMinutesSeconds = remainingMinutesSeconds;
    bindTopCard();
  }

  /** 获取底部卡片高度（包含底边距） */
  public int getBottomCardHeight() {
    int margin = 0;
    ViewGroup.LayoutParams lp = binding.clOrderInfo.getLayoutParams();
    if (lp instanceof ViewGroup.MarginLayoutParams) {
      margin = ((ViewGroup.MarginLayoutParams) lp).bottomMargin;
    }
    // A card that is not VISIBLE counts as zero height, so it contributes only its bottom margin;
    // otherwise the last measured height is used.
    int height = binding.clOrderInfo.getVisibility() == View.VISIBLE ? binding.clOrderInfo.getMeasuredHeight() : 0;
    return height + margin;
  }

  /** 获取顶部卡片高度（包含顶边距） */
  public int getTopCardHeight() {
    int margin = 0;
    ViewGroup.LayoutParams lp = binding.rlNaviParent.getLayoutParams();
    if (lp instanceof ViewGroup.MarginLayoutParams) {
      margin = ((ViewGroup.MarginLayoutParams) lp).topMargin;
    }
    // Visibility is not checked here, so this returns the last measured height plus the top
    // margin.
    return binding.rlNaviParent.getMeasuredHeight() + margin;
  }

  /**
   * Pattern 0.0 prints exactly one decimal and keeps a leading zero, so 500 m shows as 0.5; one
   * static instance serves all fragments.
   */
  public static final DecimalFormat distanceFormat = new DecimalFormat("0.0");
}
