/*
 * Shows a car-sharing order after its trip has ended, closed or been cancelled. Each of the three
 * detail callbacks sets the toolbar title, switches between the summary layout and the coordinator
 * layout, and asks the operate view model for data. The LiveData result, observed from onCreate,
 * is bound to one of two recycler views depending on which layout is visible. An exposure event is
 * sent at most once per fragment instance, and only in the ended state. The ride id comes from the
 * host activity as a TimestampSource.
 */
package com.belralor.taxidriver.carsharing.view.fragment;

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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.base.BaseActivity;
import com.belralor.business.base.BaseFragment;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.carsharing.model.TogetherRideOperateResp;
import com.belralor.taxidriver.carsharing.model.TogetherRideSiteDetailResp;
import com.belralor.taxidriver.carsharing.model.TogetherRideSiteEntity;
import com.belralor.taxidriver.carsharing.view.activity.CarSharingOrderDetailActivity;
import com.belralor.taxidriver.carsharing.view.activity.CarSharingOrderOperateActivity;
import com.belralor.taxidriver.carsharing.view.adapter.CarSharingOutRideAdapter;
import com.belralor.taxidriver.carsharing.view.adapter.CarSharingWaitingConfirmAboardPassengerAdapter;
import com.belralor.taxidriver.carsharing.viewmodel.CarSharingOrderDetailViewModel;
import com.belralor.taxidriver.carsharing.viewmodel.CarSharingOrderOperateViewModel;

import app.ad.util.FontUtils;
import app.ad.util.TrackEventUtils;
import app.carsharing.site.SiteDetailListener;
import app.carsharing.site.TimestampSource;
import app.carsharing.site.TogetherRideSiteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼车订单行程结束、关闭或取消后的页面
 */
public final class CarSharingOutRideFragment extends BaseFragment implements SiteDetailListener {

    /**
     * 曝光埋点是否已发送
     */
    public boolean exposureReported;

    public TextView subTitleText;
    public CommonToolBar toolBar;
    /**
     * Receives the passenger list while parentLayout is visible; recyclerView receives it
     * otherwise.
     */
    public RecyclerView tempRecycler;
    public RecyclerView recyclerView;
    public ConstraintLayout parentLayout;
    public CoordinatorLayout coordinatorLayout;

    // ViewModel
    public CarSharingOrderDetailViewModel orderDetailViewModel;
    public CarSharingOrderOperateViewModel orderOperateViewModel;

    /**
     * Arguments are an empty bundle; all data comes from the listener callbacks and the host
     * activity.
     */
    public static CarSharingOutRideFragment newInstance() {
        Bundle args = new Bundle();
        CarSharingOutRideFragment fragment = new CarSharingOutRideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_sharing_out_ride, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View contentView) {
        parentLayout = contentView.findViewById(R.id.clParent);
        subTitleText = contentView.findViewById(R.id.tvSubTitle);

        ImageView backImageView = contentView.findViewById(R.id.ivBack);
        // Finishes the host activity only while the fragment has one.
        backImageView.setOnClickListener(view -> {
            if (activity != null) {
                activity.finish();
            }
        });

        tempRecycler = contentView.findViewById(R.id.recyclerViewTemp);
        coordinatorLayout = contentView.findViewById(R.id.coordinatorLayout);
        toolBar = contentView.findViewById(R.id.ctb);
        toolBar.setLeftIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_back_black, null));

        recyclerView = contentView.findViewById(R.id.recyclerView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity parentActivity = requireActivity();
        // The detail view model is scoped to the activity, so it is shared with other users of
        // that scope; the operate view model below is this fragment's own.
        orderDetailViewModel = ViewModelProviders.of(parentActivity).get(CarSharingOrderDetailViewModel.class);

        orderOperateViewModel = ViewModelProviders.of(this).get(CarSharingOrderOperateViewModel.class);
        orderOperateViewModel.getDetailLiveData().observe(this, operateResp -> {
            RecyclerView adapterView;

            // The target list follows parentLayout's visibility, which each callback sets before
            // calling loadOperateData, so a result lands in the list of the current state.
            if (parentLayout.getVisibility() == View.VISIBLE) {
                float[] values = TogetherRideSiteUtils.getPriceTotals(operateResp);

                SpanUtils spanUtils = new SpanUtils();
                spanUtils.append("当前已收款");
                // The (int) cast truncates: a collected total of 123.9 shows as 123.
                spanUtils.append(String.valueOf((int) values[0])).setTypeface(FontUtils.getDemiBoldTypeface());
                spanUtils.append("元。预计总收入");
                spanUtils.append(String.valueOf((int) values[1])).setTypeface(FontUtils.getDemiBoldTypeface()).setForegroundColor(Color.parseColor("#FFA400")).append("元。");
                subTitleText.setText(spanUtils.create());
                adapterView = tempRecycler;
            } else {
                adapterView = recyclerView;
            }
            bindAdapter(adapterView, operateResp);
        });
    }

    private void reportExposure(@Nullable TogetherRideSiteDetailResp detailResp) {
        // The flag is set before the event is built, so later calls return here even if this one
        // sends nothing more.
        if (exposureReported || null == detailResp) return;
        if (!(activity instanceof CarSharingOrderDetailActivity)) return;

        exposureReported = true;

        Map<String, Object> params = new HashMap<>();
        params.put("together_ride_id", getTogetherRideId());

        List<Long> list = new ArrayList<>();
        for (TogetherRideSiteEntity siteEntity : detailResp.getSiteList()) {
            for (TogetherRideEntity rideEntity : siteEntity.getRideList()) {
                // Example: two rides not system-closed with statuses 6 and 3 add only the id of
                // the status-3 ride.
                if (!rideEntity.isSystemClosed() && rideEntity.getStatus() != 6) {
                    list.add(rideEntity.getRideId());
                }
            }
        }
        params.put("ride_not_pay_list", list);
        TrackEventUtils.onEvent(activity, "sjd_endTheWay_view", params);
    }

    // SiteDetailListener
    @Override
    public void onDetailCleared(@NonNull TogetherRideSiteDetailResp detailResp) {
        // Closed state: the summary layout is hidden and the list goes to the coordinator layout's
        // recycler view.
        this.setToolbarTitle("行程已关闭");
        parentLayout.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.VISIBLE);
        loadOperateData();
    }

    // SiteDetailListener
    @Override
    public void onDetailRefreshed(@NonNull TogetherRideSiteDetailResp detailResp) {
        // Cancelled state, laid out the same way as the closed state.
        this.setToolbarTitle("行程已取消");
        parentLayout.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.VISIBLE);
        loadOperateData();
    }

    // SiteDetailListener
    @Override
    public void onDetailChanged(@NonNull TogetherRideSiteDetailResp detailResp) {
        // Only the ended state reports exposure and shows the summary layout with the income line.
        reportExposure(detailResp);
        this.setToolbarTitle("行程已结束，\n请提醒乘客线上支付");
        parentLayout.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.GONE);
        loadOperateData();
    }

    private void setToolbarTitle(String title) {
        if (toolBar != null) {
            toolBar.setTitle(title);
        }
    }

    private void loadOperateData() {
        if (orderOperateViewModel != null) {
            // The result is not returned here; it arrives through the LiveData observer set up in
            // onCreate.
            orderOperateViewModel.loadDetail(getTogetherRideId());
        }
    }

    private long getTogetherRideId() {
        // Falls back to 0 when the host activity does not implement TimestampSource.
        return (activity instanceof TimestampSource) ? ((TimestampSource) activity).getTimestamp() : 0L;
    }

    private void bindAdapter(@Nullable RecyclerView recyclerView, @NonNull TogetherRideOperateResp operateResp) {
        if (recyclerView == null) return;
        // An existing adapter is reused and cast to CarSharingOutRideAdapter; a new one is created
        // only on the first bind to that list.
        CarSharingOutRideAdapter adapter = (CarSharingOutRideAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new CarSharingOutRideAdapter(passengerActionListener);
        }
        recyclerView.setAdapter(adapter);
        adapter.updateItems(operateResp);
    }

    /**
     * Shared by every adapter this fragment creates; only the call and feedback actions do
     * anything.
     */
    public final CarSharingWaitingConfirmAboardPassengerAdapter.PassengerActionListener passengerActionListener = new CarSharingWaitingConfirmAboardPassengerAdapter.PassengerActionListener() {
        @Override
        public void onConfirmAboardClick(@NonNull TogetherRideEntity entity) {
            // do nothing
        }

        @Override
        public void onNotAboardClick(@NonNull TogetherRideEntity entity) {
            // do nothing
        }

        @Override
        public void onCallClick(@NonNull TogetherRideEntity entity) {
            if (activity instanceof CarSharingOrderDetailActivity) {
                // Tracking is sent only under the detail activity, and the virtual number fetch
                // also needs a BaseActivity and the view model.
                CarSharingOrderOperateActivity.trackRideEvent("sjd_endTheWay_call_click", activity, getTogetherRideId(), entity);
            }
            FragmentActivity detailActivity = getActivity();
            if ((detailActivity instanceof BaseActivity) && orderDetailViewModel != null) {
                orderDetailViewModel.fetchVirtualNumber((BaseActivity) detailActivity, entity.getRideId());
            }
        }

        @Override
        public void onNavigateClick(@NonNull TogetherRideEntity entity) {
            // do nothing
        }

        @Override
        public void onItemClick(@NonNull TogetherRideEntity entity) {
            // do nothing
        }

        @Override
        public void onFeedbackClick(@NonNull TogetherRideEntity entity) {
            if (activity instanceof CarSharingOrderDetailActivity) {
                // Tracks the click only under the detail activity, then opens feedback when the
                // host is a BaseActivity.
                CarSharingOrderOperateActivity.trackRideAction("sjd_endTheWay_feedbackQuestion_click", activity, getTogetherRideId(), entity);
            }
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity instanceof BaseActivity) {
                CarSharingOrderOperateActivity.openFeedback((BaseActivity) fragmentActivity, entity);
            }
        }
    };
}
