/*
 * Shows the extra-actions list for one shared-ride order and runs those actions on the rides in
 * it. onCreate reads the order id from the launch intent, wires LiveData observers on
 * CarSharingOrderOperateViewModel, registers with MessageBus and requests the detail. Each detail
 * result is tracked once, may close the page, and is rendered through CarSharingOperateAdapter,
 * whose row clicks come back to passengerActionListener. Passenger-count and cancel results are
 * broadcast on the bus and followed by a reload. Bus messages carrying this order's id also
 * trigger a reload.
 */
package com.belralor.taxidriver.carsharing.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.carsharing.model.TogetherRideOperateResp;
import com.belralor.taxidriver.carsharing.view.adapter.CarSharingOperateAdapter;
import com.belralor.taxidriver.carsharing.view.adapter.CarSharingWaitingConfirmAboardPassengerAdapter;
import com.belralor.taxidriver.carsharing.viewmodel.CarSharingOrderOperateViewModel;
import com.belralor.taxidriver.entity.TaxiVirtualNumResp;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;

import app.carsharing.dialog.PassengerNumDialog;
import app.carsharing.site.TogetherRideSiteUtils;
import app.ad.util.CollectionUtils;
import app.ad.util.TrackEventUtils;
import app.build.router.DeepLinkRouter;
import app.common2.UserSession;
import app.config3.AppConfig;
import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The public static helpers below take their context and ids as arguments and read no instance
 * state, so they can be called without an instance of this activity.
 */
public final class CarSharingOrderOperateActivity extends DidaBaseActivity {
    /**
     * Shared by start, which writes the extra, and readRideId, which reads it back.
     */
    public static final String KEY_TOGETHER_RIDE_ID = "together_ride_id";
    public CarSharingOrderOperateViewModel viewModel;
    /**
     * Stays 0 when the intent is null or lacks the extra. It is compared with every bus payload
     * and sent with every load and tracking call.
     */
    public long togetherRideId;// 拼车单id
    /**
     * Keeps the exposure event to one per activity instance, even though the detail LiveData fires
     * again on every reload.
     */
    public boolean hasTrackedListView;// 是否已上报列表曝光
    public RecyclerView recyclerView;
    /**
     * Set in onCreate and read by the cancel-dialog lambdas, which check it for null before
     * tracking.
     */
    public Context activityContext;

    private void readRideId() {
        Intent intent = getIntent();
        if (intent != null) {
            this.togetherRideId = intent.getLongExtra(KEY_TOGETHER_RIDE_ID, 0L);
        }
    }

    /**
     * Lists the message types this listener receives. Types 2203 and 2205, which this activity
     * posts itself, are not in the list, so its own broadcasts do not loop back into a reload.
     */
    @Subscribe(msgs = {2204, 2201, 2202, 2301, 2302})
    public MessageListener messageListener = new MessageListener() {
        @Override
        public void onMessage(Message2 message) {
            // Every branch casts the payload to long, so a payload that is not a Long throws
            // ClassCastException. A payload with a different id is ignored, leaving this page
            // alone for other orders.
            switch (message.type) {
                case 2204:
                    long together = (long) message.payload;
                    if (CarSharingOrderOperateActivity.this.togetherRideId == together) {
                        loadDetail();
                    }
                    break;
                case 2201:
                    long offSite = (long) message.payload;
                    if (CarSharingOrderOperateActivity.this.togetherRideId == offSite) {
                        loadDetail();
                    }
                    break;
                case 2202:
                    long together2 = (long) message.payload;
                    if (CarSharingOrderOperateActivity.this.togetherRideId == together2) {
                        loadDetail();
                    }
                    break;
                case 2301:
                // Both types fall through to the same id check.
                case 2302:
                    long together3 = (long) message.payload;
                    if (CarSharingOrderOperateActivity.this.togetherRideId == together3) {
                        loadDetail();
                    }
                    break;
            }
        }
    };

    /**
     * Must run before initViewModel's observers can fire, because updateList dereferences
     * recyclerView.
     */
    private void initViews() {
        CommonToolBar ctb = findViewById(R.id.ctb);
        recyclerView = findViewById(R.id.recyclerView);
        ctb.setTitle("更多操作");
    }

    private void initViewModel() {
        this.viewModel = ViewModelProviders.of(this).get(CarSharingOrderOperateViewModel.class);
        // Order matters: the exposure is tracked first, then finishIfClosed may call finish().
        // finish() does not return early, so updateList still renders the last detail.
        this.viewModel.getDetailLiveData().observe(this, new Observer<TogetherRideOperateResp>() {
            @Override
            public void onChanged(@Nullable TogetherRideOperateResp togetherRideOperateResp) {
                // 页面曝光
                trackListView(togetherRideOperateResp);
                // 关闭页面
                finishIfClosed(togetherRideOperateResp);
                updateList(togetherRideOperateResp);
            }
        });
        this.viewModel.getPeopleNumLiveData().observe(this, new Observer<BaseHttpResp>() {
            @Override
            public void onChanged(@Nullable BaseHttpResp baseHttpResp) {
                // Only a non-null response leads to the broadcast and the reload; null is ignored.
                if (baseHttpResp != null) {
                    MessageBus.getInstance().post(2205, Long.valueOf(togetherRideId));
                    loadDetail();
                }
            }
        });
        this.viewModel.getBaseRideLiveData().observe(this, new Observer<BaseHttpResp>() {
            @Override
            public void onChanged(@Nullable BaseHttpResp baseHttpResp) {
                // Receives the result of loadBaseRide, which is started from the confirm button of
                // the cancel dialog.
                if (baseHttpResp != null) {
                    MessageBus.getInstance().post(2203, Long.valueOf(togetherRideId));
                    loadDetail();
                }
            }
        });
        // Completes the call flow begun in onCallClick. The number is handed to the dialer helper
        // as it arrives, with no null check here.
        viewModel.getVirtualNumber().observe(this, new Observer<TaxiVirtualNumResp>() {
            @Override
            public void onChanged(TaxiVirtualNumResp dataBean) {
                OrderInfoActivity.dialPassengerPhone(CarSharingOrderOperateActivity.this, dataBean);
            }
        });
    }

    /**
     * Shared by onCreate, the bus listener and the result observers. The guard skips the request
     * while the view model is not yet created.
     */
    private void loadDetail() {
        if (this.viewModel != null) {
            this.viewModel.loadDetail(togetherRideId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, whose findViewById calls need the inflated layout.
        setContentView(R.layout.activity_car_sharing_order_operate);
        activityContext = this;
        initViews();
        // Read before loading and before registering, so requests and bus comparisons use the real
        // id rather than 0.
        readRideId();
        // view model
        initViewModel();
        // 注册消息监听
        MessageBus.getInstance().register(this);
        // 初始化数据
        loadDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the destroyed activity stops getting messages.
        MessageBus.getInstance().unregister(this);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getThemeBackgroundColor() {
        return getSkinBackgroundColor();
    }

    @Override
    public int getSkinBackgroundColor() {
        // getThemeBackgroundColor returns this same color.
        return ContextCompat.getColor(this, R.color.color_f6f7fb);
    }

    /**
     * Takes a BaseActivity because startActivityWithAnim is used to launch. The id goes in the
     * extra that readRideId reads back.
     */
    public static void start(@NonNull BaseActivity context, long togetherRideId) {
        Intent intent = new Intent(context, CarSharingOrderOperateActivity.class);
        intent.putExtra(KEY_TOGETHER_RIDE_ID, togetherRideId);
        context.startActivityWithAnim(intent);
    }

    private void updateList(@Nullable TogetherRideOperateResp bean) {
        if (bean != null) {
            // The adapter is created once with passengerActionListener and then reused on every
            // reload. Only its items are replaced.
            CarSharingOperateAdapter adapter = (CarSharingOperateAdapter) recyclerView.getAdapter();
            if (adapter == null) {
                adapter = new CarSharingOperateAdapter(passengerActionListener);
            }
            recyclerView.setAdapter(adapter);
            adapter.updateItems(bean);
        }
    }

    private void trackListView(@Nullable TogetherRideOperateResp bean) {
        // Fires only for the first detail whose ride list is non-empty. A null or empty result
        // leaves the flag unset, so a later load can still report.
        if (!hasTrackedListView && bean != null && !CollectionUtils.isEmpty(bean.getRideList())) {
            hasTrackedListView = true;
            Map<String, Object> params = new HashMap<>();
            // The id is sent as a String here, while trackRideAction sends the raw long.
            params.put("together_ride_id", String.valueOf(togetherRideId));
            List<Long> rideList = new ArrayList<>();
            List<Integer> rideStatusList = new ArrayList<>();
            // Null entries are skipped in both lists at once, so index i of ride_list matches
            // index i of ride_status_list. Example: rides [(11, 2), null, (12, 3)] give [11, 12]
            // and [2, 3].
            for (TogetherRideEntity pair : bean.getRideList()) {
                if (pair == null) {
                    continue;
                }
                rideList.add(pair.getRideId());
                rideStatusList.add(pair.getStatus());
            }
            params.put("ride_list", rideList);
            params.put("ride_status_list", rideStatusList);
            TrackEventUtils.onEvent(this, "sjd_rideMoreActions_view", params);
        }
    }

    private void finishIfClosed(@Nullable TogetherRideOperateResp bean) {
        if (bean != null) {
            // Any of these four status values closes the page. Every other status keeps it open.
            if (bean.getStatus() == 40
                    || bean.getStatus() == 50
                    || bean.getStatus() == 60
                    || bean.getStatus() == 70) {
                finish();
            }
        }
    }

    public final CarSharingWaitingConfirmAboardPassengerAdapter.PassengerActionListener passengerActionListener
            = new CarSharingWaitingConfirmAboardPassengerAdapter.PassengerActionListener() {
        @Override
        public void onCallClick(@NonNull TogetherRideEntity entity) {// 【拨打电话】
            // Tracks first, then requests the virtual number. The dialing happens later, in the
            // getVirtualNumber observer.
            trackRideEvent("sjd_rideMoreActions_call_click", CarSharingOrderOperateActivity.this, togetherRideId, entity);
            if (viewModel != null) {
                //获取拼车订单的虚拟号码，并拨打电话
                viewModel.fetchVirtualNumber(CarSharingOrderOperateActivity.this, entity.getRideId());
            }
        }

        @Override
        public void onRemindClick(@NonNull TogetherRideEntity entity) {

        }

        @Override
        public void onUpdatePassengerNumClick(@NonNull TogetherRideEntity entity) {// 【调整乘客数】
            if (viewModel != null) {
                /**
                 * 修改乘车人数
                 */
                new PassengerNumDialog(CarSharingOrderOperateActivity.this)
                        .setData(1, entity, togetherRideId, 3)
                        .setListener((count, maxSeat) -> {// 确定调整
                            if (viewModel != null) {
                                viewModel.updatePeopleNum(entity.getRideId(), count);
                            }
                        }).show();
            }
        }

        @Override
        public void onFeedbackClick(@NonNull TogetherRideEntity entity) {// 【意见反馈】
            // Tracks with together id, ride id and status, then opens the feedback page for this
            // ride.
            trackRideAction("sjd_rideMoreActions_feedbackQuestion_click", CarSharingOrderOperateActivity.this, togetherRideId, entity);
            openFeedback(CarSharingOrderOperateActivity.this, entity);
        }

        @Override
        public void onCancelClick(@NonNull TogetherRideEntity entity) {// 【取消当前车单】
            // true selects page_type "more_action".
            trackCancelPopView(CarSharingOrderOperateActivity.this, togetherRideId, entity, true);
            // The body counts the rides in the current detail with countOperateRides and shows
            // that count as a Chinese numeral. setBackCancelable(false) stops the back key from
            // dismissing the dialog. The negative button only tracks. The positive button tracks
            // and then calls loadBaseRide.
            getProgressDialog()
                    .setContent("您要取消当前订单吗？", "当前已接" + TogetherRideSiteUtils.toChineseNumeral(TogetherRideSiteUtils.countOperateRides(viewModel.getDetail())) + "单，取消可能影响出发时间", "再等等",
                            "确认取消").setBackCancelable(false).setOnNegativeClick(() -> {// 再等等
                        // 再等等 埋点
                        Map<String, Object> params = new HashMap<>();
                        params.put("together_ride_id", togetherRideId);
                        params.put("ride_id", entity.getRideId());
                        if (activityContext != null) {
                            TrackEventUtils.onEvent(activityContext, "sjd_driverCancel_pop_wait_click", params);
                        }
                    }).setOnPositiveClick(() -> {// 确认取消
                        // 确认取消 埋点
                        Map<String, Object> params = new HashMap<>();
                        params.put("together_ride_id", togetherRideId);
                        params.put("ride_id", entity.getRideId());
                        if (activityContext != null) {
                            TrackEventUtils.onEvent(activityContext, "sjd_driverCancel_pop_confirmCancel_click", params);
                        }
                        if (viewModel != null) {
                            viewModel.loadBaseRide(entity.getRideId());
                        }
                    }).show();
        }

        @Override
        public void onConfirmAboardClick(@NonNull TogetherRideEntity entity) {
        }
    };

    /**
     * 上报车单操作埋点
     */
    public static void trackRideAction(@NonNull String key, @NonNull Context context, long togetherRideId, @NonNull TogetherRideEntity entity) {
        // Puts the together-ride id, ride id and ride status as raw numeric values; the tracker
        // receives them unconverted.
        Map<String, Object> params = new HashMap<>();
        params.put("together_ride_id", togetherRideId);
        params.put("ride_id", entity.getRideId());
        params.put("status", entity.getStatus());
        TrackEventUtils.onEvent(context, key, params);
    }

    /**
     * 打开意见反馈
     */
    public static void openFeedback(@NonNull BaseActivity activity, @NonNull TogetherRideEntity entity) {
        // Appends the passenger cid, creation time, the logged-in user's phone from UserSession,
        // rol=2, the ride id and typ=1 to the H5 path. The result is handed to DeepLinkRouter with
        // a null third argument.
        String url = AppConfig.buildH5Url("app/feedback");
        url += "?tcid=" + entity.getPassengerCid() +
                "&ct=" + entity.getCreateTime() +
                "&pho=" + UserSession.getInstance().getPhone() +
                "&rol" + "=2" +
                "&rid" + "=" + entity.getRideId() +
                "&typ" + "=" + "1";
        DeepLinkRouter.getInstance().route(url, activity, null);
    }

    public static void trackRideEvent(@NonNull String key, @NonNull Context context, long togetherRideId, @NonNull TogetherRideEntity entity) {
        // Builds the same three parameters as trackRideAction. onCallClick uses this one.
        Map<String, Object> params = new HashMap<>();
        params.put("together_ride_id", togetherRideId);
        params.put("ride_id", entity.getRideId());
        params.put("status", entity.getStatus());
        TrackEventUtils.onEvent(context, key, params);
    }

    public static void trackCancelPopView(@Nullable Context context, long togetherRideId, @NonNull TogetherRideEntity entity, boolean actionButton) {
        // A null context returns without sending anything.
        if (context == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Both ids are sent as Strings. page_type is "more_action" when actionButton is true and
        // "more_help" when it is false.
        params.put("together_ride_id", String.valueOf(togetherRideId));
        params.put("ride_id", String.valueOf(entity.getRideId()));
        params.put("page_type", actionButton ? "more_action" : "more_help");
        TrackEventUtils.onEvent(context, "sjd_driverCancel_pop_view", params);
    }
}
