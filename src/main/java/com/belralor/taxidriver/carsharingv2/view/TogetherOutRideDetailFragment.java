/*
 * Shows a shared ride that has ended, been cancelled or been closed. refresh reads the ride detail
 * from the base class and uses the ride status to choose a toolbar title and which of two layouts
 * is visible. It then fills the recycler in the visible layout through a shared adapter. The ended
 * layout (parentLayout) also shows a styled line with the received and estimated income. Row taps
 * come back through adapterListener, which opens feedback or asks the view model for a virtual
 * number, and logs a tracking event. bindViews runs in onCreateView and must come before refresh,
 * because refresh and the state methods use the bound views.
 */
package com.belralor.taxidriver.carsharingv2.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.carsharingv2.adapter.TogetherOutRideAdapter;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;

import app.dispatch.DispatchManager;
import app.util3.StatusBarUtil;
import app.ad.util.FontUtils;
import carsharing.dialog.EventTracker;

public final class TogetherOutRideDetailFragment extends TogetherBaseFragment {
    public CommonToolBar toolBar;
    public TextView subTitleView;
    public ConstraintLayout parentLayout;
    public CoordinatorLayout coordinatorLayout;
    /**
     * recyclerView is filled when parentLayout is hidden; tempRecyclerView is filled when
     * parentLayout is visible.
     */
    public RecyclerView recyclerView;
    public RecyclerView tempRecyclerView;
    /**
     * 记录当前进入页面埋点是否已经发送
     */
    public boolean viewLogged;

    public static TogetherOutRideDetailFragment newInstance() {
        return new TogetherOutRideDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_together_out_ride_detail, container, false);
        StatusBarUtil.fitViewToStatusBar(requireActivity(), root.findViewById(R.id.statusBarPlaceHolder), true, 0);
        bindViews(root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the dispatch manager's pending order
        // is cleared each time the screen returns to the foreground.
        DispatchManager.getInstance().clearOrderPending();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewLogged is set before the ride is checked. The view event therefore fires at most
        // once per fragment instance, even if the view is recreated, and is not retried if the
        // ride was still null at this point.
        if (!viewLogged) {
            viewLogged = true;
            TogetherRideDetailResp.TogetherRideEntity ride = getTogetherRide();
            if (ride != null) {
                EventTracker.trackRideEvent("sjd_carpool_rideEndPage_view",
                    ride.getTogetherRideId(),
                    0L, 0, 0);
            }
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        TogetherRideDetailResp detailResp = getRideDetail();
        TogetherRideDetailResp.TogetherRideEntity rideDetail = getTogetherRide();
        // Nothing is updated until both the response and its ride entity are present.
        if (detailResp == null || rideDetail == null) {
            return;
        }
        int statusValue = rideDetail.getStatus();
        // 40、50 已结束，60 已取消，70 已关闭
        switch (statusValue) {
            case 60:
                showCancelledState();
                break;
            case 70:
                showClosedState();
                break;
            case 40:
            case 50:
                showEndedState();
                break;
        }
        // The switch must run first because the visible layout decides which list gets the data.
        // For example, status 40 shows parentLayout and fills tempRecyclerView, while status 60
        // hides it and fills recyclerView.
        if (parentLayout.getVisibility() == View.VISIBLE) {
            // Each amount is followed by its own style calls: both amounts get the demi-bold
            // typeface, and only the estimate also gets the #FFA400 colour.
            SpanUtils spanUtils = new SpanUtils()
                .append("当前已收款")
                .append(rideDetail.getReceivedPrice())
                .setTypeface(FontUtils.getDemiBoldTypeface())
                .append("元。预计总收入")
                .append(rideDetail.getEstimatePrice())
                .setTypeface(FontUtils.getDemiBoldTypeface())
                .setForegroundColor(Color.parseColor("#FFA400"))
                .append("元。");
            subTitleView.setText(spanUtils.create());
            populateList(tempRecyclerView, detailResp);
        } else {
            populateList(recyclerView, detailResp);
        }
    }

    /**
     * Status 40 or 50 shows parentLayout with the income line; the title contains a line break, so
     * it spans two lines.
     */
    public void showEndedState() {
        setToolbarTitle("行程已结束，\n请提醒乘客线上支付");
        parentLayout.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.GONE);
    }

    /**
     * The cancelled and closed states differ only in their title: both hide parentLayout and show
     * coordinatorLayout.
     */
    public void showCancelledState() {
        setToolbarTitle("行程已取消");
        parentLayout.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.VISIBLE);
    }

    public void showClosedState() {
        setToolbarTitle("行程已关闭");
        parentLayout.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.VISIBLE);
    }

    private void bindViews(View root) {
        parentLayout = root.findViewById(R.id.clParent);
        subTitleView = root.findViewById(R.id.tvSubTitle);
        // The back icon finishes the host activity; the null check covers a click while the base
        // class's activity field is null.
        ImageView tvReport = root.findViewById(R.id.ivBack);
        tvReport.setOnClickListener(view -> {
            if (activity != null) {
                activity.finish();
            }
        });
        tempRecyclerView = root.findViewById(R.id.recyclerViewTemp);
        coordinatorLayout = root.findViewById(R.id.coordinatorLayout);
        toolBar = root.findViewById(R.id.ctb);
        toolBar.setLeftIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_back_black, null));
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    /**
     * Does nothing when the toolbar has not been bound.
     */
    private void setToolbarTitle(String content) {
        if (toolBar != null) {
            toolBar.setTitle(content);
        }
    }

    /**
     * Reuses the adapter already on the list and creates one with adapterListener only the first
     * time, then pushes the whole response to it. setAdapter is called again even for a reused
     * adapter. A null list is ignored.
     */
    private void populateList(@Nullable RecyclerView recyclerView, @NonNull TogetherRideDetailResp detail) {
        if (recyclerView != null) {
            TogetherOutRideAdapter adapter = (TogetherOutRideAdapter) recyclerView.getAdapter();
            if (adapter == null) {
                adapter = new TogetherOutRideAdapter(adapterListener);
            }
            recyclerView.setAdapter(adapter);
            adapter.updateRide(detail);
        }
    }

    /**
     * Both lists share this listener, so row taps behave the same whichever layout is visible.
     * Each event logs the together ride id, or 0L when the ride is not loaded, plus the sub-ride's
     * taxi ride id.
     */
    public final TogetherOutRideAdapter.OutRideActionListener adapterListener = new TogetherOutRideAdapter.OutRideActionListener() {
        @Override
        public void onRideClick(@NonNull TogetherRideDetailResp.TogetherSubRideEntity entity) {
            openFeedback(entity);
            EventTracker.trackRideEventWithNum("sjd_carpool_rideEndPage_feedback_click",
                getTogetherRide() != null ? getTogetherRide().getTogetherRideId() : 0L, entity.getTaxiRideId(),
                0, 0, 0);
        }

        @Override
        public void onRideAction(@NonNull TogetherRideDetailResp.TogetherSubRideEntity entity) {
            // The loading dialog and the number request need a BaseActivity host and a view model.
            // The click event below is logged even when either is missing.
            if (activity instanceof BaseActivity && viewModel != null) {
                ((BaseActivity) activity).showLoadingDialog();
                viewModel.fetchVirtualNum(((BaseActivity) activity), entity.getTaxiRideId());
            }
            EventTracker.trackRideEventWithNum("sjd_carpool_rideEndPage_call_click",
                getTogetherRide() != null ? getTogetherRide().getTogetherRideId() : 0L, entity.getTaxiRideId(),
                0, 0, 0);
        }
    };
}
