// Part of the backend stand-in (see StubServer): the paths of the settings-login part (uplink SMS
// code, phone check, password reset, change phone, cancel the account, version check, start page
// (the startup pages addStartupPage puts, and their ad monitor), the environment check's account
// state, the developer options' gray lanes).
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingsLoginRoutes {
    /** The number the app asks the driver to send the uplink code to. */
    public static final String UPLINK_NUMBER = "10690000";
    /** Version answer of publish/api/upgrade: a test puts a Map (version, minversion, size, download, description). */
    public static final String VERSION_KEY = "settings-login.version";
    /** Ride id answered by taxi/driver/ride/processing; absent = no ride in progress. */
    public static final String PROCESSING_RIDE_KEY = "settings-login.processingRide";
    /** Gray lanes of appconfig/server/app/gray: a test or run puts a List of lane names. */
    public static final String GRAYS_KEY = "settings-login.grays";

    /** How long the app shows a startup page (ms), while the stand-in holds any. */
    static final long STARTUP_SHOW_TIME = 3000;

    private SettingsLoginRoutes() {
    }

    /** The startup pages (splash ads) ad/taxi/startup answers, oldest first (the fields of the app's StartupPageEntity). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> startupPages(StubServer s) {
        return (List<Map<String, Object>>) s.state.data.computeIfAbsent("settings-login.startup_pages", k -> new CopyOnWriteArrayList<>());
    }

    /**
     * Adds a startup page: a picture of width x height px (the stand-in's placeholder image) and the
     * link a tap opens; the app reports its showing and its tap to admonitor/present and
     * admonitor/click with the page's id.
     */
    public static Map<String, Object> addStartupPage(StubServer s, int width, int height, String linkUrl) {
        long id = s.state.nextId();
        s.route("ad/taxi/startup/image/" + id, r -> HomeRoutes.adImage());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("id", id);
        page.put("width", width);
        page.put("height", height);
        page.put("page_url", s.baseUrl() + "ad/taxi/startup/image/" + id);
        page.put("link_url", linkUrl);
        page.put("media_type", 1);
        page.put("present_url", Collections.singletonList(s.baseUrl() + "admonitor/present?ad_id=" + id));
        page.put("click_url", Collections.singletonList(s.baseUrl() + "admonitor/click?ad_id=" + id));
        startupPages(s).add(page);
        return page;
    }

    public static void install(StubServer s) {
        // uplink SMS: the server hands out a code the driver sends from the phone; it is then valid
        s.route("user/code/up", r -> {
            String phone = NetConfigRoutes.phone(r.param("mpno"));
            if (phone == null) {
                return Reply.error(NetConfigRoutes.CODE_BAD_PHONE, "手机号不正确");
            }
            String code = String.format("%04d", (int) (s.state.nextId() % 10000));
            s.state.smsCodes.put(phone, code);
            return Reply.ok("check_code", code, "upload_phone", UPLINK_NUMBER, "sms_message", code);
        });

        // phone check before changing the password; the code stays valid for the reset
        s.route("user/checkCode", r -> {
            String phone = NetConfigRoutes.phone(r.param("mpno"));
            if (phone == null) {
                return Reply.error(NetConfigRoutes.CODE_BAD_PHONE, "手机号不正确");
            }
            return codeMatches(s, phone, r.param("code")) ? Reply.ok()
                    : Reply.error(NetConfigRoutes.CODE_WRONG_SMS_CODE, "验证码错误");
        });

        s.route("user/password/reset", r -> {
            String phone = NetConfigRoutes.phone(r.param("mpno"));
            ServerState.Driver d = phone == null ? null : s.state.driversByPhone.get(phone);
            if (d == null) {
                return Reply.error(NetConfigRoutes.CODE_BAD_PHONE, "手机号不正确");
            }
            if (!codeMatches(s, phone, r.param("code"))) {
                return Reply.error(NetConfigRoutes.CODE_WRONG_SMS_CODE, "验证码错误");
            }
            String password = NetConfigRoutes.decrypt(r.param("password"));
            if (password == null || password.length() < 6) {
                return Reply.error(1004, "密码至少6位");
            }
            s.state.smsCodes.remove(phone);
            d.password = password;
            return Reply.ok();
        });

        // change phone of the signed-in driver: the new phone's code proves it; the session ends
        s.route("user/phonenum", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) {
                return Reply.unauthorized();
            }
            return changePhone(s, d, r.param("new_phone"), r.param("code"));
        });
        s.route("user/phonenum/token", r -> {
            ServerState.Driver d = s.state.sessions.get(String.valueOf(r.param("token")));
            if (d == null) {
                return Reply.error(130301, "身份已失效，请重新验证");
            }
            return changePhone(s, d, r.param("new_phone"), r.param("code"));
        });

        s.route("user/unregister/check", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) {
                return Reply.unauthorized();
            }
            List<String> reasons = reasons(d);
            return Reply.ok("unregister_enable", reasons.isEmpty() ? 1 : 0, "message_list", reasons,
                    "driver_account", 0, "passenger_account", 0);
        });

        s.route("user/unregister", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) {
                return Reply.unauthorized();
            }
            if (!reasons(d).isEmpty()) {
                return Reply.error(1005, "账号暂不能注销");
            }
            if (!codeMatches(s, d.phone, r.param("code"))) {
                return Reply.error(NetConfigRoutes.CODE_WRONG_SMS_CODE, "验证码错误");
            }
            s.state.smsCodes.remove(d.phone);
            s.state.signOut(d);
            s.state.driversByPhone.remove(d.phone);
            return Reply.ok();
        });

        s.route("publish/api/upgrade", r -> {
            Object version = s.state.data.get(VERSION_KEY);
            if (version == null) {
                String current = r.param("version");
                return Reply.ok("version", current, "minversion", current);
            }
            return version;
        });

        s.route("ad/taxi/startup", r -> {
            List<Map<String, Object>> pages = new ArrayList<>(startupPages(s));
            return Reply.ok("startupPages", pages, "show_time", pages.isEmpty() ? 0 : STARTUP_SHOW_TIME);
        });
        // the ad monitor: a startup page's showing and tap, by its id
        for (String event : new String[]{"admonitor/present", "admonitor/click"}) {
            s.route(event, r -> {
                for (Map<String, Object> page : startupPages(s)) {
                    if (String.valueOf(page.get("id")).equals(r.param("ad_id"))) return Reply.ok();
                }
                return Reply.error(1, "无此广告");
            });
        }

        s.route("taxi/driver/ride/processing", r -> {
            if (s.state.session(r) == null) {
                return Reply.unauthorized();
            }
            Object rideId = s.state.data.get(PROCESSING_RIDE_KEY);
            return Reply.ok("taxi_ride_id", rideId == null ? "" : rideId);
        });

        // the environment check's account row: certification (3 passed; the driver's state the home
        // info shows, 1 until then), dispatch state (1 may take orders, 2 barred, 3 blacklisted: the
        // driver's action_state and recover_time yyyyMMddHHmmss, a test puts them), the wallet's debt
        s.route("taxi/driver/dispatch/status", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) {
                return Reply.unauthorized();
            }
            return Reply.ok("certify_state", d.extra.getOrDefault("certify_state", 1),
                    "action_state", d.extra.getOrDefault("action_state", 1), "recover_time", d.extra.get("recover_time"));
        });
        s.route("taxi/driver/account", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) {
                return Reply.unauthorized();
            }
            return Reply.ok("has_debt", ((Number) AccountWalletRoutes.wallet(d).get("debt")).intValue() > 0 ? 1 : 0);
        });

        // the developer options' lane list (LaneBean: confName, grays)
        s.route("appconfig/server/app/gray", r -> {
            Object grays = s.state.data.get(GRAYS_KEY);
            return Reply.ok("confName", "gray", "grays", grays == null ? new ArrayList<>() : grays);
        });
    }

    private static boolean codeMatches(StubServer s, String phone, String code) {
        String sent = s.state.smsCodes.get(phone);
        return sent != null && sent.equals(code);
    }

    private static Object changePhone(StubServer s, ServerState.Driver d, String newPhoneParam, String code) {
        String newPhone = NetConfigRoutes.phone(newPhoneParam);
        if (newPhone == null) {
            return Reply.error(NetConfigRoutes.CODE_BAD_PHONE, "手机号不正确");
        }
        if (s.state.driversByPhone.containsKey(newPhone)) {
            return Reply.error(1006, "该手机号已注册");
        }
        if (!codeMatches(s, newPhone, code)) {
            return Reply.error(NetConfigRoutes.CODE_WRONG_SMS_CODE, "验证码错误");
        }
        s.state.smsCodes.remove(newPhone);
        s.state.driversByPhone.remove(d.phone);
        d.phone = newPhone;
        s.state.driversByPhone.put(newPhone, d);
        s.state.signOut(d);
        return Reply.ok();
    }

    /** Why the driver may not cancel the account now: a test puts them in d.extra "settings-login.unregister". */
    @SuppressWarnings("unchecked")
    private static List<String> reasons(ServerState.Driver d) {
        Object list = d.extra.get("settings-login.unregister");
        return list instanceof List ? (List<String>) list : new ArrayList<>();
    }
}
