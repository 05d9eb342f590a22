/*
 * Shows the detail of one together ride whose id arrives in the launch intent, and switches
 * between an in-ride and an out-ride fragment as the ride's status changes. onCreate must run its
 * steps in order: find the error view, create and observe the view model, register on the message
 * bus, read the intent, then load. Every load ends in the view model's site-detail LiveData. Its
 * observer renders the cached detail into the chosen fragment and turns each active ride into a
 * popup or scan dialog. Bus messages and finished view model actions about this ride start another
 * load, which closes the loop.
 */
package com.belralor.taxidriver.carsharing.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.carsharing.model.CarSharingOrderPushEntity;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.carsharing.model.TogetherRideSiteDetailResp;
import com.belralor.taxidriver.carsharing.model.TogetherRideSiteEntity;
import com.belralor.taxidriver.carsharing.view.fragment.CarSharingInRideFragment;
import com.belralor.taxidriver.carsharing.view.fragment.CarSharingOutRideFragment;
import com.belralor.taxidriver.carsharing.viewmodel.CarSharingOrderDetailViewModel;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;

import app.ui.click.ThrottledClickListener;
import app.message.Message2;
import app.message.Subscribe;
import app.message.MessageBus;
import app.message.MessageListener;
import app.util3.GsonUtils;
import app.ad.util.CollectionUtils;
import app.ad.util.TrackEventUtils;
import app.carsharing.site.SiteDetailListener;
import app.carsharing.site.SiteEventListener;
import app.carsharing.site.TimestampSource;
import app.carsharing.site.TogetherRideSiteUtils;
import app.carsharing.dialog.OnlineOrderDialog;
import app.carsharing.dialog.ScanCodeDialog;
import ui.popup.queue.PopupManager;
import ui.popup.queue.PopupItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements TimestampSource by handing out the ride id, and holds the state that every render
 * reads and writes.
 */
public final class CarSharingOrderDetailActivity extends DidaBaseActivity implements TimestampSource {
    public static final String EXTRA_NEW_ORDER_INFO = "new_order_info";
    public static final String EXTRA_TOGETHER_RIDE_ID = "together_ride_id";
    /**
     * Ids of orders whose scan-code dialog is already open. addRideOrders runs on every detail
     * emission, so without this list the same dialog would stack up on each refresh. An id is
     * removed from it only by the dialog's cancel callback.
     */
    public final ArrayList<Long> pendingOrderIds = new ArrayList<>();

    public CarSharingOrderDetailViewModel viewModel;
    /**
     * Zero means no id has been received yet. handleIntent only overwrites it with a positive
     * value, so a later intent without the extra keeps the ride already shown.
     */
    public long togetherRideId;  // 整个拼车A单的ID
    public SiteEventListener inRideFragment;
    public SiteDetailListener outRideFragment;
    public TextView errorView;
    /**
     * Set by the first report and never cleared, so the view event is sent at most once per
     * activity instance.
     */
    public boolean eventReported;
    /**
     * The site chosen by the last render. The status-30 branch can set it to null, and reportEvent
     * then skips.
     */
    public TogetherRideSiteEntity currentSite;

    // Every subscribed message carries the together ride id as payload.
    @Subscribe(msgs = {2204, 2201, 2202, 2203, 2301, 2302, 2205})
    public MessageListener msgListener = new MessageListener() {
        @Override
        public void onMessage(Message2 msg) {
            if (msg.type == 2205) {
                // The cast unboxes the payload, so it must be a non-null Long or this throws.
                long rideId = (long) msg.payload;
                if (togetherRideId == rideId) {
                    refreshDetail();
                }
            } else if (msg.type == 2201) {
                long orderId = (long) msg.payload;
                if (togetherRideId == orderId) {
                    refreshDetail();
                }
            } else if (msg.type == 2202) {
                long orderId = (long) msg.payload;
                if (togetherRideId == orderId) {
                    refreshDetail();
                }
            } else if (msg.type == 2203) {
                if ((long) msg.payload == togetherRideId) {
                    refreshDetail();
                }
            } else if (msg.type == 2204) {
                if ((long) msg.payload == togetherRideId) {
                    refreshDetail();
                }
            } else if (msg.type == 2301 ||
                    msg.type == 2302) {
                // This local shadows the field, which is why the next line has to qualify the
                // field with the outer class.
                long togetherRideId = (long) msg.payload;
                if (CarSharingOrderDetailActivity.this.togetherRideId == togetherRideId) {
                    refreshDetail();
                }
            }
        }
    };

    /**
     * Attached only while the error is visible. The throttle keeps repeated taps from firing a
     * burst of loads.
     */
    public final ThrottledClickListener errorClickListener = new ThrottledClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onThrottledClick(View v) {
            if (v.getId() == com.belralor.taxidriver.R.id.tvError) {
                // A temporary label. The next render calls showError, which replaces it with the
                // failure text or hides the view.
                errorView.setText("加载中...");
                refreshDetail();
            }
        }
    };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before any render, because showError writes to errorView.
        setContentView(com.belralor.taxidriver.R.layout.activity_car_sharing_order_detail);
        initView();
        // The view model is created here. It has to exist before refreshDetail, which does nothing
        // while viewModel is null, and before handleIntent, whose dialog callbacks call into it.
        observeViewModel();
        MessageBus.getInstance().register(this);
        // Sets togetherRideId before the first load so that the request targets the right ride.
        handleIntent(getIntent());
        refreshDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the bus from calling refreshDetail on a destroyed activity.
        MessageBus.getInstance().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity is reused for the new intent. It may switch to another ride id and open a
        // dialog for a pushed order, and then it reloads.
        handleIntent(intent);
        refreshDetail();
    }

    @Override
    public int getThemeBackgroundColor() {
        return ContextCompat.getColor(this, com.belralor.taxidriver.R.color.color_f6f7fb);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    private void observeViewModel() {
        // Scoped to this activity, so the view model and its cached detail survive configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(CarSharingOrderDetailViewModel.class);

        // 详情
        viewModel.getSiteDetailLiveData().observe(this, detail -> {
            // Renders the detail cached in the view model rather than the emitted value. Active
            // rides are then taken from the emitted detail.
            renderCachedDetail();
            addRideOrders(detail);
        });
        viewModel.getConfirmPassengerLiveData().observe(this, socketResp -> {
            // A null response is ignored. Any non-null result means the action finished, so the
            // detail is reloaded to show its effect.
            if (socketResp != null) {
                refreshDetail();
            }
        });
        viewModel.getUpdateStatusLiveData().observe(this, socketResp -> {
            if (socketResp != null) {
                refreshDetail();
            }
        });

        viewModel.getGrabOrderLiveData().observe(this, responseBodyBaseResponse -> {
            if (responseBodyBaseResponse != null) {
                refreshDetail();
            }
        });

        viewModel.getConfirmGrabLiveData().observe(this, dataBaseResponse -> {
            if (dataBaseResponse != null) {
                refreshDetail();
            }
        });

        // Unlike the observers above, this one reloads even when the emitted value is null.
        viewModel.getStartRideLiveData().observe(this, data -> {
            refreshDetail();
        });

        viewModel.getOrderInfoLiveData().observe(this, orderGetResp -> {
            OrderInfoActivity.launch(this, orderGetResp, 0);
        });

        // A new site choice re-renders the cached detail, so that pickSite can prefer that site
        // without a network load.
        viewModel.getSiteEntityLiveData().observe(this, siteEntity -> {
            renderCachedDetail();
        });
    }

    @Deprecated
    public static void startFromApp(long togetherRideId) {
        Context context = TaxiDriverApplication.getContext();
        Intent intent = new Intent(context, CarSharingOrderDetailActivity.class);
        intent.putExtra(EXTRA_TOGETHER_RIDE_ID, togetherRideId);
        // Needed because the application context is not an activity, and Android requires a new
        // task flag to start an activity from it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * @param togetherRideId  这里参数是TogetherRide ID
     */
    @Deprecated
    public static void startFromActivity(@NonNull BaseActivity activity, long togetherRideId) {
        Intent intent = new Intent(activity, CarSharingOrderDetailActivity.class);
        intent.putExtra(EXTRA_TOGETHER_RIDE_ID, togetherRideId);
        activity.startActivityWithAnim(intent);
    }

    @Deprecated
    public static void startWithOrder(long togetherRideId, CarSharingOrderPushEntity entity) {
        Context context = TaxiDriverApplication.getContext();
        Intent intentIn = new Intent(context, CarSharingOrderDetailActivity.class);
        intentIn.putExtra(EXTRA_TOGETHER_RIDE_ID, togetherRideId);
        // handleIntent reads this extra and opens the order dialog on arrival.
        intentIn.putExtra(EXTRA_NEW_ORDER_INFO, entity);
        intentIn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentIn);
    }

    /**
     * Fire-and-forget. The result comes back only through the site-detail LiveData observer.
     */
    private void refreshDetail() {
        if (viewModel != null) {
            viewModel.loadSiteDetail(togetherRideId);
        }
    }

    /**
     * Puts CarSharingInRideFragment into flContainer, tagged with its simple class name. If it is
     * already added, it only assigns inRideFragment and returns early, so repeated
     * refreshes do not replace it again.
     */
    private void showInRideFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(CarSharingInRideFragment.class.getSimpleName());
        // A fragment found by tag but not added is reused by the replace below instead of being
        // built anew.
        if (fragment == null) {
            fragment = CarSharingInRideFragment.newInstance();
        } else if (fragment.isAdded()) {
            inRideFragment = (SiteEventListener) fragment;
            return;
        }
        inRideFragment = (SiteEventListener) fragment;
        // Committing synchronously attaches the fragment before showDetail calls its listener
        // methods. Allowing state loss lets the switch run even after the activity's state has
        // been saved.
        fm.beginTransaction()
                .replace(com.belralor.taxidriver.R.id.flContainer,
                        fragment,
                        fragment.getClass().getSimpleName())
                .commitNowAllowingStateLoss();
    }

    /**
     * Same as showInRideFragment, but for CarSharingOutRideFragment in the same container. Switching
     * between the two replaces the one shown.
     */
    private void showOutRideFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(CarSharingOutRideFragment.class.getSimpleName());
        if (fragment == null) {
            fragment = CarSharingOutRideFragment.newInstance();
        } else if (fragment.isAdded()) {
            outRideFragment = (SiteDetailListener) fragment;
            return;
        }
        outRideFragment = (SiteDetailListener) fragment;
        fm.beginTransaction()
                .replace(com.belralor.taxidriver.R.id.flContainer,
                        fragment,
                        fragment.getClass().getSimpleName())
                .commitNowAllowingStateLoss();
    }

    @Override
    public long getTimestamp() {
        // Supplies the ride id as this source's timestamp value.
        return togetherRideId;
    }

    private void initView() {
        errorView = findViewById(com.belralor.taxidriver.R.id.tvError);
    }

    private void showError(boolean isShow) {
        if (isShow) {
            errorView.setText("加载失败，点此重试");
            errorView.setVisibility(View.VISIBLE);
            // Registers the retry listener only while the failure text shows, so the hidden view
            // does not react to taps.
            errorView.setOnClickListener(errorClickListener);
        } else {
            errorView.setText(null);
            errorView.setVisibility(View.GONE);
            errorView.setOnClickListener(null);
        }
    }

    /**
     * Keeps the site chosen in the view model if it is still in the detail's site list and in the
     * waiting state. contains() compares with equals, not identity. For example, once that site
     * moves on to another status, the utility's current site is used instead.
     */
    private @Nullable TogetherRideSiteEntity pickSite(@NonNull TogetherRideSiteDetailResp detail) {
        TogetherRideSiteEntity site = viewModel.getSiteEntity();
        if (site != null && detail.getSiteList().contains(site) && site.getStatus() == TogetherRideSiteEntity.SiteStatus.STATUS_WAITING_DRIVER_COMING) {
            return site;
        }
        return TogetherRideSiteUtils.findCurrentSite(detail);
    }

    /**
     * The detail's status picks the fragment. Below 30 uses the in-ride fragment, with a callback
     * chosen by the site's status. Exactly 30 uses it only when a site is in progress. Anything
     * else shows the out-ride fragment, and only 40, 50, 60 and 70 have callbacks. Any path
     * without a callback, or a null detail, leaves isDetailInvalid true. For example, a status of
     * 80 swaps in the out-ride fragment and also shows the error.
     */
    private void showDetail(@Nullable TogetherRideSiteDetailResp detail) {
        TogetherRideSiteUtils.nameSites(detail);
        boolean isDetailInvalid = true;
        if (detail != null) {
            if (detail.getStatus() < 30) {
                // Shown before the site is picked so that inRideFragment is set before any
                // callback below runs.
                showInRideFragment();

                currentSite = pickSite(detail);
                if (currentSite != null) {
                    // A current site in any status other than these three falls through with
                    // isDetailInvalid still true, so the error shows.
                    if (currentSite.getStatus() == TogetherRideSiteEntity.SiteStatus.STATUS_WAITING_DRIVER_COMING) {
                        List<TogetherRideSiteEntity> sitesOfArrived = TogetherRideSiteUtils.getSitesWithStatus1(detail);
                        List<TogetherRideSiteEntity> sitesOfDeparted = TogetherRideSiteUtils.getSitesWithStatus4(detail);
                        inRideFragment.onSiteRidesMoved(currentSite, detail, sitesOfDeparted, sitesOfArrived);
                        isDetailInvalid = false;
                    } else if (currentSite.getStatus() == TogetherRideSiteEntity.SiteStatus.STATUS_DRIVER_COMING) {
                        inRideFragment.onSiteArrived(currentSite, detail);
                        isDetailInvalid = false;
                    } else if (currentSite.getStatus() == TogetherRideSiteEntity.SiteStatus.STATUS_DRIVER_ARRIVED) {
                        List<TogetherRideSiteEntity> siteEntityList = TogetherRideSiteUtils.getSitesWithStatus1(detail);
                        inRideFragment.onSiteRidesChanged(currentSite, detail, siteEntityList);
                        isDetailInvalid = false;
                    }
                } else {
                    // With no current site, the last site in the list is used. The list must not
                    // be empty, or get(-1) throws.
                    ArrayList<TogetherRideSiteEntity> siteList = detail.getSiteList();
                    currentSite = siteList.get(siteList.size() - 1);
                    isDetailInvalid = false;
                    inRideFragment.onSiteUpdated(currentSite, detail);
                }
            } else if (detail.getStatus() == 30) {
                // If no site is in progress, no fragment is switched, currentSite becomes null and
                // the error view appears.
                currentSite = TogetherRideSiteUtils.findSiteInProgress(detail);
                if (currentSite != null) {
                    showInRideFragment();
                    isDetailInvalid = false;
                    inRideFragment.onSiteDeparted(currentSite, detail);
                }
            } else {
                showOutRideFragment();
                if (detail.getStatus() == 40
                        || detail.getStatus() == 50) {
                    isDetailInvalid = false;
                    outRideFragment.onDetailChanged(detail);
                } else if (detail.getStatus() == 60) {
                    isDetailInvalid = false;
                    outRideFragment.onDetailRefreshed(detail);
                } else if (detail.getStatus() == 70) {
                    isDetailInvalid = false;
                    outRideFragment.onDetailCleared(detail);
                }
            }
        }

        // The error view is visible exactly when no branch above handled the detail.
        showError(isDetailInvalid);
        // Runs after every render, but sends only on the first call that has both a detail and a
        // site.
        reportEvent(togetherRideId, detail, currentSite);
    }

    /**
     * Called on every detail emission, so the same rides come through again on each refresh.
     * handleNewOrder is responsible for skipping duplicates.
     */
    private void addRideOrders(@Nullable TogetherRideSiteDetailResp detail) {
        List<TogetherRideEntity> list = TogetherRideSiteUtils.getActiveRides(detail);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Every ride is tagged with the whole ride's status, and handleNewOrder later compares
        // that status with 20.
        for (TogetherRideEntity order : list) {
            handleNewOrder(CarSharingOrderPushEntity.newInstanceOnAboard(order, detail.getStatus()));
        }
    }

    /**
     * Only join types 12 and 13 open anything; other types and null are ignored. Type 12 goes
     * through the popup queue and closes with a reload. Type 13 opens a scan-code dialog,
     * deduplicated through pendingOrderIds.
     */
    private void handleNewOrder(CarSharingOrderPushEntity entity) {
        if (entity != null) {
            if(entity.getRideJoinType() == 12){
                PopupManager.getInstance().enqueue(this,
                        new PopupItem.Builder()
                                .setPopup(new OnlineOrderDialog(this)
                                        .setOrder(entity)
                                        .setCallback(() -> refreshDetail()))
                                .setDuration(0)
                                .setShowable(true)
                                .build());
                // Enqueuing alone does not display the popup, so the top of the queue is shown
                // right away.
                PopupManager.getInstance().showTop(this);
            }else if(entity.getRideJoinType() == 13){
                // Read once when the dialog is built, and captured by the callback. For example, a
                // status of 20 leads to submitJoin, while 30 leads to submitConfirm.
                boolean isJoin = entity.getTogetherStatus() <= 20;
                if(pendingOrderIds.contains(entity.getId())){
                    return;
                }
                // Recorded before the dialog opens, so a refresh that arrives while it is showing
                // returns at the check above.
                pendingOrderIds.add(entity.getId());
                new ScanCodeDialog(this).setOrder(entity)
                        .setCallback(new ScanCodeDialog.ScanCodeCallback() {
                            @Override
                            public void onConfirm(long togetherId, int scanable) {
                                // The callback's togetherId argument is not used. The order is
                                // identified by the entity id captured here.
                                if(viewModel!=null){
                                    if(isJoin){
                                        viewModel.submitJoin(entity.getId(), scanable);
                                    }else{
                                        viewModel.submitConfirm(entity.getId(), scanable);
                                    }
                                }
                            }

                            @Override
                            public void onCancel(long togetherId) {
                                // The long is boxed and remove(Object) is chosen, because
                                // remove(int) would need a narrowing conversion. The value is
                                // removed as an element, not as an index.
                                pendingOrderIds.remove(togetherId);
                            }
                        }, isJoin)
                        .show();
            }
        }
    }

    private void reportEvent(long togetherRideId,
                             @Nullable TogetherRideSiteDetailResp detail,
                             @Nullable TogetherRideSiteEntity site) {
        // The guard skips the event until a render has both a detail and a site. After one report
        // it skips for good.
        if (eventReported || detail == null || site == null) {
            return;
        }
        eventReported = true;
        Map<String, Object> args = new HashMap<>();
        args.put("together_ride_id", togetherRideId);
        // The site's status is converted into a step value through TogetherRideSiteUtils.
        args.put("goToStation_type", TogetherRideSiteUtils.mapStatusToStep(site.getStatus()));
        args.put("goToStation_name", site.getPosAddress());
        // The list of ride ids is sent as one JSON string rather than a collection.
        args.put("ride_list", GsonUtils.toJson(TogetherRideSiteUtils.getRideIds(detail)));
        TrackEventUtils.onEvent(this, "sjd_togetherRide_view", args);
    }

    private void handleIntent(@Nullable Intent intent) {
        if (intent != null) {
            long togetherRideId = intent.getLongExtra(EXTRA_TOGETHER_RIDE_ID, 0);
            if (togetherRideId > 0) {
                this.togetherRideId = togetherRideId;
            }
            // getParcelableExtra returns null when the extra is absent, and handleNewOrder ignores
            // null. This call therefore acts only on intents that carry a pushed order.
            handleNewOrder(intent.getParcelableExtra(EXTRA_NEW_ORDER_INFO));
        }
    }

    /**
     * Both the detail observer and the site observer render through this method, so the view
     * model's cached detail is the only input to showDetail.
     */
    public void renderCachedDetail() {
        if (viewModel != null) {
            showDetail(viewModel.getSiteDetail());
        }
    }
}
