/*
 * Hosts the carpool ride detail list inside a non-hideable bottom sheet that starts collapsed at a
 * peek height derived from screen height. As the sheet slides, applyOffset fades the parent
 * fragment's background overlay in while the header, info and sub-ride rows fade out, caching the
 * views it finds. refresh pushes the ride detail and the activity's started flag into the adapter,
 * and the sub-ride listener turns row actions into view-model calls, confirmation dialogs and
 * tracking events. onViewCreated must run before refresh, updateDistanceText or applyOffset do
 * anything, since each returns early while the adapter is null.
 */
package com.belralor.taxidriver.carsharingv2.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharingv2.adapter.TogetherRideDetailAdapter;
import com.belralor.taxidriver.carsharingv2.viewholder.TogetherRideHeaderViewHolder;
import com.belralor.taxidriver.carsharingv2.viewholder.TogetherRideInfoViewHolder;
import com.belralor.taxidriver.carsharingv2.viewholder.TogetherRideSubRideViewHolder;
import com.belralor.taxidriver.databinding.FragmentTogetherParentInRideSurfaceBinding;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;

import com.belralor.business.widget.dialog.DialogItemHolder;
import app.util3.DensityUtils;
import carsharing.dialog.EventTracker;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 拼车详情半页
 */
public final class TogetherParentInRideSurfaceFragment extends TogetherBaseFragment {
    public FragmentTogetherParentInRideSurfaceBinding binding;
    public TogetherRideDetailAdapter rideAdapter;
    /**
     * Shows one decimal place, used for the distance after it is scaled by 1/1000.
     */
    public final DecimalFormat distanceFormat = new DecimalFormat("0.0");
    /**
     * These three row views and the overlay are found lazily by applyOffset and kept once found,
     * so later slides reuse them without searching again.
     */
    public View headerView;
    public View infoView;
    public View parentOverlayView;
    public View infoExtraView;
    /**
     * Collapsed sheet height in pixels, set by setupBottomSheet and read through getPeekHeight.
     */
    public int peekHeight;

    public static TogetherParentInRideSurfaceFragment newInstance() {
        return new TogetherParentInRideSurfaceFragment();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_together_parent_in_ride_surface, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sheet behavior is attached to the recycler view before the adapter is set, so it
        // starts collapsed at the peek height.
        setupBottomSheet();
        rideAdapter = new TogetherRideDetailAdapter(subRideListener);
        binding.recyclerView.setAdapter(rideAdapter);
        // Posted so the map padding is updated only after the sheet has been attached and laid
        // out, letting the map fragment see its final size.
        binding.recyclerView.post(() -> {
            Fragment parent = getParentFragment();
            if (parent instanceof TogetherBaseInRideDetailFragment) {
                ((TogetherBaseInRideDetailFragment) parent).getMapFragment().updateMapPadding();
            }
        });
    }

    @Override
    public void refresh() {
        super.refresh();
        // Null until onViewCreated has run, so a refresh before that is ignored.
        if (rideAdapter != null) {
            // Counts as not started unless the hosting activity is a TogetherRideDetailActivity
            // that reports a started ride.
            boolean isStarted = activity instanceof TogetherRideDetailActivity &&
                    ((TogetherRideDetailActivity)activity).isRideStarted();
            TogetherRideDetailResp resp = getRideDetail();
            rideAdapter.updateData(isStarted, resp);
        }
    }

    private void setupBottomSheet() {
        int screenHeight = DensityUtils.getScreenHeight(binding.recyclerView.getContext());
        // 如果screenHeight为0，使用默认值
        peekHeight = screenHeight > 0 ? (int) (screenHeight * 0.45F) : DensityUtils.dp2px(binding.recyclerView.getContext(), 320);
        BottomSheetBehaviorPro behavior = BottomSheetBehaviorPro.from(binding.recyclerView);
        // 1.设为不可隐藏
        behavior.setHideable(false);
        // 2.初始状态设为折叠
        behavior.setState(BottomSheetBehaviorPro.STATE_COLLAPSED);
        // 3.初始高度显示 45%
        behavior.setPeekHeight(peekHeight);
        // 4.监听 BottomSheet 拉起状态
        behavior.setCallback(new BottomSheetBehaviorPro.SheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Collapsed pins the fade to 0 and expanded pins it to 1, so the alphas settle
                // even if the last slide callback stopped short of the end.
                if (newState == BottomSheetBehaviorPro.STATE_COLLAPSED) {
                    // Passing 0 leaves the overlay transparent and the rows fully opaque.
                    applyOffset(0.0F);
                } else if (newState == BottomSheetBehaviorPro.STATE_EXPANDED) {
                    applyOffset(1.0F);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
                // 根据slideOffset自定义透明度动画
                applyOffset(slideOffset);
            }

            @Override
            public void onLayoutChanged(int top, int child) {

            }
        });
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public final TogetherRideSubRideViewHolder.SubRideListener subRideListener = new TogetherRideSubRideViewHolder.SubRideListener() {
        @Override
        public void onExtraClick() {
            if (getRideDetail() == null || getRideDetail().getTogetherRide() == null) {
                return;
            }
            // The count falls back to 0 when the ride list is null, so the message is always
            // formatted.
            String content = String.format(Locale.getDefault(), "是否确认取消当前拼车单（包含%d个行程）",
                    getRideDetail().getTogetherRide().getRideList() != null ? getRideDetail().getTogetherRide().getRideList().size() : 0);
            DialogItemHolder dialog = getLoadingDialog()
                    .setContent(content, "", "不取消", "确定取消")
                    .setOnConfirmClick(() -> {
                        if (viewModel != null) {
                            viewModel.cancelTogetherRide(true,
                                    getRideDetail().getTogetherRide().getTogetherRideId(), 0L);
                        }
                        EventTracker.trackCancelEvent("sjd_carpool_cancelPop_confirm_click", true,
                                getRideDetail().getTogetherRide().getTogetherRideId());
                    })
                    .setOnCancelClick(() -> EventTracker.trackCancelEvent("sjd_carpool_cancelPop_notcancel_click", true,
                            getRideDetail().getTogetherRide().getTogetherRideId()))
                    .setDismissOnAction(true);
            // The dialog can also be dismissed by the back key or by touching outside it, and it
            // closes itself after either button.
            dialog.setCancelable(true);
            dialog.setOutsideCancelable(true);
            dialog.show();
        }

        @Override
        public void onCallClick(TogetherRideDetailResp.TogetherSubRideEntity item) {
            TogetherRideDetailResp.TogetherRideEntity parentRide = getTogetherRide();
            if (parentRide != null && viewModel != null) {
                // Needs both a parent ride and a view model; otherwise the click is dropped.
                viewModel.updateStatus(parentRide.getTogetherRideId(), item.getTaxiRideId(), 5);
            }
        }

        @Override
        public void onItemClick(TogetherRideDetailResp.TogetherSubRideEntity item) {
            if (activity instanceof BaseActivity && viewModel != null) {
                ((BaseActivity) activity).showLoadingDialog();
                viewModel.fetchVirtualNum(((BaseActivity) activity), item.getTaxiRideId());
                TogetherRideDetailResp.TogetherRideEntity ride = getTogetherRide();
                if (ride != null) {
                    EventTracker.trackRideEventWithNum("sjd_carpool_rideDetailPage_call_click",
                        ride.getTogetherRideId(), item.getTaxiRideId(), ride.getStatus(),
                        item.getStatus(), 0);
                }
            }
        }

        @Override
        public void onCancelClick(TogetherRideDetailResp.TogetherSubRideEntity item) {
            // The cancel dialog is shown even without a parent ride; only the tracking event
            // depends on one.
            showCancelDialog(item);
            TogetherRideDetailResp.TogetherRideEntity ride = getTogetherRide();
            if (ride != null) {
                EventTracker.trackRideEventWithNum("sjd_carpool_rideDetailPage_cancel_click",
                    ride.getTogetherRideId(), item.getTaxiRideId(), ride.getStatus(),
                    item.getStatus(), 0);
            }
        }
    };

    /**
     * 更新当前行程距离数值
     */
    public void updateDistanceText(int distance, int type) {
        // Called before the view is created, there is nothing to update.
        if (rideAdapter == null) {
            return;
        }
        for (int i = 0; i < rideAdapter.getItemCount(); i++) {
            // Only bound view holders are returned here, so an info row scrolled off screen is not
            // updated.
            RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof TogetherRideInfoViewHolder) {
                TextView view = ((TogetherRideInfoViewHolder) holder).getEstimateView();
                // Example: a distance of 1234 becomes 1.234 and is shown as 1.2. The loop stops at
                // the first info row.
                view.setText(distanceFormat.format(0.001 * distance));
                break;
            }
        }
    }

    /**
     * 设置动画
     */
    private void applyOffset(float slideOffset) {
        if (rideAdapter == null) {
            return;
        }
        // 设置第一遍动画
        float firstOffset = Math.max(slideOffset, 0);
        // 半透明动画执行在0~0.5完全展开
        firstOffset = Math.min(firstOffset, 1);
        // Doubling makes the fade finish halfway up: an offset of 0.3 gives 0.6 and 0.4 for the
        // rows, while 0.8 caps at 1 and hides the rows; a negative offset gives 0 and full
        // opacity.
        firstOffset = firstOffset * 2;
        // 大于1就按1处理即可
        firstOffset = Math.min(firstOffset, 1);
        // 设置第二遍动画
        float secondOffset = 1 - firstOffset;
        for (int i = 0; i < rideAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(i);
            // Sub-ride rows are faded directly each call because there can be many and they are
            // not cached.
            if (holder instanceof TogetherRideHeaderViewHolder) {
                if (headerView == null) headerView = ((TogetherRideHeaderViewHolder) holder).getContentView();
            } else if (holder instanceof TogetherRideInfoViewHolder) {
                if (infoView == null) infoView = ((TogetherRideInfoViewHolder) holder).getContentView();
                if (infoExtraView == null) infoExtraView = ((TogetherRideInfoViewHolder) holder).getFooterView();
            } else if (holder instanceof TogetherRideSubRideViewHolder) {
                ((TogetherRideSubRideViewHolder)holder).getContentView().setAlpha(secondOffset);
            }
        }
        if(parentOverlayView == null) {
            // Looked up only until it is found; while the parent gives none, the overlay step is
            // skipped.
            parentOverlayView = findParentOverlayView();
        }
        if (parentOverlayView != null) {
            // The overlay fades in as the rows fade out, so their alphas always add up to 1.
            parentOverlayView.setAlpha(firstOffset);
        }
        if (headerView != null) {
            headerView.setAlpha(secondOffset);
        }
        if (infoView != null) {
            infoView.setAlpha(secondOffset);
        }
        if (infoExtraView != null) {
            infoExtraView.setAlpha(secondOffset);
        }
    }

    private View findParentOverlayView() {
        Fragment parent = getParentFragment();
        // Returns null when there is no parent fragment or when the parent is some other fragment
        // type.
        if (parent instanceof TogetherBaseInRideDetailFragment) {
            return ((TogetherParentInRideDetailFragment) parent).getBackgroundView();
        }
        return null;
    }
}
