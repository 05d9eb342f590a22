/*
 * Drives the bottom card of a carpool order from site events: each SiteEventListener callback
 * makes one of five panels visible, hides the other four, and fills that panel from the site
 * detail it is given. The panels cover setting off toward a site, arrival at a site, confirming
 * boarding, ready to start, and ride in progress. Views are cached once in onCreateView, so the
 * callbacks must come after it. The view model comes from the host activity's scope in onCreate
 * and is shared with it. Passenger and "more" taps open dialogs or CarSharingOrderOperateActivity,
 * push changes through the view model and log tracking events keyed by getTogetherRideId.
 */
package com.belralor.taxidriver.carsharing.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.base.BaseActivity;
import com.belralor.business.base.BaseFragment;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.carsharing.model.TogetherRideSiteDetailResp;
import com.belralor.taxidriver.carsharing.model.TogetherRideSiteEntity;
import com.belralor.taxidriver.carsharing.view.activity.CarSharingOrderDetailActivity;
import com.belralor.taxidriver.carsharing.view.activity.CarSharingOrderOperateActivity;
import com.belralor.taxidriver.carsharing.view.adapter.CarSharingPassengerAvatarListAdapter;
import com.belralor.taxidriver.carsharing.view.adapter.CarSharingWaitingConfirmAboardPassengerAdapter;
import com.belralor.taxidriver.carsharing.view.adapter.CarSharingWaitingPickSiteListAdapter;
import com.belralor.taxidriver.carsharing.viewmodel.CarSharingOrderDetailViewModel;
import com.belralor.taxidriver.widget.MaxHeightRecyclerView;

import app.ui.click.ThrottledClickListener;
import app.ad.util.CollectionUtils;
import app.util3.DensityUtils;
import app.ad.util.FontUtils;
import app.ad.util.TrackEventUtils;
import app.carsharing.site.SiteEventListener;
import app.carsharing.site.TimestampSource;
import app.carsharing.site.TogetherRideSiteUtils;
import app.carsharing.dialog.MoreHelpDialog;
import app.carsharing.dialog.PassengerListDialog;
import app.carsharing.dialog.PassengerNumDialog;
import app.carsharing.dialog.UnpaidDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 拼车订单卡片
 *
 */
public final class CarSharingOrderCardFragment extends BaseFragment implements SiteEventListener {

    /**
     * Boarded count at or above which bindStartRide shows the car-full title instead of the count.
     * With 4, three aboard gives the waiting-for-more title, and four or more give the full one.
     */
    public static final int MAX_BOARDED_PASSENGERS = 4;
    /**
     * Points at the avatar adapter of whichever RecyclerView bindPassengerAvatars handled last, so
     * updateAvatars must follow that call to reach the right row.
     */
    public CarSharingPassengerAvatarListAdapter passengerAvatarAdapter;
    /**
     * Taken from the host activity's scope in onCreate, so this card and the activity share one
     * instance and its site LiveData.
     */
    public CarSharingOrderDetailViewModel viewModel;
    /**
     * Views of the panel shown by onSiteRidesMoved and filled by bindGoingToSite.
     */
    public ConstraintLayout waitingStartSiteLayout;
    public TextView waitingStartSiteTitle;
    public TextView waitingStartSiteMoreView;
    public RecyclerView waitingStartSiteList;
    public ConstraintLayout waitingSitePassengerLayout;
    public TextView waitingSitePassengerTitle;
    public RecyclerView waitingSiteAvatarList;
    /**
     * Created once by getGridLayoutManager and then reused with a new span count. Stays null until
     * a host activity is present.
     */
    @Nullable
    public GridLayoutManager gridLayoutManager;
    /**
     * Replaced in bindGoingToSite by the adapter already on waitingStartSiteList when there is
     * one, otherwise created lazily.
     */
    public CarSharingWaitingPickSiteListAdapter pickSiteAdapter;
    /**
     * Panel shown by onSiteArrived and filled by bindDriverStartSite.
     */
    public ConstraintLayout driverStartSiteLayout;
    public TextView driverStartSiteTitle;
    public TextView driverStartSiteMoreView;
    /**
     * Panel shown by onSiteRidesChanged and filled by bindWaitingAboard.
     */
    public ConstraintLayout aboardLayout;
    public TextView aboardMoreView;
    /**
     * Touch target whose listener, set in bindWaitingAboard, toggles the pending-passenger list
     * between collapsed and expanded.
     */
    public View dragView;
    public MaxHeightRecyclerView aboardPassengerList;
    public TextView aboardPassengerTitle;
    public RecyclerView aboardAvatarList;
    public ConstraintLayout aboardPassengerLayout;
    /**
     * Panel shown by onSiteUpdated and filled by bindStartRide.
     */
    public ConstraintLayout startRideLayout;
    public TextView startRideTitle;
    public RecyclerView startRideAvatarList;
    public TextView startRideMoreView;
    /**
     * Panel shown by onSiteDeparted and filled by bindRideStarted.
     */
    public ConstraintLayout rideStartedLayout;
    public TextView rideStartedTitle;
    public TextView rideStartedMoreView;
    public TextView rideStartedNicknameView;
    public ConstraintLayout rideStartedPassengerLayout;
    public TextView rideStartedPassengerTitle;
    public RecyclerView rideStartedAvatarList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of(requireActivity()) returns the activity-scoped instance, so it
        // outlives this fragment's recreation and is shared with the host. requireActivity throws
        // if the fragment is not attached.
        viewModel = ViewModelProviders.of(requireActivity()).get(CarSharingOrderDetailViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_car_sharing_order_card, container, false);
        // Every panel view is cached here, and the site callbacks rely on these fields, so they
        // must not run before this.
        bindViews(root);
        return root;
    }

    private void bindStartRide(@NonNull TogetherRideSiteDetailResp siteDetail) {
        // The count decides the title. For example, 2 gives "已有2人上车" and a line break before the
        // waiting text, while 4 or more give the car-full text.
        int passengers = TogetherRideSiteUtils.countPassengers(siteDetail);
        String title;
        if (passengers >= MAX_BOARDED_PASSENGERS) {
            title = "车内已坐满，您可以开始行程哦~";
        } else {
            title = "已有" + passengers + "人上车，\n等待更多乘客加入行程";
        }
        startRideTitle.setText(title);

        // Must run before updateAvatars below, since it points passengerAvatarAdapter at this
        // row's adapter.
        bindPassengerAvatars(startRideAvatarList);
        final List<TogetherRideEntity> passengerList = TogetherRideSiteUtils.getAllRides(siteDetail);
        passengerAvatarAdapter.updateAvatars(passengerList);

        startRideMoreView.setOnClickListener(operateClickListener);
    }

    /**
     * 选择站点时用
     */
    public final CarSharingWaitingPickSiteListAdapter.SiteSelectListener pickSiteListener = new CarSharingWaitingPickSiteListAdapter.SiteSelectListener() {
        @Override
        public void onSiteSelected(@Nullable TogetherRideSiteEntity site) {
            // Compares by reference, so an equal but distinct object still posts. postValue
            // delivers on the main thread later, so the view model's value has not changed when
            // this returns. If several posts come before delivery, only the last one is
            // dispatched.
            if (viewModel != null && viewModel.getSiteEntity() != site) {
                // 如果选择不同于默认的，更新默认选择
                viewModel.getSiteEntityLiveData().postValue(site);
            }
        }
    };

    private CarSharingWaitingPickSiteListAdapter getPickSiteAdapter() {
        // Created once and kept, so later binds reuse the same adapter wired to pickSiteListener.
        if (pickSiteAdapter == null) {
            pickSiteAdapter = new CarSharingWaitingPickSiteListAdapter(pickSiteListener);
        }
        return pickSiteAdapter;
    }

    private long getTogetherRideId() {
        // Returns the host's getTimestamp when the host implements TimestampSource, else 0. Every
        // together-ride id this class passes to tracking, dialogs and the operate screen comes
        // from here.
        return activity instanceof TimestampSource ? ((TimestampSource) activity).getTimestamp() : 0;
    }

    /**
     * 更多操作按钮的点击监听
     */
    public final ThrottledClickListener operateClickListener = new ThrottledClickListener() {

        @Override
        public void onThrottledClick(View view) {
            // Nothing opens unless the host is a BaseActivity. The same listener serves the "more"
            // views of the going-to-site, waiting-aboard, start-ride and ride-started panels.
            if (activity instanceof BaseActivity) {
                CarSharingOrderOperateActivity.start((BaseActivity) activity, getTogetherRideId());
            }
        }
    };

    public static CarSharingOrderCardFragment newInstance() {
        // The bundle stays empty. The card gets its data through the site callbacks and the shared
        // view model.
        Bundle args = new Bundle();
        CarSharingOrderCardFragment fragment = new CarSharingOrderCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void trackGoToStartAddrMore() {
        // Logged only when hosted by CarSharingOrderDetailActivity, with the id sent as a string.
        if (activity instanceof CarSharingOrderDetailActivity) {
            Map<String, Object> map = new HashMap<>();
            map.put("together_ride_id", String.valueOf(getTogetherRideId()));
            TrackEventUtils.onEvent(activity, "sjd_goToStartAddr_moreActions_click", map);
        }
    }

    @Override
    public void onSiteDeparted(@NonNull TogetherRideSiteEntity currentSite, @NonNull TogetherRideSiteDetailResp siteDetail) {
        // Each site callback sets all five panel visibilities, so exactly one panel shows whatever
        // was visible before.
        waitingStartSiteLayout.setVisibility(View.GONE);
        driverStartSiteLayout.setVisibility(View.GONE);
        aboardLayout.setVisibility(View.GONE);
        startRideLayout.setVisibility(View.GONE);

        rideStartedLayout.setVisibility(View.VISIBLE);
        bindRideStarted(currentSite, siteDetail);
    }

    private void bindGoingToSite(
        TogetherRideSiteEntity currentSite,
        TogetherRideSiteDetailResp siteDetail,
        List<TogetherRideSiteEntity> previousSites,
        List<TogetherRideSiteEntity> uncompletedSites
    ) {
        // Previous sites choose the wording. With none, the driver sets off from the current
        // location ("位置"). Otherwise the driver sets off from the current site ("站点").
        waitingStartSiteTitle.setText(String.format(Locale.getDefault(), "从「当前%s」出发",
            previousSites.size() == 0 ? "位置" : "站点"));
        waitingStartSiteMoreView.setOnClickListener(operateClickListener);
        // Fewer than three unfinished sites use a grid with one column per site, so two sites give
        // two columns. Three or more use a horizontal scrolling row without stackFromEnd.
        int spanCount = uncompletedSites.size();
        if (spanCount < 3) {
            waitingStartSiteList.setLayoutManager(getGridLayoutManager(spanCount));
        } else {
            waitingStartSiteList.setLayoutManager(createLinearLayoutManager(false));
        }
        // Reuses the adapter already attached, so repeated events update it instead of replacing
        // it. The cast expects only this adapter type on waitingStartSiteList.
        pickSiteAdapter = (CarSharingWaitingPickSiteListAdapter) waitingStartSiteList.getAdapter();
        if (pickSiteAdapter == null) {
            pickSiteAdapter = getPickSiteAdapter();
        }
        waitingStartSiteList.setAdapter(pickSiteAdapter);
        // The adapter receives the total site count along with the unfinished sites and the
        // current site.
        int allSitesCount = TogetherRideSiteUtils.countSites(siteDetail);
        pickSiteAdapter.updateSites(allSitesCount, uncompletedSites, currentSite);

        // Rides from getRidesFromStatus10 fill the row titled as boarded passengers. If there are
        // none, the whole section is hidden.
        List<TogetherRideEntity> passengerList = TogetherRideSiteUtils.getRidesFromStatus10(siteDetail);
        if (!CollectionUtils.isEmpty(passengerList)) {
            waitingSitePassengerLayout.setVisibility(View.VISIBLE);
            // A fresh listener is set on each bind, capturing this call's list, so the dialog
            // shows the latest rides.
            waitingSitePassengerLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View view) {
                    if (activity != null) {
                        new PassengerListDialog(activity)
                            .setData(passengerList, 1, getTogetherRideId())
                            .show();
                    }
                }
            });
            waitingSitePassengerTitle.setText("已上车乘客");
            // Must precede updateAvatars because it retargets passengerAvatarAdapter to this row's
            // adapter.
            bindPassengerAvatars(waitingSiteAvatarList);
            passengerAvatarAdapter.updateAvatars(passengerList);
        } else {
            waitingSitePassengerLayout.setVisibility(View.GONE);
        }
    }

    private void bindViews(View root) {
        waitingStartSiteLayout = root.findViewById(R.id.clOnWaitingDriverStartGoingStartSite);
        waitingStartSiteTitle = root.findViewById(R.id.tvOnWaitingDriverStartGoingStartSiteTitle);
        waitingStartSiteMoreView = root.findViewById(R.id.tvOnWaitingDriverStartGoingStartSiteMore);
        waitingStartSiteList = root.findViewById(R.id.rvOnWaitingDriverStartGoingStartSite);
        waitingSitePassengerLayout = root.findViewById(R.id.includeOnWaitingDriverStartGoingStartSitePassengerList);
        // Looked up inside the included layout because all three passenger-list includes reuse the
        // ids tvPassengerTitle and rvPassengerAvatar. A search from root would return only the
        // first match.
        waitingSitePassengerTitle = waitingSitePassengerLayout.findViewById(R.id.tvPassengerTitle);
        waitingSiteAvatarList = waitingSitePassengerLayout.findViewById(R.id.rvPassengerAvatar);

        driverStartSiteLayout = root.findViewById(R.id.clOnDriverStartGoingStartSite);
        driverStartSiteTitle = root.findViewById(R.id.tvOnDriverStartGoingStartSiteTitle);
        driverStartSiteMoreView = root.findViewById(R.id.tvOnDriverStartGoingStartSiteMore);

        aboardLayout = root.findViewById(R.id.clOnDriverWaitingPassengerAboard);
        aboardMoreView = root.findViewById(R.id.tvOnDriverWaitingPassengerAboardMore);
        dragView = root.findViewById(R.id.vDrag);
        aboardPassengerList = root.findViewById(R.id.rvOnDriverWaitingPassengerAboardPassengerList);
        aboardPassengerLayout = root.findViewById(R.id.includeOnDriverWaitingPassengerAboardPassengerList);
        aboardPassengerTitle = aboardPassengerLayout.findViewById(R.id.tvPassengerTitle);
        aboardAvatarList = aboardPassengerLayout.findViewById(R.id.rvPassengerAvatar);

        startRideLayout = root.findViewById(R.id.clOnWaitingDriverStartRide);
        startRideTitle = root.findViewById(R.id.tvOnWaitingDriverStartRideTitle);
        startRideAvatarList = root.findViewById(R.id.rvOnWaitingDriverStartRidePassengerAvatarList);
        startRideMoreView = root.findViewById(R.id.tvOnWaitingDriverStartRideMore);

        rideStartedLayout = root.findViewById(R.id.clOnRideStarted);
        rideStartedTitle = root.findViewById(R.id.tvOnRideStartedTitle);
        rideStartedMoreView = root.findViewById(R.id.tvOnRideStartedMore);
        rideStartedNicknameView = root.findViewById(R.id.tvOnRideStartedPassengerNickname);
        rideStartedPassengerLayout = root.findViewById(R.id.includeOnRideStartedPassengerList);
        rideStartedPassengerTitle = rideStartedPassengerLayout.findViewById(R.id.tvPassengerTitle);
        rideStartedAvatarList = rideStartedPassengerLayout.findViewById(R.id.rvPassengerAvatar);
    }

    private void bindRideStarted(@NonNull TogetherRideSiteEntity currentSite, @NonNull TogetherRideSiteDetailResp siteDetail) {
        // With one site or none, the title covers all passengers and the nickname line is hidden.
        // Otherwise the names joinPassengerNames builds for the current site are shown in a
        // demi-bold face.
        if (siteDetail.getSiteList().size() <= 1) {
            rideStartedTitle.setText("正在送「全部乘客」");
            rideStartedNicknameView.setVisibility(View.GONE);
        } else {
            rideStartedTitle.setText("正在送");
            rideStartedNicknameView.setVisibility(View.VISIBLE);
            rideStartedNicknameView.setTypeface(FontUtils.getDemiBoldTypeface());
            rideStartedNicknameView.setText(TogetherRideSiteUtils.joinPassengerNames(currentSite));
        }

        rideStartedMoreView.setOnClickListener(operateClickListener);

        // Rides from getRidesWithStatus5 are listed as awaiting payment. The number in the title
        // comes from countPassengersStatus5, not from this list's size.
        List<TogetherRideEntity> passengerList = TogetherRideSiteUtils.getRidesWithStatus5(siteDetail);
        if (!CollectionUtils.isEmpty(passengerList)) {
            rideStartedPassengerLayout.setVisibility(View.VISIBLE);
            // A count of 3 gives "3位乘客待支付". The #ff7700 colour is set after appending "待支付".
            SpanUtils text = new SpanUtils()
                .append(String.format(Locale.getDefault(), "%d位乘客",
                    TogetherRideSiteUtils.countPassengersStatus5(siteDetail)))
                .append("待支付")
                .setForegroundColor(Color.parseColor("#ff7700"));
            rideStartedPassengerTitle.setTypeface(FontUtils.getDemiBoldTypeface());
            rideStartedPassengerTitle.setText(text.create());
            bindPassengerAvatars(rideStartedAvatarList);
            passengerAvatarAdapter.updateAvatars(passengerList);
            rideStartedPassengerLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View view) {
                    // Tracking runs before the dialog, and both use the same captured list.
                    trackPassengerNotPay(passengerList);
                    if (activity != null) {
                        new UnpaidDialog(activity)
                            .setRides(passengerList)
                            .show();
                    }
                }
            });
        } else {
            rideStartedPassengerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSiteArrived(@NonNull TogetherRideSiteEntity currentSite, @NonNull TogetherRideSiteDetailResp siteDetail) {
        waitingStartSiteLayout.setVisibility(View.GONE);
        driverStartSiteLayout.setVisibility(View.VISIBLE);
        aboardLayout.setVisibility(View.GONE);
        startRideLayout.setVisibility(View.GONE);
        rideStartedLayout.setVisibility(View.GONE);
        bindDriverStartSite(currentSite);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindWaitingAboard(
        TogetherRideSiteEntity currentSite,
        TogetherRideSiteDetailResp siteDetail,
        List<TogetherRideSiteEntity> uncompletedSites) {
        aboardMoreView.setOnClickListener(operateClickListener);
        // Caps the pending list at 70% of the screen height less the bottom_height dimension. For
        // example, a 2000 px screen with a 160 px dimension gives 1400 - 160 = 1240 px. The float
        // is truncated to int.
        aboardPassengerList.setMaxHeight((int) (DensityUtils.getScreenHeight(requireContext()) * 0.7f - getResources().getDimensionPixelOffset(R.dimen.bottom_height)));
        // Reuses the adapter already on the list, or else creates one wired to
        // passengerActionListener.
        CarSharingWaitingConfirmAboardPassengerAdapter adapter =
            (CarSharingWaitingConfirmAboardPassengerAdapter) aboardPassengerList.getAdapter();
        if (adapter == null) {
            adapter = new CarSharingWaitingConfirmAboardPassengerAdapter(passengerActionListener);
        }
        aboardPassengerList.setAdapter(adapter);
        // An effectively final copy is needed because the lambda cannot capture the reassigned
        // adapter variable.
        CarSharingWaitingConfirmAboardPassengerAdapter finalAdapter = adapter;
        // Toggles only on ACTION_UP. Returning true for ACTION_DOWN as well is what makes the
        // later ACTION_UP reach this listener, and it keeps the gesture from the view's own touch
        // handling.
        dragView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                finalAdapter.toggleCollapsed();
            }
            return true;
        });

        // The expandable list holds the current site's pending rides. The avatar row below shows
        // other passengers.
        final List<TogetherRideEntity> pendingPassengers = TogetherRideSiteUtils.getPendingRides(currentSite);
        adapter.updatePassengers(pendingPassengers);

        // With no unfinished sites, the row shows boarded rides and opens PassengerListDialog with
        // 1. Otherwise it shows pending rides from the other sites, titled as passengers still to
        // pick up, and passes 2.
        if (uncompletedSites.size() == 0) {
            final List<TogetherRideEntity> boardedPassengers = TogetherRideSiteUtils.getRidesFromStatus10(siteDetail);
            if (!CollectionUtils.isEmpty(boardedPassengers)) {
                aboardPassengerLayout.setVisibility(View.VISIBLE);
                bindPassengerAvatars(aboardAvatarList);
                aboardPassengerLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View view) {
                        if (activity != null) {
                            new PassengerListDialog(activity)
                                .setData(boardedPassengers,
                                    1,
                                    getTogetherRideId())
                                .show();
                        }
                    }
                });
                aboardPassengerTitle.setText("已上车乘客");
                passengerAvatarAdapter.updateAvatars(boardedPassengers);
            } else {
                aboardPassengerLayout.setVisibility(View.GONE);
            }
        } else {
            final List<TogetherRideEntity> passengerList = TogetherRideSiteUtils.getPendingRidesExcept(siteDetail, currentSite);
            if (!CollectionUtils.isEmpty(passengerList)) {
                aboardPassengerLayout.setVisibility(View.VISIBLE);
                bindPassengerAvatars(aboardAvatarList);
                aboardPassengerLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View view) {
                        if (activity != null) {
                            new PassengerListDialog(activity)
                                .setData(passengerList, 2, getTogetherRideId())
                                .show();
                        }
                    }
                });
                aboardPassengerTitle.setText("待接驾乘客");
                passengerAvatarAdapter.updateAvatars(passengerList);
            } else {
                aboardPassengerLayout.setVisibility(View.GONE);
            }
        }
    }

    @Nullable
    private GridLayoutManager getGridLayoutManager(int spanCount) {
        // Returns null only when there is no activity and none was created before. An existing
        // manager is reused with its span count changed.
        if (activity != null) {
            if (gridLayoutManager == null) {
                gridLayoutManager = new GridLayoutManager(activity, spanCount);
            } else {
                gridLayoutManager.setSpanCount(spanCount);
            }
        }
        return gridLayoutManager;
    }

    @Override
    public void onSiteRidesMoved(
        @NonNull TogetherRideSiteEntity currentSite,
        @NonNull TogetherRideSiteDetailResp siteDetail,
        @NonNull List<TogetherRideSiteEntity> previousSites,
        @NonNull List<TogetherRideSiteEntity> uncompletedSites) {
        // This is the only callback that receives previousSites, which bindGoingToSite needs for
        // its title.
        waitingStartSiteLayout.setVisibility(View.VISIBLE);
        driverStartSiteLayout.setVisibility(View.GONE);
        aboardLayout.setVisibility(View.GONE);
        startRideLayout.setVisibility(View.GONE);
        rideStartedLayout.setVisibility(View.GONE);
        bindGoingToSite(currentSite, siteDetail, previousSites, uncompletedSites);
    }

    private void bindDriverStartSite(TogetherRideSiteEntity currentSite) {
        // The whole arrived panel opens the operate screen, logging the start-address "more" event
        // first. driverStartSiteMoreView gets no listener of its own and is only made visible.
        driverStartSiteLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                trackGoToStartAddrMore();
                if (activity instanceof BaseActivity) {
                    CarSharingOrderOperateActivity.start((BaseActivity) activity, getTogetherRideId());
                }
            }
        });
        // countPendingPassengers on the current site fills the count, so 3 gives "待3位乘客上车".
        driverStartSiteTitle.setText(String.format(Locale.getDefault(), "待%d位乘客上车",
            TogetherRideSiteUtils.countPendingPassengers(currentSite)));
        driverStartSiteMoreView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSiteRidesChanged(
        @NonNull TogetherRideSiteEntity currentSite,
        @NonNull TogetherRideSiteDetailResp siteDetail,
        @NonNull List<TogetherRideSiteEntity> uncompletedSites) {
        waitingStartSiteLayout.setVisibility(View.GONE);
        driverStartSiteLayout.setVisibility(View.GONE);
        aboardLayout.setVisibility(View.VISIBLE);
        startRideLayout.setVisibility(View.GONE);
        rideStartedLayout.setVisibility(View.GONE);
        bindWaitingAboard(currentSite, siteDetail, uncompletedSites);
    }

    /**
     * 拼车待接乘客列表相关操作的监听器
     */
    public final CarSharingWaitingConfirmAboardPassengerAdapter.PassengerActionListener passengerActionListener = new CarSharingWaitingConfirmAboardPassengerAdapter.PassengerActionListener() {

        @Override
        public void onCallClick(@NonNull TogetherRideEntity passenger) {
            // The tap is tracked first. The virtual number is then fetched only when the host is a
            // BaseActivity and the view model exists.
            trackCall(passenger);
            if (getActivity() instanceof BaseActivity && viewModel != null) {
                viewModel.fetchVirtualNumber((BaseActivity) getActivity(), passenger.getRideId());
            }
        }

        @Override
        public void onMoreClick(@NonNull TogetherRideEntity passenger) {
            // The dialog gets both the together-ride id and this passenger's ride id, and its
            // feedback action reuses onFeedbackClick.
            if (activity != null) {
                new MoreHelpDialog(activity)
                    .setIds(getTogetherRideId(), passenger.getRideId())
                    .setListener(new MoreHelpDialog.MoreHelpListener() {
                        @Override
                        public void onFeedback() {
                            onFeedbackClick(passenger);
                        }

                        @Override
                        public void onCancelRide() {
                            // Cancelling asks for confirmation first. The prompt states how many
                            // rides countAllRides finds in the view model's current site detail,
                            // and the back key cannot dismiss it.
                            if (activity != null && viewModel != null) {
                                CarSharingOrderOperateActivity.trackCancelPopView(activity, getTogetherRideId(), passenger, false);
                                getLoadingDialog().setContent("您要取消当前订单吗？",
                                    "当前已接" + TogetherRideSiteUtils.countAllRides(viewModel.getSiteDetail()) + "单，取消可能影响出发时间",
                                    "再等等",
                                    "确认取消")
                                    .setBackCancelable(false)
                                    .setOnNegativeClick(() -> {
                                        // Choosing to wait only logs. Unlike the track helpers
                                        // below, these events fire whatever the host activity is,
                                        // and they store the ids as numbers.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("together_ride_id", getTogetherRideId());
                                        map.put("ride_id", passenger.getRideId());
                                        if (getContext() != null) {
                                            TrackEventUtils.onEvent(getContext(), "sjd_driverCancel_pop_wait_click", map);
                                        }
                                    })
                                    .setOnPositiveClick(() -> {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("together_ride_id", getTogetherRideId());
                                        map.put("ride_id", passenger.getRideId());
                                        if (getContext() != null) {
                                            TrackEventUtils.onEvent(getContext(), "sjd_driverCancel_pop_confirmCancel_click", map);
                                        }
                                        // After logging the confirmation, the ride id goes to
                                        // loadBaseRide on the view model.
                                        if (viewModel != null) {
                                            viewModel.loadBaseRide(passenger.getRideId());
                                        }
                                    })
                                    .show();
                            }
                        }
                    })
                    .show();
            }
        }

        @Override
        public void onUpdatePassengerNumClick(@NonNull TogetherRideEntity passenger) {
            if (activity != null) {
                // Opens PassengerNumDialog with 1 and 2, and the chosen number goes to
                // updatePeopleNum for this ride. onConfirmAboardClick uses the same dialog with 2
                // and 1 and calls confirmPassenger instead.
                new PassengerNumDialog(activity)
                    .setData(1, passenger, getTogetherRideId(), 2)
                    .setListener((newPassengerNum, intendedActionResId) -> {
                        if (viewModel != null) {
                            viewModel.updatePeopleNum(passenger.getRideId(), newPassengerNum);
                        }
                    })
                    .show();
            }
        }

        @Override
        public void onFeedbackClick(@NonNull TogetherRideEntity passenger) {
            FragmentActivity parent = getActivity();
            if (parent instanceof BaseActivity) {
                // Opens only when the host is a BaseActivity. The more-help dialog's feedback
                // action also reaches this method.
                CarSharingOrderOperateActivity.openFeedback((BaseActivity) parent, passenger);
            }
        }

        @Override
        public void onItemClick(@NonNull TogetherRideEntity passenger) {
        }

        @Override
        public void onConfirmAboardClick(@NonNull TogetherRideEntity passenger) {
            // Logged before the dialog, so the tap is recorded even if boarding is never
            // confirmed.
            trackConfirmBoard(passenger);
            if (activity != null) {
                new PassengerNumDialog(activity)
                    .setData(2, passenger, getTogetherRideId(), 1)
                    .setListener((newPassengerNum, intendedActionResId) -> {
                        if (viewModel != null) {
                            viewModel.confirmPassenger(passenger.getRideId(), newPassengerNum);
                        }
                    })
                    .show();
            }

        }
    };

    @Override
    public void onSiteUpdated(@NonNull TogetherRideSiteEntity currentSite, @NonNull TogetherRideSiteDetailResp siteDetail) {
        waitingStartSiteLayout.setVisibility(View.GONE);
        driverStartSiteLayout.setVisibility(View.GONE);
        aboardLayout.setVisibility(View.GONE);
        startRideLayout.setVisibility(View.VISIBLE);
        rideStartedLayout.setVisibility(View.GONE);
        bindStartRide(siteDetail);
    }

    private void trackConfirmBoard(@NonNull TogetherRideEntity passenger) {
        // Logged only for CarSharingOrderDetailActivity hosts, with both ids as strings under m_id
        // and order_id.
        if (activity instanceof CarSharingOrderDetailActivity) {
            Map<String, Object> map = new HashMap<>();
            map.put("m_id", String.valueOf(getTogetherRideId()));
            map.put("order_id", String.valueOf(passenger.getRideId()));
            TrackEventUtils.onEvent(activity, "sjd_arrivalStartAddr_confirmBoard_click", map);
        }
    }

    @Nullable
    private LinearLayoutManager createLinearLayoutManager(boolean stackFromEnd) {
        // Needs a context, so it returns null with no activity. The row is always horizontal, and
        // stackFromEnd anchors items to the end of the row.
        LinearLayoutManager linearLayoutManager = activity != null ? new LinearLayoutManager(activity) : null;
        if (linearLayoutManager != null) {
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            linearLayoutManager.setStackFromEnd(stackFromEnd);
        }
        return linearLayoutManager;
    }

    private void bindPassengerAvatars(RecyclerView view) {
        // Avatar rows stack from the end of the row.
        view.setLayoutManager(createLinearLayoutManager(true));
        // Reuses the adapter a row already has, so each row keeps its own. The field then names
        // this row's adapter for the next updateAvatars.
        passengerAvatarAdapter = (CarSharingPassengerAvatarListAdapter) view.getAdapter();
        if (passengerAvatarAdapter == null) {
            passengerAvatarAdapter = new CarSharingPassengerAvatarListAdapter();
        }
        view.setAdapter(passengerAvatarAdapter);
        // Freezing layout makes the row ignore scroll and touch input.
        view.setLayoutFrozen(true);
    }

    private void trackCall(@NonNull TogetherRideEntity passenger) {
        // Uses the same host check and keys as trackConfirmBoard, under the call event name.
        if (activity instanceof CarSharingOrderDetailActivity) {
            Map<String, Object> map = new HashMap<>();
            map.put("m_id", String.valueOf(getTogetherRideId()));
            map.put("order_id", String.valueOf(passenger.getRideId()));
            TrackEventUtils.onEvent(activity, "sjd_arrivalStartAddr_call_click", map);
        }
    }

    private void trackPassengerNotPay(@NonNull List<TogetherRideEntity> passengers) {
        if (activity instanceof CarSharingOrderDetailActivity) {
            Map<String, Object> map = new HashMap<>();
            map.put("together_ride_id", String.valueOf(getTogetherRideId()));
            // Null entries are skipped, so the logged list can be shorter than the input. The ids
            // stay Long values rather than strings.
            List<Long> list = new ArrayList<>();
            for (TogetherRideEntity passenger : passengers) {
                if (passenger != null) {
                    list.add(passenger.getRideId());
                }
            }
            map.put("ride_not_pay_list", list);
            TrackEventUtils.onEvent(activity, "sjd_onTheWay_passengerNotPay_click", map);
        }
    }
}
