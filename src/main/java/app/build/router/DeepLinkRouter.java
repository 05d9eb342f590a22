/*
 * Routes in-app links to screens. routeWithPermission first reads a permission flag from the link,
 * or falls back to a default, and sends the user to a permission-check screen if those flags are
 * not granted. Otherwise http and https links open in a web view, and didataxi links are
 * dispatched by host to handlers put into a map when the router is constructed. Each handler gets
 * the parsed Uri and the current activity, which may be null, and most then choose between an
 * activity-based launch and one without an activity.
 */
package app.build.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.account.activity.WalletActivity;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.app.base.WebViewActivity;
import com.belralor.taxidriver.carsharingv2.view.TogetherRideDetailActivity;
import com.belralor.taxidriver.cruise.view.activity.CruisingTaxiHomeActivity;
import com.belralor.taxidriver.entity.HomePageInfoResp;
import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.home.activity.OrderListActivity;
import com.belralor.taxidriver.home.activity.PermissionCheckActivity;
import com.belralor.taxidriver.home.activity.PersonalCenterActivity;
import com.belralor.taxidriver.home.activity.RideListActivity;
import com.belralor.taxidriver.home.activity.SafetyCenterActivity;
import com.belralor.taxidriver.home.activity.ThermodynamicChartActivity;
import com.belralor.taxidriver.medal.view.activity.MedalWallActivity;
import com.belralor.taxidriver.message.activity.MessageActivity;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;
import com.belralor.taxidriver.setting.activity.MonitorEnvironmentCheckActivity;
import com.belralor.taxidriver.setting.activity.SettingActivity;
import com.belralor.taxidriver.verify.activity.CarListActivity;
import com.belralor.taxidriver.verify.activity.DriverCertifyInfoActivity;
import com.belralor.taxidriver.zhm.view.activity.QRCodeScannerActivity;
import com.belralor.taxidriver.zhm.view.activity.ZHMHomeActivity;

import app.config3.AppConfig;
import app.common2.UserSession;
import app.support.PermissionUtils;
import app.util3.ToastUtils;
import service.voice.VoiceServiceHelper;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 路由控制类
 */
public class DeepLinkRouter {

    /**
     * Query parameter of an http or https link holding the encoded inner URL; parsePermissionFlag
     * reads permissionFlag from that inner URL, not from the outer link.
     */
    public static final String URL_PARAM = "url";
    public static final String PERMISSION_FLAG_PARAM = "permissionFlag";

    public static final String SCHEME_DIDATAXI = "didataxi";
    public static final String SCHEME_HTTP = "http";
    public static final String SCHEME_HTTPS = "https";

    public static final String HOST_RIDE_DETAIL = "rideDetail";// 行程详情

    public static final String HOST_TOGETHER_RIDE_DETAIL = "togetherRideDetail";// 同顺风车订单详情

    public static final String HOST_HOME = "home";

    public static final String HOST_WALLET_INFO = "walletInfo"; // 我的钱包

    public static final String HOST_CLOSE = "close"; // 关闭当前页面

    public static final String HOST_CUSTSER = "custser"; // 客服

    public static final String HOST_CERTIFY = "certify"; // 证照认证

    public static final String HOST_RIDE_PANORAMA = "ridePanorama"; // 订单全览

    public static final String HOST_THERMO = "thermo"; // 热力图

    public static final String HOST_ORDER_HISTORY = "orderHistory";// 成交记录

    public static final String HOST_SAFE_CENTER = "safeCenter";// 安全中心

    public static final String HOST_LISTEN_TEST = "listenTest";// 录音监测

    public static final String HOST_SYSTEM_SET = "systemSet";// 系统设置

    public static final String HOST_CAR_INFO = "carInfo";// 车辆信息

    public static final String HOST_MEDAL_INFO = "medalInfo";// 勋章墙

    public static final String HOST_NOTIFICATION_BOX = "notificationBox";// 消息列表

    public static final String HOST_ZHM_HOME = "ZHMHome";// 智慧码首页

    public static final String HOST_CRUISING_TAXI_HOME = "cruisingTaxiHome";// 巡游出租首页

    public static final String HOST_PERSONAL_CENTER = "personalCenter";// 个人中心

    public static final String HOST_CALL_PHONE_WITH_HOLLY = "callPhoneWithHolly";// 接打电话

    public static final String QR_CODE_SCANNER_HOST = "qrCodeScanner"; // 扫码

    /**
     * Keyed by the exact host string, compared with String equality, so the key "ZHMHome" does not
     * match a link whose host is "zhmhome". The map is filled only by registerHandlers, which runs
     * from the constructor.
     */
    public final Map<String, UriHandler> handlers = new HashMap<>();

    /**
     * Returns the holder's instance, which is built when InstanceHolder is first initialized; the
     * public constructor can still create separate routers, each with its own map.
     */
    public static DeepLinkRouter getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Each host below maps to one handler; a host registered twice would keep only the later
     * handler, because registerHandler overwrites.
     */
    private void registerHandlers() {
      registerHandler(HOST_RIDE_DETAIL, (uri, currentActivity) -> {
        try {
          // A missing id reaches Long.parseLong as null, which throws NumberFormatException, so it
          // is caught below. An id of 0 is ignored, but a negative id still launches the page.
          long id = Long.parseLong(uri.getQueryParameter("id"));
          if (id != 0) {
            if (currentActivity != null) {
              // The cast holds for routed calls because dispatchUri only passes a BaseActivity or
              // null.
              OrderInfoActivity.launch((BaseActivity) currentActivity,id,0);
            } else {
                OrderInfoActivity.launch(id,0);
            }
          }
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      });

      registerHandler(HOST_TOGETHER_RIDE_DETAIL, (uri, currentActivity) -> {
        long id = 0;
        try {
          // requireNonNull turns a missing id into a NullPointerException, which is caught
          // together with bad numbers; id then stays 0.
          id = Long.parseLong(Objects.requireNonNull(uri.getQueryParameter("id")));
        } catch (NumberFormatException | NullPointerException e) {
          e.printStackTrace();
        }
        // Unlike the rideDetail handler, negative ids are rejected too: id=-5 returns here without
        // launching.
        if (id <= 0L) {
          return;
        }
        if (currentActivity != null) {
          TogetherRideDetailActivity.launchFromActivity(currentActivity, id, false);
        } else {
          TogetherRideDetailActivity.launch(id,false,null);
        }
      });

      registerHandler(HOST_HOME, (uri, currentActivity) -> {
        // Without a cid in the session the link does nothing at all.
        if (UserSession.getInstance().hasCid()) {
          HomeActivity.launchHome();
        }
      });

        registerHandler(HOST_WALLET_INFO, (uri, currentActivity) -> {
            if (currentActivity != null) {
                WalletActivity.launch((BaseActivity) currentActivity);
            } else {
                // Without an activity, this handler and several below start the page from the
                // application context.
                WalletActivity.launchFromAppContext();
            }
        });

        registerHandler(HOST_CLOSE, (uri, currentActivity) -> {
            // A no-op when there is no current activity.
            if (currentActivity != null)
                currentActivity.finish();
        });

      // Ignores the incoming uri. It feeds a built H5 URL back through route, so that URL goes
      // through the permission check again and, if it is http or https, opens in the web view
      // titled with the given name.
      registerHandler(HOST_CUSTSER,
              (uri, currentActivity) -> route(
              AppConfig.buildH5Url("static/h5/zhuanche/activity/driverkefu/index.html?user_cid="),
              (BaseActivity) currentActivity,"客服中心"));

      registerHandler(HOST_CERTIFY, (uri, currentActivity) -> {
        // instanceof is false for null, so a missing activity takes the app-level launch.
        if (currentActivity instanceof BaseActivity) {
          DriverCertifyInfoActivity.launchFrom((Activity) currentActivity);
        } else {
          DriverCertifyInfoActivity.startFromApp();
        }
      });

        registerHandler(HOST_RIDE_PANORAMA, (uri, currentActivity) -> {
            if (currentActivity instanceof BaseActivity) {
                OrderListActivity.launchFrom((BaseActivity) currentActivity);
            } else {
                OrderListActivity.launchFromApp();
            }
        });

        registerHandler(HOST_THERMO, (uri, currentActivity) -> {
            try {
                String lon = uri.getQueryParameter("lon");
                String lat = uri.getQueryParameter("lat");
                // Both coordinates must be non-empty; if only lon is given, the page opens without
                // coordinates. Any exception from either launch is caught and printed.
                if (!TextUtils.isEmpty(lon) && !TextUtils.isEmpty(lat)) {
                    if (currentActivity != null) {
                        ThermodynamicChartActivity.startWithCoordinates(currentActivity, lon, lat);
                    } else {
                        ThermodynamicChartActivity.launchWithCoordinates(lon, lat);
                    }
                } else {
                    if (currentActivity != null) {
                        ThermodynamicChartActivity.start((Context) currentActivity);
                    } else {
                        ThermodynamicChartActivity.launchActivity();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        registerHandler(HOST_ORDER_HISTORY, (uri, currentActivity) -> {
            if (currentActivity instanceof BaseActivity) {
                RideListActivity.start((BaseActivity) currentActivity);
            } else {
                RideListActivity.launch();
            }
        });

        registerHandler(HOST_SAFE_CENTER, (uri, currentActivity) -> {
            if (currentActivity instanceof BaseActivity) {
                SafetyCenterActivity.start((BaseActivity) currentActivity);
            } else {
                SafetyCenterActivity.startFromApp();
            }
        });

        registerHandler(HOST_LISTEN_TEST, (uri, currentActivity) -> {
            if (currentActivity instanceof BaseActivity) {
                MonitorEnvironmentCheckActivity.launch((BaseActivity) currentActivity);
            } else {
                MonitorEnvironmentCheckActivity.start();
            }
        });

        registerHandler(HOST_SYSTEM_SET, (uri, currentActivity) -> {
            if (currentActivity instanceof BaseActivity) {
                SettingActivity.startFrom((BaseActivity) currentActivity);
            } else {
                SettingActivity.startFromApp();
            }
        });
        registerHandler(HOST_CAR_INFO, (uri, currentActivity) -> {
            if (currentActivity instanceof BaseActivity) {
                CarListActivity.start((BaseActivity) currentActivity);
            } else {
                CarListActivity.startFromApp();
            }
        });

        registerHandler(HOST_MEDAL_INFO, (uri, currentActivity) -> {
            if (currentActivity instanceof BaseActivity) {
                MedalWallActivity.launch((BaseActivity) currentActivity);
            } else {
                MedalWallActivity.launchFromApp();
            }
        });

        registerHandler(HOST_NOTIFICATION_BOX, (uri, currentActivity) -> {
            if (currentActivity instanceof BaseActivity) {
                MessageActivity.start((BaseActivity) currentActivity);
            } else {
                MessageActivity.startWithoutActivity();
            }
        });
        registerHandler(HOST_ZHM_HOME, (uri, currentActivity) -> {
            // The stored state is the server's certify_state, where 3 (REJECTED by the constant's
            // name) is passed: only then the page opens; every other state gets the toast.
            if (UserSession.getInstance().isRejected()) {
                if (currentActivity instanceof BaseActivity) {
                    ZHMHomeActivity.startHome((BaseActivity) currentActivity);
                } else {
                    ZHMHomeActivity.start();
                }
            } else {
                ToastUtils.showShortToast("审核通过后才可使用");
            }
        });
        // Unlike most handlers there is no null branch here; the activity is passed as it is, even
        // when null.
        registerHandler(HOST_CRUISING_TAXI_HOME, (uri, currentActivity) -> {
            CruisingTaxiHomeActivity.launch((Context) currentActivity);
        });

        registerHandler(HOST_PERSONAL_CENTER, (uri, currentActivity) -> {
            if (currentActivity instanceof BaseActivity) {
                PersonalCenterActivity.launchFrom((BaseActivity) currentActivity, (HomePageInfoResp) null);
            } else {
                PersonalCenterActivity.start((HomePageInfoResp) null);
            }
        });
        registerHandler(HOST_CALL_PHONE_WITH_HOLLY, (uri, currentActivity) -> {
            // Acts only when the current activity is a DidaBaseActivity; otherwise the link is
            // silently dropped. A missing sourceID is passed on as null.
            if (currentActivity instanceof DidaBaseActivity) {
                String orderId = uri.getQueryParameter("sourceID");
                VoiceServiceHelper.getInstance().startVoiceService(orderId, (DidaBaseActivity) currentActivity);
            }
        });
        registerHandler(QR_CODE_SCANNER_HOST, (uri, currentActivity) -> {
            // The activity is passed unchecked and may be null.
            QRCodeScannerActivity.startWithSource(currentActivity, 1);
        });
    }

    /**
     * Fills this instance's handler map; dispatchUri relies on it being complete before any
     * routing.
     */
    public DeepLinkRouter() {
        registerHandlers();
    }

    /**
     * Shortcut that treats sensorsTitle as applying to the full URL and uses 0 as the default
     * permission flag.
     */
    public void route(String link, @Nullable BaseActivity currentActivity, String sensorsTitle) {
        routeWithPermission(link, currentActivity, sensorsTitle, true, 0);
    }

    public void routeWithPermission(String link, @Nullable BaseActivity currentActivity, String sensorsTitle,
            boolean sensorsSetIsFullUrl, int defaultPermissionFlag) {
        // Runs before the empty-link check, so an empty or unparsable link still falls back to
        // defaultPermissionFlag. If those flags are not granted, that link is handed to the
        // permission screen.
        final int permission = parsePermissionFlag(link, defaultPermissionFlag);
        if (!PermissionUtils.hasPermissionFlags(TaxiDriverApplication.getContext(), permission)) {
            // Routing ends here whenever permission is missing; the link, flags and tracking
            // values are handed to the permission screen along with the text shown to explain the
            // location permission.
            PermissionCheckActivity.start(link, permission, sensorsTitle, sensorsSetIsFullUrl,
                    "App内的「车生活」、「活动中心」、「订单全览」、「在线课堂」、「热力图」、「巡游路线」、「智慧码」、「我的车辆」等相应业务功能，使用定位权限获取用户当前位置信息。");
            return;
        }

        if (TextUtils.isEmpty(link)) {
            return;
        }

        Uri uri = Uri.parse(link);
        if (uri == null) {
            return;
        }

        String scheme = uri.getScheme();
        if (scheme == null) {
            return;
        }

        // Scheme matching trims and ignores case, so "HTTPS" opens the web page. Any other scheme,
        // such as tel, falls through and is silently ignored.
        scheme = scheme.trim();
        if (scheme.equalsIgnoreCase(SCHEME_HTTP) || scheme.equalsIgnoreCase(SCHEME_HTTPS)) {
            openWebPage(link, currentActivity, sensorsTitle, sensorsSetIsFullUrl);
        } else if (scheme.equalsIgnoreCase(SCHEME_DIDATAXI)) {
            dispatchUri(uri, currentActivity);
        }
    }

    private void openWebPage(String url, BaseActivity currentActivity, String sensorsTitle,
            boolean sensorsSetIsFullUrl) {
        // Without an activity the page is opened from the application context.
        if (currentActivity != null) {
            WebViewActivity.openPage(currentActivity, url, sensorsTitle, sensorsSetIsFullUrl);
        } else {
            WebViewActivity.openPageFromContext(TaxiDriverApplication.getContext(), url, sensorsTitle,
                    sensorsSetIsFullUrl);
        }
    }

    /**
     * For a didataxi link to walletInfo the host is "walletInfo", which selects that handler.
     * Unknown hosts and links with no host do nothing.
     */
    private void dispatchUri(Uri uri, BaseActivity currentActivity) {
        if (uri == null)
            return;

        String host = uri.getHost();
        if (host == null)
            return;

        final UriHandler handler = handlers.get(host);
        if (handler != null) {
            handler.handle(uri, currentActivity);
        }
    }

    /**
     * Any failure leaves result at 0: a null link, no scheme (getScheme() null, then trim throws),
     * a missing url or permissionFlag parameter, or a non-numeric flag. Because 0 maps to the
     * default, an explicit permissionFlag=0 cannot override a nonzero default.
     */
    private int parsePermissionFlag(String link, int defaultPermissionFlag) {
        int result = 0;
        try {
            Uri uri = Uri.parse(link);
            String scheme = uri.getScheme().trim();
            if (scheme.equalsIgnoreCase(SCHEME_HTTP) || scheme.equalsIgnoreCase(SCHEME_HTTPS)) {
                // 获取url参数
                String h5Link = uri.getQueryParameter(URL_PARAM);
                // getQueryParameter has already decoded the value once; URLDecoder.decode runs a
                // second pass on it. A null value makes decode throw, which the catch below
                // handles.
                h5Link = URLDecoder.decode(h5Link, "UTF-8");
                uri = Uri.parse(h5Link);
                result = Integer.parseInt(uri.getQueryParameter(PERMISSION_FLAG_PARAM));
            } else if (scheme.equalsIgnoreCase(SCHEME_DIDATAXI)) {
                // For didataxi links the flag comes straight from the link, e.g. permissionFlag=4
                // gives 4.
                result = Integer.parseInt(uri.getQueryParameter(PERMISSION_FLAG_PARAM));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result == 0 ? defaultPermissionFlag : result;
    }

    /**
     * An empty host or a null handler is ignored; an existing host is overwritten.
     */
    private void registerHandler(String host, UriHandler handler) {
        if (TextUtils.isEmpty(host) || handler == null) {
            return;
        }

        handlers.put(host, handler);
    }

    /**
     * currentActivity may be null, and each handler decides how to launch in that case.
     */
    public interface UriHandler {
        void handle(Uri uri, Activity currentActivity);
    }

    /**
     * Initialization-on-demand holder: INSTANCE is created when this class is first initialized,
     * and class initialization runs once, so every get() returns the same object.
     */
    public static final class InstanceHolder {
        public static final DeepLinkRouter INSTANCE = new DeepLinkRouter();

        public static DeepLinkRouter get() {
            return INSTANCE;
        }
    }
}
