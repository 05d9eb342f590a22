/*
 * Shows a taxi demand heat map for a selected point, with that point's supply and demand figures,
 * a prediction bar chart and a rolling list of station queue times. A map fragment draws the heat
 * layer and reports the point the driver selects back through onAddressResolved. That callback
 * stores the coordinates and address, then requests the point figures and the station queues for
 * them. Each request copies its result into fields on success and redraws the matching views from
 * those fields. A main-thread Runnable repeats the whole reload at a server-configured interval
 * until onDestroy removes it.
 */
package com.belralor.taxidriver.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.location.entity.DDLocation;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.GeneralPredictEntity;
import com.belralor.taxidriver.entity.GetStationRealtimeThermoResp;
import com.belralor.taxidriver.entity.GetThermoPointInfoResp;
import com.belralor.taxidriver.entity.StationThermoEntity;
import com.belralor.taxidriver.entity.ThermoNetEntity;
import com.belralor.taxidriver.home.fragment.ThermodynamicChartMapFragment;
import com.belralor.taxidriver.widget.BarGraphView;
import com.belralor.taxidriver.widget.HeatTimeDialog;
import com.belralor.taxidriver.widget.NoDataLayout;
import com.belralor.taxidriver.widget.RollView;

import app.support.MainThreadUtils;
import app.prefs.PrefStore;
import app.net.http.ApiRequest;
import app.net.http.ApiClient;
import app.common2.UserSession;
import app.util3.StatusBarUtil;
import app.util3.DateTimeUtils;
import app.util3.DensityUtils;
import app.util3.ToastUtils;
import app.ad.util.IntentFlags;
import app.ad.util.FontUtils;
import app.location.LocationProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Coordinates come from launch extras, else from the last known location, and are replaced
 * whenever the map fragment reports a newly resolved address.
 */
public class ThermodynamicChartActivity extends DidaBaseActivity implements View.OnClickListener, ThermodynamicChartMapFragment.AddressListener {
    public static final String TAG = "ThermoActivity";
    /**
     * Values of thermo_status from the point response. renderThermoPoint maps each one to a label,
     * a text colour and an outlined background; any other value, including the initial 0, leaves
     * the status view unchanged.
     */
    public static final int STATUS_URGENT_SHORTAGE = 1;//急缺
    public static final int STATUS_SHORTAGE = 2;//缺车
    public static final int STATUS_SURPLUS = 3;//充裕

    @BindView(R.id.img_back)
    ImageView imageBack;//返回
    @BindView(R.id.tv_thermo_predict)//热力预测
            TextView tvThermoPredict;
    @BindView(R.id.tv_predict_ride_num)
    TextView tvPredictRideNum;
    @BindView(R.id.tv_empty_taxi_num)
    TextView tvEmptyTaxiNum;
    @BindView(R.id.tv_heavy_num)
    TextView tvHeavyNum;
    @BindView(R.id.tv_avg_ride_price)
    TextView tvAvgRidePrice;
    @BindView(R.id.barGraphView)
    BarGraphView barGraphView;
    @BindView(R.id.layout_no_data)
    NoDataLayout noDataLayout;
    @BindView(R.id.layout_net_data)
    ConstraintLayout layoutNetData;
    @BindView(R.id.image_overView)
    ImageView imageOverView;//全览
    @BindView(R.id.image_traffic)
    ImageView imageTraffic;//切换路况
    @BindView(R.id.ll_station_information)
    RelativeLayout llStationInformation;//商圈实时场站排队信息内容
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;//刷新
    @BindView(R.id.tv_address)
    TextView tvAddress;//选中点的地址
    @BindView(R.id.tv_order)
    TextView tvOrder;//查看预估接单数
    @BindView(R.id.station_rollView)
    RollView stationRollView;//场站实时排队滚动图
    @BindView(R.id.tv_thermo_status)
    TextView tvThermoStatus;//热力状态，如急缺/缺车/充裕

    /**
     * Set once in onCreate by addMapFragment, either restored or newly created. reloadHeatMap,
     * toggleTraffic and the overview button all dereference it without a null check.
     */
    private ThermodynamicChartMapFragment mapFragment;
    /**
     * The same tag is used to look up a restored fragment and to add a new one, so a recreated
     * activity finds the old map instead of stacking a second one.
     */
    private final String mapFragmentTag = "ThermodynamicChartMapFragment";

    /**
     * These start empty, but onCreate overwrites them with the intent extras. A missing extra
     * falls back to the current location, or leaves them null when that is unknown.
     */
    private String lon = "";
    private String lat = "";
    private String address;
    /**
     * Kept only here and not read back from the fragment, so it starts false again after every
     * recreation.
     */
    private boolean trafficOn = false;
    /**
     * Built once from the first non-empty station list; later lists are pushed into it through
     * setData.
     */
    private RollView.RollAdapter stationAdapter;//场站数据适配器
    private List<ThermoNetEntity> thermoNetList;//商圈数据列表
    private List<StationThermoEntity> stationList;//场站实时排队滚动数据
    /**
     * Config seconds times 1000, so 30 gives 30000. It stays 0 when no config is available, and in
     * that case polling is never scheduled.
     */
    private int refreshInterval;//轮询刷新间隔（毫秒）
    /**
     * These point figures start at 0 and are overwritten on each successful point response.
     * renderThermoPoint only reads them, so it shows zeros until the first answer arrives.
     */
    private int thermoStatus;//热力状态 3充裕  2缺车  1急缺
    private int predictRideNum;//30分钟内预计订单数
    private int emptyTaxiNum;//目前空车数
    private int avgRidePrice;//平均乘车价格
    private List<GeneralPredictEntity> predictList;//热力预测数据列表
    private int replyNum;//预计接单数
    private int onrideTaxiNum;//目前载客车数

    /**
     * Started from the application context, which has no task of its own, so
     * FLAG_ACTIVITY_NEW_TASK is needed for startActivity to succeed.
     */
    public static void launchActivity() {
        Intent intent = new Intent(TaxiDriverApplication.getContext(), ThermodynamicChartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaxiDriverApplication.startActivity(intent);
    }

    /**
     * The "lon" and "lat" extra keys must match the keys read in onCreate and addMapFragment; an
     * empty value makes both fall back to the current location.
     */
    public static void launchWithCoordinates(String lon, String lat) {
        Intent intent = new Intent(TaxiDriverApplication.getContext(), ThermodynamicChartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("lon", lon);
        intent.putExtra("lat", lat);
        TaxiDriverApplication.startActivity(intent);
    }

    /**
     * Whether the new-task flag is added is left to IntentFlags, based on the caller's context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ThermodynamicChartActivity.class);
        IntentFlags.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    public static void startWithCoordinates(Context context, String lon, String lat) {
        Intent intent = new Intent(context, ThermodynamicChartActivity.class);
        intent.putExtra("lon", lon);
        intent.putExtra("lat", lat);
        IntentFlags.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * Order matters here: views are bound before listeners are attached, the map fragment exists
     * before the first heat-map load, and coordinates are settled before any request reads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thermodynamic_chart);
        ButterKnife.bind(this);
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.topView), !isDarkMode(), 0);
        bindClickListeners();

        Intent intent = getIntent();
        // This must run before reloadHeatMap below, because that call dereferences mapFragment.
        addMapFragment(intent);
        // For a new fragment, addMapFragment has already read these extras. The read is repeated
        // here because the restored-fragment path returns early and never sets lon or lat.
        if (intent != null) {
            lon = intent.getStringExtra("lon");
            lat = intent.getStringExtra("lat");
        }
        // The fallback converts with getBDLatLng, as onAddressResolved does. If no location is
        // known either, lon and lat stay null or empty and are sent that way.
        if (TextUtils.isEmpty(lon) || TextUtils.isEmpty(lat)) {
            DDLocation location = LocationProvider.getInstance().getLocation();
            if (location != null) {
                lon = String.valueOf(location.getBDLatLng().lng);
                lat = String.valueOf(location.getBDLatLng().lat);
            }
        }
        // Without the common config no polling starts, and the screen then updates only from the
        // refresh button and from address callbacks.
        CommonConfigEntity commonConfigEntity = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        if (commonConfigEntity != null) {
            refreshInterval = commonConfigEntity.thermo_report_timeInterval * 1000;
            MainThreadUtils.getMainHandler().postDelayed(refreshRunnable, refreshInterval);//开始轮询刷新数据
        }
        // No point request is made here, so this first render draws the zeroed fields. Real
        // figures come from the first loadThermoPoint, started by onAddressResolved, by polling or
        // by the refresh button.
        reloadHeatMap();
        renderThermoPoint();
        // The flag defaults to true and is written false before the dialog is shown, so the
        // welcome dialog appears only on the first visit that finds it unset or true.
        boolean firstClick = PrefStore.getInstance().getBoolean3("sp_first_click_hot_point", true);
        if (firstClick) {
            PrefStore.getInstance().putBoolean3("sp_first_click_hot_point", false);
            getProgressDialog().setContent("欢迎体验本市出租车热力图", "热力图统计了本市所有营运出租车数据，包括路边打车及网约叫车。为你分析各区域打车需求热度和趋势变化。", "", "我知道了").show();
        }
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    /**
     * 在服务端刷新时间策略时间间隔内，轮询请求更新数据
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            reloadHeatMap();
            loadThermoPoint(false);
            fetchStationRealtime();
            renderThermoPoint();
            showAddress();
            MainThreadUtils.getMainHandler().postDelayed(refreshRunnable, refreshInterval);
        }
    };

    private void reloadHeatMap() {
        // A 14-digit tag taken from the current time to the second is sent with every heat-map
        // load.
        String sendTag = DateTimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "yyyyMMddHHmmss");
        mapFragment.loadHeatMap(sendTag, true);
    }

    private void showAddress() {
        // Shows the placeholder until onAddressResolved has supplied a non-empty address.
        tvAddress.setText(TextUtils.isEmpty(address) ? "未知地址" : address);
    }

    private void renderThermoPoint() {
        switch (thermoStatus) {
            case STATUS_URGENT_SHORTAGE:
                tvThermoStatus.setText("急缺");
                tvThermoStatus.setTextColor(getResources().getColor(R.color.color_FF5F53));
                tvThermoStatus.setBackground(getResources().getDrawable(R.drawable.bg_stroke_solid_ff5f53_corner_4));
                break;
            case STATUS_SHORTAGE:
                tvThermoStatus.setText("缺车");
                tvThermoStatus.setTextColor(getResources().getColor(R.color.skin_e89702_f3a006));
                tvThermoStatus.setBackground(getResources().getDrawable(R.drawable.bg_stroke_solid_f3a006_corner_4));
                break;
            case STATUS_SURPLUS:
                tvThermoStatus.setText("充裕");
                tvThermoStatus.setTextColor(getResources().getColor(R.color.skin_0bae73_1bd38d));
                tvThermoStatus.setBackground(getResources().getDrawable(R.drawable.bg_stroke_solid_0bae73_corner_4));
                break;

        }
        //30分钟内预计订单数：单
        tvPredictRideNum.setText(buildCountText(String.valueOf(predictRideNum), "单", "30分钟内预计订单:"));
        //目前空车数：辆
        tvEmptyTaxiNum.setText(buildCountText(String.valueOf(emptyTaxiNum), "辆", "目前空车数辆:"));
        //目前载客车数：辆
        tvHeavyNum.setText(buildCountText(String.valueOf(onrideTaxiNum), "辆", "目前载客车数辆:"));
        //预计接单数：单
        String replyAgoText = String.valueOf(replyNum);
        // The reply count is drawn with 36sp digits, larger than the 24sp counts from
        // buildCountText, and a 20sp unit, both in the same orange demi-bold style.
        Typeface typeface = FontUtils.getDemiBoldTypeface();
        SpannableStringBuilder replyAgoSb = new SpanUtils()
                .append(replyAgoText)
                .setTypeface(typeface)
                .setFontSize(36, true)
                .setForegroundColor(getResources().getColor(R.color.color_ff8a53))
                .append("单")
                .setTypeface(typeface)
                .setFontSize(20, true)
                .setForegroundColor(getResources().getColor(R.color.color_ff8a53))
                .create();
        tvAvgRidePrice.setText(replyAgoSb);
        //热力预测柱状图
        barGraphView.setList(predictList);
        // The grow animation restarts on every render, including each polling cycle and every
        // successful point response.
        barGraphView.startGrowAnimation(2000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order:
                getProgressDialog()
                        .setContent("预计接单数", "预计30分钟内在此区域平均每辆车可接到的订单数", "", "我知道了")
                        .show();
                break;
            // Refresh passes true so a toast confirms new data; polling and address changes pass
            // false and stay silent.
            case R.id.tv_refresh:
                reloadHeatMap();
                loadThermoPoint(true);
                fetchStationRealtime();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.image_overView:
                mapFragment.enableDriverFollow();
                break;
            case R.id.image_traffic:
                toggleTraffic();
                break;
            case R.id.tv_thermo_predict://前往热力预测
                // The dialog opens with no preselected time, and the chosen tip string is passed
                // unchanged to HeatPredictActivity.
                HeatTimeDialog dialog = new HeatTimeDialog(this);
                dialog.setSelectedTime("");
                dialog.setTimeSelectListener(new HeatTimeDialog.TimeSelectListener() {
                    @Override
                    public void onTimeSelected(String tip) {
                        HeatPredictActivity.start(ThermodynamicChartActivity.this, tip);
                    }
                });
                dialog.show();
                break;
            case R.id.ll_station_information:
                startActivity(new Intent(this, StationListActivity.class));
                break;
        }
    }

    /**
     * Every view id handled in onClick is registered here, so a new case there needs a matching
     * line in this method.
     */
    private void bindClickListeners() {
        imageBack.setOnClickListener(this);
        imageTraffic.setOnClickListener(this);
        imageOverView.setOnClickListener(this);
        tvRefresh.setOnClickListener(this);
        tvThermoPredict.setOnClickListener(this);
        llStationInformation.setOnClickListener(this);
        tvOrder.setOnClickListener(this);
    }

    private void toggleTraffic() {
        // The new state is pushed to the fragment first and the icon then mirrors it, so the flag,
        // the map and the icon stay in step.
        trafficOn = !trafficOn;
        mapFragment.setMapEnabled(trafficOn);
        if (trafficOn) {
            imageTraffic.setImageResource(R.drawable.heat_map_traffic_on);
        } else {
            imageTraffic.setImageResource(R.drawable.heat_map_traffic_off);
        }
    }

    private void renderStations() {
        // A null or empty list hides the whole station panel, so the driver cannot open the
        // station list while there are no entries.
        if (stationList != null && stationList.size() > 0) {
            llStationInformation.setVisibility(View.VISIBLE);
            // Auto rolling is switched on again with every non-empty update.
            stationRollView.setAutoRolling(true);
            if (stationAdapter == null) {
                stationAdapter = new RollView.RollAdapter<StationThermoEntity>(stationList) {

                    @Override
                    public TextView createView(Context context, ViewGroup parent, TextView oldTextView, StationThermoEntity dataObj) {
                        // The recycled view is reused when one is given. A null entry returns that
                        // view with its earlier text, or a blank new view.
                        if (oldTextView == null) {
                            oldTextView = new TextView(context);
                        }
                        if (dataObj != null) {
                            oldTextView.setText(new SpanUtils()
                                    .append("场站实时:").setForegroundColor(getResources().getColor(R.color.skin_292d39_dee0eb))
                                    .append(dataObj.station_name + " | 排队时间").setFontSize(14, true).setBold()
                                    .setForegroundColor(getResources().getColor(R.color.skin_292d39_ffffff)).append(dataObj.wait_time).setBold().setForegroundColor(getResources().getColor(R.color.color_ff8a53))
                                    .create());
                        }
                        return oldTextView;
                    }

                };
                stationRollView.setAdapter(stationAdapter);
            } else {
                // The existing adapter keeps its place in the RollView; only its data is swapped
                // and it is told to redraw.
                stationAdapter.setData(stationList);
                stationAdapter.notifyDataChanged();
            }
        } else {
            llStationInformation.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting refresh cycle. Otherwise the Runnable, which holds this
        // activity, would keep running and touching its views after it is destroyed.
        MainThreadUtils.getMainHandler().removeCallbacks(refreshRunnable);
    }

    /**
     * Builds desc, an 8dp gap, then count at 24sp and unit at 20sp, both orange demi-bold. For
     * count "12" with unit "单", the label is followed by a large 12 and a smaller unit.
     */
    private SpannableStringBuilder buildCountText(String count, String unit, String desc) {
        Typeface typeface = FontUtils.getDemiBoldTypeface();
        return new SpanUtils()
                .append(desc)
                .appendSpace(DensityUtils.dp2px(this, 8.0F))
                .append(count)
                .setTypeface(typeface)
                .setFontSize(24, true)
                .setForegroundColor(getResources().getColor(R.color.color_ff8a53))
                .append(unit)
                .setTypeface(typeface)
                .setFontSize(20, true)
                .setForegroundColor(getResources().getColor(R.color.color_ff8a53))
                .create();
    }

    /**
     * The refresh argument only controls the success toast. lon and lat are sent as currently
     * held, which may be null when no location was ever found.
     */
    private void loadThermoPoint(boolean refresh) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("lon", lon);
        params.put("lat", lat);
        ApiRequest.create("taxi/driver/thermo/point")
                .addParams(params)
                .get(new ApiClient.ApiCallback<GetThermoPointInfoResp>() {
                    @Override
                    public void onSuccess(GetThermoPointInfoResp response) {
                        dismissLoadingDialog();
                        // The loading dialog is dismissed in every case, but view updates are
                        // skipped if the activity was destroyed while the request was in flight.
                        if (!isDestroyed()) {
                            if (response != null) {
                                // All figures are copied before predictList is checked, so they
                                // are kept even when the response counts as no data.
                                thermoStatus = response.thermo_status;
                                predictRideNum = response.predict_ride_num;
                                emptyTaxiNum = response.empty_taxi_num;
                                avgRidePrice = response.avg_ride_price;
                                predictList = response.thermo_predict;
                                replyNum = response.predict_reply_num;
                                onrideTaxiNum = response.onride_taxi_num;
                                // An empty or missing prediction list counts as no data: the
                                // status badge and the data panel are hidden and the empty-state
                                // view is shown.
                                if (predictList != null && predictList.size() != 0) {
                                    tvThermoStatus.setVisibility(View.VISIBLE);
                                    noDataLayout.setVisibility(View.GONE);
                                    layoutNetData.setVisibility(View.VISIBLE);
                                    renderThermoPoint();
                                    if (refresh) {
                                        ToastUtils.showShortToast("已更新最新数据");
                                    }
                                } else {
                                    tvThermoStatus.setVisibility(View.GONE);
                                    layoutNetData.setVisibility(View.GONE);
                                    noDataLayout.show(R.drawable.img_history_list_empty, "", "暂未获取到数据");
                                }
                            } else {
                                // A null body also replaces the panel with the empty state, but
                                // leaves the status badge and the stored figures untouched.
                                layoutNetData.setVisibility(View.GONE);
                                noDataLayout.show(R.drawable.img_history_list_empty, "", "暂未获取到数据");
                            }

                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        // Clears the spinner and swaps the data panel for the empty-state view;
                        // the stored figures keep their previous values.
                        dismissLoadingDialog();
                        layoutNetData.setVisibility(View.GONE);
                        noDataLayout.show(R.drawable.img_history_list_empty, "", "暂未获取到数据");
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        // Like onError, this override runs the base handling first, then ends in
                        // the same empty state.
                        dismissLoadingDialog();
                        layoutNetData.setVisibility(View.GONE);
                        noDataLayout.show(R.drawable.img_history_list_empty, "", "暂未获取到数据");
                    }
                });
    }

    /**
     * 根据传入的经纬度创建并添加地图Fragment
     *
     * @param intent
     */
    private void addMapFragment(Intent intent) {
        // After recreation the fragment manager has restored the map fragment; it is reused.
        mapFragment = (ThermodynamicChartMapFragment) getSupportFragmentManager().findFragmentByTag(mapFragmentTag);
        // A restored fragment keeps its own map position; only the listener is attached again, to
        // this new activity instance.
        if (mapFragment != null) {
            mapFragment.setAddressListener(this);
            return;
        }
        if (intent != null) {
            lon = intent.getStringExtra("lon");
            lat = intent.getStringExtra("lat");
            // Both coordinates must be present to centre the new fragment. LatLng takes latitude
            // first, so the order here is lat, then lon.
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                mapFragment = ThermodynamicChartMapFragment.newInstance();
            } else {
                mapFragment = ThermodynamicChartMapFragment.newInstanceAt(new LatLng(Double.valueOf(lat), Double.valueOf(lon)));
            }
        } else {
            mapFragment = ThermodynamicChartMapFragment.newInstance();
        }
        // The listener is set on the same instance right after the transaction is committed.
        getSupportFragmentManager().beginTransaction().add(R.id.map_container, mapFragment, mapFragmentTag).commit();
        mapFragment.setAddressListener(this);
    }

    @Override
    public void onAddressResolved(LatLng amapLatLng, String currentAddress) {
        // Callbacks missing either value are ignored, so lon, lat and address only ever change
        // together.
        if (amapLatLng == null || currentAddress == null) return;
        String format = "getSelectPointInfo: 在 Activity 中获取的地址是:" + currentAddress;
        // Converts with getBDLatLng, matching the location fallback in onCreate, before both
        // requests below read lon and lat.
        lon = String.valueOf(amapLatLng.getBDLatLng().lng);
        lat = String.valueOf(amapLatLng.getBDLatLng().lat);
        address = currentAddress;
        loadThermoPoint(false);
        fetchStationRealtime();
        showAddress();
    }

    private void fetchStationRealtime() {
        // Shares the loading dialog with loadThermoPoint; each request dismisses it when its own
        // callback fires.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("lon", lon);
        params.put("lat", lat);
        ApiRequest.create("taxi/driver/thermo/station/realtime")
                .addParams(params)
                .get(new ApiClient.ApiCallback<GetStationRealtimeThermoResp>() {
                    @Override
                    public void onSuccess(GetStationRealtimeThermoResp resp) {
                        dismissLoadingDialog();
                        // Only a non-null response replaces stationList. On an error the previous
                        // list and the station panel stay as they were.
                        if (!isDestroyed() && resp != null) {
                            stationList = resp.station_list;
                            renderStations();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        dismissLoadingDialog();
                    }
                });
    }
}
