/*
 * Sets up the shared SctxManager map component once location permission is granted, with no
 * visible UI, and finishes at once. initSctx builds its view config from dynamic config, with
 * fallbacks, registers naviListener, applies map options and, when the common config asks for it,
 * a distance-first route plan. naviListener forwards driver location and route reports through the
 * IM writer and records tracking events. The activity also receives route events, since initSctx
 * passes this instance to SctxManager.init; onNaviError and onRouteFinished both post message 1401
 * on MessageBus.
 */
package com.belralor.taxidriver.home.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.evterix.dordetec.entity.NaviLocation;
import com.evterix.dordetec.entity.RoutePlanPreference;
import com.evterix.dordetec.entity.RoutePlanSetting;
import com.evterix.dordetec.nav.entity.DidaNaviPath;
import com.belralor.business.base.BaseActivity;
import com.belralor.config.entity.ConfigDynamicConfig;
import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;

import app.message.MessageBus;
import app.support.PermissionUtils;
import app.common2.UserSession;
import app.util3.DebugLog;
import app.util3.FileUtils2;
import app.dispatch.DispatchManager;
import im.client.ImManager;
import im.client.ImWriter;
import app.ad.util.TrackEventUtils;
import app.config.dynamic.DynamicConfig;
import app.tracker.LogStore;
import app.map.ride.MapOptions;
import app.map.ride.SctxManager;
import app.map.ride.SctxViewConfig;
import app.ride.listener.RouteEventListener;
import h.f.d.i.e.h.navigation.RouteReportListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity extends BaseActivity implements RouteEventListener {
    /**
     * Makes initSctx run once per instance, so a repeat call neither re-initialises SctxManager
     * nor registers naviListener a second time.
     */
    public boolean initialized = false;
    /**
     * Both callbacks fetch the IM manager and writer on every report and silently drop the report
     * when either is null; nothing is queued for later.
     */
    public final RouteReportListener naviListener = new RouteReportListener() {
        @Override
        public void onLocationReport(String driverId, int driverNum, int routeStatus, int taxiRideType, int segmentCount, NaviLocation location, long eta) {
            ImManager imServiceManager = TaxiDriverApplication.getIMServiceManager();
            if (imServiceManager == null) {
                return;
            }
            ImWriter imWriter = imServiceManager.obtainWriter();
            if (imWriter == null) {
                return;
            }
            imWriter.sendNaviLocation(driverId, driverNum, routeStatus, taxiRideType, location, eta);
        }

        @Override
        public void onRouteReport(String driverId, int driverNum, int routeStatus, List<DidaNaviPath> path) {
            ImManager imServiceManager = TaxiDriverApplication.getIMServiceManager();
            if (imServiceManager == null) {
                return;
            }
            ImWriter imWriter = imServiceManager.obtainWriter();
            if (imWriter == null) {
                return;
            }
            // A route refresh is sent only when a passenger conversation id is known. The tracking
            // event is logged either way, with hasPsgCid set to 1 or 0.
            if (!TextUtils.isEmpty(TaxiDriverApplication.im_route_psg_cid)) {
                imWriter.sendRouteRefresh(driverId, driverNum, path, TaxiDriverApplication.im_route_psg_cid);
                Map<String, Object> map = new HashMap<>();
                map.put("hasPsgCid", 1);
                TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_czc_ddsctx_upload_route_info", map);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("hasPsgCid", 0);
                TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_czc_ddsctx_upload_route_info", map);
            }
        }
    };

    public void initSctx() {
        if (initialized) return;

        final ConfigDynamicConfig conf = DynamicConfig.getInstance().getDynamicConfig();
        // The same instance is both the context and the RouteEventListener. The anonymous config
        // supplies icons, intervals and visibility flags.
        SctxManager.getInstance().init(this, this, new SctxViewConfig() {
            @Override
            public int getEndPointIcon() {
                return R.drawable.icon_end_point;
            }

            @Override
            public int getStartPointIcon() {
                return R.drawable.icon_start_point;
            }

            @Override
            public float getSendInterval() {
                // The configured send interval is used only when it is positive. A missing config,
                // missing dida_sctx or value of 0 falls back to 2, e.g. send_interval 0 gives 2f.
                if (conf != null && conf.getdida_sctx() != null && conf.getdida_sctx().getsend_interval() > 0) {
                    return conf.getdida_sctx().getsend_interval();
                } else {
                    return 2f;
                }
            }

            @Override
            public float getPickInterval() {
                // Same rule as the send interval: a positive configured value is cast to float,
                // otherwise 1.5 is used.
                if (conf != null && conf.getdida_sctx() != null && conf.getdida_sctx().getpick_interval() > 0) {
                    return (float) conf.getdida_sctx().getpick_interval();
                } else {
                    return 1.5f;
                }
            }

            @Override
            public int getPassengerIcon() {
                return R.drawable.icon_map_passenger;
            }

            @Override
            public int getEndSmallPointIcon() {
                return R.drawable.icon_end_small_point;
            }

            @Override
            public int getStrategy() {
                return 3;
            }

            @Override
            public boolean isRouteVisible() {
                return true;
            }

            @Override
            public int getCarIcon() {
                return R.drawable.icon_map_taxi_arrow;
            }

            @Override
            public String getFilePath() {
                return FileUtils2.getAppCacheDir();
            }

            @Override
            public String getExtraText() {
                return null;
            }

            @Override
            public View getCustomView() {
                return null;
            }

            @Override
            public boolean isMarkerVisible() {
                return true;
            }
        }, true);
        // Registered after init, so location and route reports reach the IM writer through
        // naviListener.
        SctxManager.getInstance().addTrafficListener(naviListener);

        MapOptions options = new MapOptions();
        // Zoom and tilt come from config only on API levels above M and only when the open flag
        // equals 1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && conf != null && conf.getdida_sctx() != null && conf.getdida_sctx().getopen() == 1) {
            options.setZoomLevel(conf.getdida_sctx().getgd_pick_smart());
            options.setTilt(conf.getdida_sctx().getgd_send_smart());
        }
        if (conf != null) {
            options.setTilt(conf.gettaxi_sctx_eta_report_frequency());
        }

        // Applied even when no option was set above, in which case a default MapOptions is passed.
        SctxManager.getInstance().setMapOptions(options);

        CommonConfigEntity config = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        // Distance-first planning applies only when sctx_pick_passenger_strategy is 1; otherwise
        // no route plan setting is applied here.
        if (config != null && config.sctx_pick_passenger_strategy == 1) {
            SctxManager.getInstance().setRoutePlanSetting(new RoutePlanSetting(RoutePlanPreference.DISTANCE, RoutePlanPreference.DEFAULT));
        }

        // Set only after every setup step, so the guard at the top sees a finished setup.
        initialized = true;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty FrameLayout is the whole layout, since the activity exists only to run setup.
        setContentView(new FrameLayout(this));
        MessageBus.getInstance().register(this);
        // Without fine location, nothing is registered with the application or initialised, but
        // the activity still finishes below.
        if (PermissionUtils.hasPermissionFlags(this, PermissionUtils.PermissionFlags.FINE_LOCATION)) {
            TaxiDriverApplication.setInitActivity(this);
            initSctx();
        }
        finish();
    }

    @Override
    public void onNaviMessage(String msg) {
        // DispatchManager may not exist yet, so the spoken navigation message is dropped in that
        // case.
        if(DispatchManager.getInstance()!=null){
            DispatchManager.getInstance().speakNavigation(msg);
        }
    }

    @Override
    public void onNaviError(int code, String msg, String cuid) {
        DebugLog.logVerbose("initFailed");
        // Posts the same empty message 1401 as onRouteFinished, so the message alone does not tell
        // failure from success; the details go to the two tracking events and LogStore.
        MessageBus.getInstance().postEmpty(1401);
        HashMap<String, Object> diyMap = new HashMap<>();
        diyMap.put("type", 1);
        diyMap.put("cuid", cuid);
        diyMap.put("code", code);
        diyMap.put("msg", msg);
        TrackEventUtils.onEvent(getApplicationContext(), "sjd_czc_sctx_init", diyMap);
        TrackEventUtils.onHarleyTEvent("T_sjd_czc_sctx_init", diyMap);
        LogStore.logMap("sctx init fail, " + msg);

        // Stores the error text and CUID on SctxManager's startText field.
        SctxManager.getInstance().startText = msg + "  CUID = " + cuid;
    }

    @Override
    public void onRouteFinished() {
        DebugLog.logVerbose("initSuccess");
        // Success path: only a log line and the shared 1401 message, with no tracking event.
        MessageBus.getInstance().postEmpty(1401);

    }

    @Override
    public void onRouteCleared() {

    }
}
