/*
 * Cruise home screen. It shows how many riders and empty taxis are near the current road, lets the
 * driver pick a search radius of 1 to 5 km on a seek bar, and opens the route screen with the
 * loaded data. Each resume reloads both datasets through onLoadFailed(null). A radius change, or a
 * move of 100 m or more checked at most every 10 s, posts the shared replanRunnable after a 500 ms
 * debounce. After each map refresh, a tip label is placed over the seek bar thumb when the
 * response is not showable and the radius can still grow.
 */
package com.belralor.taxidriver.cruise.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evterix.dordetec.location.entity.DDLocation;
import com.belralor.business.base.BaseActivity;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.cruise.model.AroundRouteInfoResp;
import com.belralor.taxidriver.cruise.model.CruiseRouteInfoResp;
import com.belralor.taxidriver.databinding.ActivityCruisingTaxiHomeBinding;

import app.ui.seekbar.SeekBarLogListener;
import app.ad.util.TrackEventUtils;
import app.ui.click.ThrottledClickListener;
import app.support.MainThreadUtils;
import app.util3.GeoUtils;
import app.location.LocationProvider;
import app.location.callback.LocationCallback;

import java.util.HashMap;
import java.util.Locale;

public final class CruisingTaxiHomeActivity extends CruisingTaxiBaseActivity {

    public static final String STAY_EVENT_NAME = "sjd_stay_time_cruise";
    public static final int AMOUNT_TEXT_SIZE = 24;
    /**
     * Equals the seek bar maximum of 4 plus 1.
     */
    public static final int MAX_RADIUS = 5;
    public static final int MIN_RADIUS_LEVEL = 2;
    public static final int MIN_MOVE_METERS = 100;
    public static final long REFRESH_DELAY_MS = 500L;
    public static final long LOCATION_THROTTLE_MS = 10000L;

    public ActivityCruisingTaxiHomeBinding binding;
    /**
     * Goes through onLoadFailed, so it is dropped while a request is still in progress.
     */
    public final Runnable replanRunnable = () -> onLoadFailed("为您重新规划路线");
    public long lastLocationTime;
    public DDLocation lastLocation;


    /**
     * 延迟重新规划路线
     */
    private void scheduleReplan() {
        // Removing the runnable first debounces it: several calls within 500 ms leave one pending
        // replan.
        MainThreadUtils.getMainHandler().removeCallbacks(replanRunnable);
        MainThreadUtils.getMainHandler().postDelayed(replanRunnable, REFRESH_DELAY_MS);
    }

    /**
     * 更新搜索半径显示
     */
    private void updateRadiusText() {
        int radius = viewModel.getSearchRadius();
        // Produces text such as "3 公里内" with the number enlarged and bold.
        SpannableStringBuilder text = new SpanUtils()
                .append(String.valueOf(radius))
                .setFontSize(AMOUNT_TEXT_SIZE, true)
                .setBold()
                .append(" ")
                .append("公里内")
                .create();
        binding.tvRouteDistanceSettingsValue.setText(text);
    }


    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarLogListener() {
        @Override
        public void onProgressChanged(SeekBar thumb, int progress, boolean fromUser) {
            super.onProgressChanged(thumb, progress, fromUser);
            if (fromUser) {
                // Progress 0..4 maps to a radius of 1..5 km, for example progress 2 gives 3. The
                // programmatic setProgress in initContent is ignored because fromUser is false.
                viewModel.setSearchRadius(progress + 1);
                updateRadiusText();
                scheduleReplan();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar thumb) {
            super.onStartTrackingTouch(thumb);
            showSeekTip(false);
        }
    };


    @SuppressLint("NonConstantResourceId")
    public final ThrottledClickListener clickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            switch (v.getId()) {
                case R.id.tv_start_cruise:
                    // Passes the current LiveData values, which are null until the first responses
                    // arrive.
                    int radius = viewModel.getSearchRadius();
                    CruisingTaxiRouteActivity.start(
                            CruisingTaxiHomeActivity.this,
                            radius,
                            viewModel.getCruiseRouteInfo().getValue(),
                            viewModel.getAroundRouteInfo().getValue());
                    trackStartCruise();
                    break;

                case R.id.tv_modify_seek_bar_tips:
                    showSeekTip(false);
                    break;

                case R.id.tv_back:
                    finishWithAnimation();
                    break;

                default:
                    break;
            }
        }

        private void trackStartCruise() {
            int radius = viewModel.getSearchRadius();
            HashMap<String, Object> params = new HashMap<>();
            params.put("radius", radius);
            TrackEventUtils.onEvent(CruisingTaxiHomeActivity.this, "sjd_click_start_cruise", params);
        }
    };

    public final LocationCallback locationListener = new LocationCallback() {
        @Override
        public void onLocation(@Nullable DDLocation location) {
            //位置刷新间隔过短直接忽略
            long now = System.currentTimeMillis();
            // Fixes that come less than 10 s after the last accepted one are ignored. The time is
            // recorded even when the fix is not used later.
            if (now - lastLocationTime < LOCATION_THROTTLE_MS) {
                return;
            }
            lastLocationTime = now;

            //老位置缺失时直接使用新位置
            if (lastLocation == null) {
                // The first accepted fix becomes the reference without a replan. A null fix leaves
                // the reference empty, so the next accepted fix fills it.
                lastLocation = location;
                return;
            }

            //距离未到阈值直接忽略
            if (!isBeyondThreshold(lastLocation, location)) {
                return;
            }

            //否则更新老位置为新位置重新规划路线
            lastLocation = location;
            scheduleReplan();
        }
    };


    @Override
    public void initContent() {
        // The super call shows the dialog and adds the map fragment. It needs binding and
        // viewModel, which onCreate sets first.
        super.initContent();
        updateRadiusText();
        int radius = viewModel.getSearchRadius();
        binding.tvModifySeekBarTips.setOnClickListener(clickListener);
        // Max 4 with progress radius - 1 covers radii 1 to 5.
        binding.skbDistance.setMax(4);
        binding.skbDistance.setProgress(radius - 1);
        binding.skbDistance.setOnSeekBarChangeListener(seekBarListener);
        binding.tvBack.setOnClickListener(clickListener);
        binding.tvStartCruise.setOnClickListener(clickListener);
    }

    @Override
    public void onMapRefreshed() {
        super.onMapRefreshed();
        CruiseRouteInfoResp resp = viewModel.getCruiseRouteInfo().getValue();
        // A missing response counts as not showable. At radius 5 the tip stays hidden because the
        // driver cannot widen the search.
        boolean isDataValid = CruiseRouteInfoResp.getIsShowOrDefaultValue(resp,false);
        showSeekTip(!isDataValid && viewModel.getSearchRadius() < MAX_RADIUS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cruising_taxi_home);

        // Same order as initData: the view model first, then the content that reads it.
        initViewModel();
        initContent();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocationProvider.getInstance().removeListener(locationListener);
        // A pending replan is dropped here; onResume reloads both datasets anyway.
        MainThreadUtils.getMainHandler().removeCallbacks(replanRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with no toast. The call is dropped if a request is still in
        // progress.
        onLoadFailed(null);
        // Starting the throttle now ignores fixes for the first 10 s. A null reference makes the
        // next accepted fix the new starting point.
        lastLocationTime = System.currentTimeMillis();
        lastLocation = null;
        LocationProvider.getInstance().addListener(locationListener);
    }


    private void showSeekTip(boolean visible) {
        if (visible) {
            // INVISIBLE keeps the label in layout so it has a width when the posted block measures
            // it.
            binding.tvModifySeekBarTips.setVisibility(View.INVISIBLE);
            binding.tvModifySeekBarTips.post(() -> {
                //计算最终位置
                float left = binding.skbDistance.getLeft();
                float labelW = binding.tvModifySeekBarTips.getWidth();
                // The horizontal inset of the track on each side: 15dp plus half the thumb width.
                float marginH = getResources().getDimensionPixelOffset(R.dimen.dp_15)
                        + binding.skbDistance.getThumb().getBounds().width() / 2F;
                // Centers the label over the thumb. With left 0, width 600, inset 50, max 4 and
                // progress 2, each step is 125 and x = 50 + 250 - labelW/2.
                float finalX = left
                        - labelW / 2F
                        + marginH
                        + (float) (binding.skbDistance.getWidth() - 2F * marginH)
                        / binding.skbDistance.getMax()
                        * binding.skbDistance.getProgress();

                //设置位置
                binding.tvModifySeekBarTips.setX(finalX);
                binding.tvModifySeekBarTips.setVisibility(View.VISIBLE);
            });
        } else {
            // GONE removes the label from layout entirely.
            binding.tvModifySeekBarTips.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCruiseRouteInfoLoaded(@Nullable CruiseRouteInfoResp resp) {
        super.onCruiseRouteInfoLoaded(resp);

        // Missing fields fall back to an unknown road and counts of 0.
        String wayName = CruiseRouteInfoResp.getWayNameOrDefaultValue(resp, "未知路段");
        int rideNum = CruiseRouteInfoResp.getRideNumOrDefaultValue(resp, 0);
        int emptyNum = CruiseRouteInfoResp.getEmptyNumOrDefaultValue(resp, 0);
        boolean isDataValid = CruiseRouteInfoResp.getIsShowOrDefaultValue(resp, false);

        binding.tvLocationName.setText(String.format(Locale.getDefault(), "「%s」附近", wayName));

        SpannableStringBuilder startBuffer = new SpanUtils()
                .append(String.valueOf(rideNum))
                .setFontSize(AMOUNT_TEXT_SIZE, true)
                .setBold()
                .append(" ")
                .append("位乘客")
                .append(" ")
                .append("正在打车")
                .setForegroundColor(getResources().getColor(R.color.color_9fa2a8))
                .create();
        binding.tvOrderNum.setText(startBuffer);

        SpannableStringBuilder endBuffer = new SpanUtils()
                .append(String.valueOf(emptyNum))
                .setFontSize(AMOUNT_TEXT_SIZE, true)
                .setBold()
                .append(" ")
                .append(" 辆空车")
                .append(" ")
                .append("正在巡游")
                .setForegroundColor(getResources().getColor(R.color.color_9fa2a8))
                .create();
        binding.tvTaxiNum.setText(endBuffer);

        // Cruising can start only when the response is marked showable. A missing response
        // disables it.
        binding.tvStartCruise.setEnabled(isDataValid);
    }


    private boolean isBeyondThreshold(@Nullable DDLocation location1, @Nullable DDLocation location2) {
        boolean isMoved = false;
        if (location1 != null && location2 != null) {
            // Distance in meters between the two fixes, using their BD coordinates.
            double distance = GeoUtils.distanceMeters(location1.getBDLatLng().lat, location1.getBDLatLng().lng, location2.getBDLatLng().lat, location2.getBDLatLng().lng);
            // A move of exactly 100 m counts. A null on either side always counts as not moved.
            isMoved = distance >= MIN_MOVE_METERS;
        }
        return isMoved;
    }


    public static void launch(@Nullable Context context) {
        if (context == null) {
            // A null caller falls back to the application context.
            context = TaxiDriverApplication.getContext();
        }
        Intent intent = new Intent(context, CruisingTaxiHomeActivity.class);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivityWithAnim(intent);
        } else {
            // A context that is not a BaseActivity needs NEW_TASK to start an activity. A
            // BaseActivity uses its animated start instead.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    @Override
    public String getStayEventName() {
        // A non-null name turns on the stay-time event in the base onDestroy.
        return STAY_EVENT_NAME;
    }
}
