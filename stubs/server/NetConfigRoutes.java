// Part of the backend stand-in (see StubServer): the net-config paths: UNI host lists and
// environments, dynamic config, sign-in (SMS code, password), sign-out, the driver's home info and
// duty on/off.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class NetConfigRoutes {
    /** Error codes the app shows as they come (message toasted). */
    public static final int CODE_WRONG_SMS_CODE = 1001;
    public static final int CODE_WRONG_PASSWORD = 1002;
    public static final int CODE_BAD_PHONE = 1003;

    /** The DES keys the app's callers encrypt the phone and password with (DES/CBC, key = iv). */
    static final String[] DES_KEYS = {"YOUR_DES_KEY", "DES_KEY_PLACEHOLDER"};

    /** Config sections served by appconfig/server/app/config; a test may change them. */
    public static final String CONFIG_KEY = "netconfig.config";

    private static final SecureRandom RANDOM = new SecureRandom();

    private NetConfigRoutes() {
    }

    public static void install(StubServer s) {
        // UNI: host lists of the environment, and the environments there are
        s.route("app/uni/v2", r -> {
            List<String> base = Collections.singletonList(s.baseUrl());
            String im = imAddress(s);
            return Reply.ok("restfulIPList", base, "h5IPList", base,
                    "imIPList", Collections.singletonList(im), "plutoIPList", base,
                    "cloudfsIPList", base, "harleyTIPList", base, "accessPoints", new ArrayList<>());
        });
        s.route("app/uni/listenv", r -> Reply.ok("env_list", Arrays.asList("ONLINE", s.environment())));

        // dynamic config
        s.route("appconfig/server/app/config", r -> {
            Map<String, Object> config = config(s);
            Map<String, Object> reply = Reply.ok();
            reply.putAll(config);
            return reply;
        });

        // SMS code
        StubServer.Route sendCode = r -> {
            String phone = phone(r.param("mpno"));
            if (phone == null) {
                return Reply.error(CODE_BAD_PHONE, "手机号不正确");
            }
            String code = String.format("%04d", RANDOM.nextInt(10000));
            s.state.smsCodes.put(phone, code);
            return Reply.ok();
        };
        s.route("user/sendCode", sendCode);
        s.route("V3/User/sendCode", sendCode);

        // sign-in with SMS code: a phone not known yet becomes a new driver
        StubServer.Route signInWithCode = r -> {
            String phone = phone(r.param("mpno"));
            if (phone == null) {
                return Reply.error(CODE_BAD_PHONE, "手机号不正确");
            }
            String code = r.param("code");
            String sent = s.state.smsCodes.get(phone);
            if (sent == null || !sent.equals(code)) {
                return Reply.error(CODE_WRONG_SMS_CODE, "验证码错误");
            }
            s.state.smsCodes.remove(phone);
            ServerState.Driver d = s.state.driversByPhone.get(phone);
            if (d == null) {
                d = s.state.addDriver(phone, null, "");
            }
            return loginReply(s, d);
        };
        s.route("user/signin", signInWithCode);
        s.route("Taxi/Driver/userLoginWithCode", signInWithCode);

        // sign-in with password
        s.route("Taxi/Driver/userLogin", r -> {
            String phone = phone(r.param("mpno"));
            if (phone == null) {
                return Reply.error(CODE_BAD_PHONE, "手机号不正确");
            }
            ServerState.Driver d = s.state.driversByPhone.get(phone);
            String password = decrypt(r.param("password"));
            if (d == null || d.password == null || !d.password.equals(password)) {
                return Reply.error(CODE_WRONG_PASSWORD, "手机号或密码错误");
            }
            return loginReply(s, d);
        });

        StubServer.Route signOut = r -> {
            ServerState.Driver d = s.state.session(r);
            if (d != null) {
                d.workStatus = 0;
                s.state.signOut(d);
            }
            return Reply.ok();
        };
        s.route("user/signout", signOut);
        s.route("Taxi/Driver/userLogout", signOut);

        // home info of the signed-in driver
        s.route("taxi/driver/home/info", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) {
                return Reply.unauthorized();
            }
            return Reply.ok("nick_name", d.name, "car_no", d.carNo, "car_nums", 1,
                    "certify_state", d.extra.getOrDefault("certify_state", 1),
                    "taxi_enable", 1, "score", d.extra.getOrDefault("score", "5.0"),
                    "service_score", d.extra.getOrDefault("score", "5.0"),
                    "today_online_mins", d.extra.getOrDefault("today_online_mins", 0),
                    "today_serve_num", String.valueOf(d.extra.getOrDefault("today_serve_num", 0)),
                    "taxi_ride_num", d.extra.getOrDefault("taxi_ride_num", 0),
                    "todo_cnt", 0, "todo_list", new ArrayList<>());
        });

        // duty on / off
        s.route("taxi/driver/biddingOnAir/start", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) {
                return Reply.unauthorized();
            }
            d.workStatus = 1;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tips", "");
            return Reply.ok("data", data);
        });
        s.route("taxi/driver/biddingOnAir/stop", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) {
                return Reply.unauthorized();
            }
            d.workStatus = 0;
            return Reply.ok();
        });
    }

    private static String imAddress(StubServer s) {
        String env = s.environment();
        int comma = env.indexOf(',');
        return comma < 0 ? s.address() : env.substring(comma + 1);
    }

    private static Map<String, Object> loginReply(StubServer s, ServerState.Driver d) {
        String ticket = s.state.signIn(d);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("cid", d.cid);
        user.put("phone", d.phone);
        user.put("name", d.name);
        user.put("token", ticket);
        user.put("taxi_certify_state", d.extra.getOrDefault("taxi_certify_state", 1));
        return Reply.ok("ticket", ticket, "userinfo", user);
    }

    /**
     * The config sections (confName, confSign, configs, config, text, image, url, harleyT): the
     * ones a test put under CONFIG_KEY, signed by their content.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> config(StubServer s) throws Exception {
        Map<String, Object> sections = (Map<String, Object>) s.state.data.computeIfAbsent(CONFIG_KEY, k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String name : new String[]{"configs", "config", "text", "image", "url", "harleyT"}) {
                m.put(name, "{}");
            }
            m.put("harleyT", "{\"from_pluto\":[]}");
            return m;
        });
        Map<String, Object> out = new LinkedHashMap<>(sections);
        out.put("confName", "taxi_driver");
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        StringBuilder sign = new StringBuilder();
        for (byte b : md5.digest(sections.toString().getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02x", b));
        }
        out.put("confSign", sign.toString());
        return out;
    }

    /** The phone of an "mpno" param: DES-encrypted by the app, or plain digits. */
    static String phone(String mpno) {
        String phone = decrypt(mpno);
        return phone != null && phone.matches("1\\d{10}") ? phone : null;
    }

    /** Decrypts a value the app encrypted with one of its DES keys; plain text passes as is. */
    static String decrypt(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        for (String key : DES_KEYS) {
            for (String mode : new String[]{"DES/CBC/PKCS5Padding", "DES/ECB/PKCS5Padding"}) {
                try {
                    byte[] k = key.substring(0, 8).getBytes(StandardCharsets.UTF_8);
                    Cipher cipher = Cipher.getInstance(mode);
                    if (mode.contains("CBC")) {
                        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "DES"), new IvParameterSpec(k));
                    } else {
                        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "DES"));
                    }
                    String plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
                    if (plain.matches("[\\x20-\\x7e]*")) {
                        return plain;
                    }
                } catch (Exception e) {
                    // not this key or mode
                }
            }
        }
        return text;
    }
}
