/*
 * Builds a list of request-path mappings grouped under unit names, hands it to the QoE library
 * together with an event listener, and then starts QoE. All of this happens in init, and only when
 * the dynamic config sets the QoE flag to 1 and the application object exists. The four register
 * methods append to one shared list that is never cleared, so each successful init call adds every
 * entry again.
 */
package app.ad.util;

import com.tortelix.library.QoE;
import com.tortelix.library.data.UriMappingBean;
import com.belralor.taxidriver.app.TaxiDriverApplication;

import h.g.c.api.EventNames;
import app.config.dynamic.DynamicConfig;
import app.qoe.listener.QoeEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UriMappingRegistry {

    /**
     * The JVM initializes the holder class on first access, which creates the single instance
     * lazily and only once.
     */
    public static class InstanceHolder {
        public static final UriMappingRegistry INSTANCE = new UriMappingRegistry();

        public static UriMappingRegistry getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Each entry pairs a unit name, a request path and an int array. The same path may appear
     * under more than one unit: recognition/common/query/verify/info is in both the monitor and
     * the driver-auth groups.
     */
    public List<UriMappingBean> uriMappings = new ArrayList<>();

    public static UriMappingRegistry getInstance() {
        return InstanceHolder.getInstance();
    }

    private void registerLoginMappings() {
        uriMappings.add(new UriMappingBean("unit_register_and_login", "user/sendCode", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_register_and_login", "user/signin", EventNames.DEFAULT_INDEXES));
    }

    private void registerMonitorMappings() {
        // This path carries its own int array instead of EventNames.DEFAULT_INDEXES, as do a few
        // entries below. The values are passed to UriMappingBean as given.
        uriMappings.add(new UriMappingBean("unit_monitor_start","taxi/driver/biddingOnAir/start",new int[]{0, 2024, 605, 2001}));
        uriMappings.add(new UriMappingBean("unit_monitor_start","recognition/common/query/verify/info",EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_monitor_start","recognition/common/verify/result",EventNames.DEFAULT_INDEXES));
    }

    /**
     * 注册订单相关 uri 映射。
     */
    private void registerOrderMappings() {
        uriMappings.add(new UriMappingBean("unit_order", "taxi/ride/driver/ride", new int[]{0, 2001}));
        uriMappings.add(new UriMappingBean("unit_order", "taxi/driver/sctx", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_order", "taxi/driver/sctx/rideId", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_order", "taxi/base/ride", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_order", "taxi/ride/driver/ride/update", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_order", "taxi/ride/base/ride", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_order", "taxi/base/virtualNum", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_order", "user/profile/info/userSimple", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_order", "taxi/ride/driver/pay/init", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_order", "taxi/ride/driver/pay/offline", EventNames.DEFAULT_INDEXES));
    }

    public void init() {
        // When the flag is not 1 or the application is null, nothing is registered and QoE is not
        // initialized.
        if (DynamicConfig.getInstance().getDynamicConfig().getQoeEnable() == 1 &&
                TaxiDriverApplication.getmApplication() != null) {
            registerLoginMappings();
            registerMonitorMappings();
            registerOrderMappings();
            registerDriverAuthMappings();
            // Events reported by QoE are forwarded by name and attribute map to TrackEventUtils.
            // Log messages are dropped.
            QoE.registerTrackerImp(new QoeEventListener() {
                @Override
                public void onEvent(String s, Map<String, Object> map) {
                    TrackEventUtils.onHarleyTEvent(s, map);

                }

                @Override
                public void onLog(String s, String s1) {

                }
            });
            // The mappings and the listener are registered before QoE.init, so the library has
            // them when it starts. This depends on the register methods having already filled the
            // list.
            QoE.registerUriMapping(uriMappings);
            QoE.init(TaxiDriverApplication.getmApplication());
        }
    }

    /**
     * This register method is public, unlike the others. Calling it outside init appends the
     * driver-auth entries without registering them with QoE, unless init runs afterwards.
     */
    public void registerDriverAuthMappings() {
        uriMappings.add(new UriMappingBean("unit_driver_authentication", "upload/photo", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_driver_authentication", "taxi/driver/imgs", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_driver_authentication", "recognition/ocr", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_driver_authentication", "recognition/ocr/drivingLic",EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_driver_authentication", "taxi/driver/idCard",new  int[]{0, 605, 120010}));
        uriMappings.add(new UriMappingBean("unit_driver_authentication", "base/check/field", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_driver_authentication", "recognition/common/query/verify/info", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_driver_authentication", "recognition/common/verify/result", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_driver_authentication", "taxi/driver/account/recover", new int[]{0, 605}));
        uriMappings.add(new UriMappingBean("unit_driver_authentication", "user/phonenum/token", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_driver_authentication", "recognition/ocr/vehicleLic", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_driver_authentication", "taxi/base/city/new", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_driver_authentication", "taxi/driver/companys", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_driver_authentication", "taxi/driver/verify", EventNames.DEFAULT_INDEXES));
        uriMappings.add(new UriMappingBean("unit_driver_authentication", "taxi/driver/create", EventNames.DEFAULT_INDEXES));
    }
}
