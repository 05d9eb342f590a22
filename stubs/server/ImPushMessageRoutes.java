// Part of the backend stand-in (see StubServer): the HTTP paths of the im-push-message part.
// The IM socket itself is server.im.ImServer.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImPushMessageRoutes {
    public static final String PASSENGERS = "im-push-message.passengers";
    public static final String DEVICES = "im-push-message.devices";
    public static final String PUSH_SDKS = "im-push-message.push_sdks";
    public static final String COMMON_MESSAGES = "im-push-message.common_messages";

    /** A passenger the driver can chat with (test seeding). */
    public static void addPassenger(StubServer s, String cid, String nickName, String avatarUrl, int gender) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("user_cid", cid);
        p.put("nick_name", nickName);
        p.put("avatar_url", avatarUrl);
        p.put("gender", gender);
        passengers(s).put(cid, p);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> passengers(StubServer s) {
        return (Map<String, Map<String, Object>>) s.state.data.computeIfAbsent(PASSENGERS, k -> new ConcurrentHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Map<String, String>> devices(StubServer s) {
        return (Map<String, Map<String, String>>) s.state.data.computeIfAbsent(DEVICES, k -> new ConcurrentHashMap<>());
    }

    public static void install(StubServer s) {
        // which push channels the driver's device should use, first one preferred
        s.route("user/device/push/sdks", r -> {
            Object sdks = s.state.data.get(PUSH_SDKS);
            return Reply.ok("push_sdks", sdks == null ? "UMENG" : sdks);
        });
        // device report (push channel and registration id) on launch, login and logout
        s.route("plat/device", r -> {
            String regId = r.param("reg_id");
            String pushSdk = r.param("push_sdk");
            if (regId == null && pushSdk == null) return Reply.error(1, "缺少设备信息");
            ServerState.Driver d = s.state.session(r);
            devices(s).put(d == null ? "device:" + r.param("imei") : d.cid, new LinkedHashMap<>(r.params));
            return Reply.ok();
        });
        // a passenger's public profile for the chat screen
        s.route("user/profile/info/userSimple", r -> {
            if (s.state.session(r) == null) return Reply.unauthorized();
            Map<String, Object> p = passengers(s).get(String.valueOf(r.param("queried_user_cid")));
            if (p == null) return Reply.error(1, "用户不存在");
            return Reply.ok("userinfo", p);
        });
        // whether chat with that passenger is open, and the quick phrases
        s.route("taxi/base/im/state", r -> {
            if (s.state.session(r) == null) return Reply.unauthorized();
            boolean known = passengers(s).containsKey(String.valueOf(r.param("another_user_cid")));
            List<Map<String, Object>> phrases = new ArrayList<>();
            Object configured = s.state.data.get(COMMON_MESSAGES);
            if (configured instanceof List) {
                int id = 1;
                for (Object o : (List<?>) configured) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", id++);
                    m.put("string", String.valueOf(o));
                    phrases.add(m);
                }
            }
            return Reply.ok("im_enable", known ? 1 : 0, "common_message_list", phrases);
        });
    }
}
