// Part of the backend stand-in (see StubServer): the voice-phone part's paths, a call to customer
// service: the caller's call-centre account and service line (`caltavex/queryCaltaVexSDKInfo`), the
// call centre's call set-up (`<call url>/token`: a new RTC channel with its tokens) and the call to
// the service line placed into that channel (`api/agora/callPSTN`).
package server;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class VoicePhoneRoutes {
    private VoicePhoneRoutes() {
    }

    /** The service line that callers of a business channel ("taxi") reach; none until a test adds it. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> serviceLines(StubServer s) {
        return (Map<String, String>) s.state.data.computeIfAbsent("voice-phone.lines", k -> new ConcurrentHashMap<String, String>());
    }

    /** Calls set up by the call centre, by their switch auth id: channel, RTC token, domain, numbers. */
    @SuppressWarnings("unchecked")
    public static Map<String, Map<String, String>> calls(StubServer s) {
        return (Map<String, Map<String, String>>) s.state.data.computeIfAbsent("voice-phone.calls", k -> new ConcurrentHashMap<String, Map<String, String>>());
    }

    public static void install(StubServer s) {
        s.route("caltavex/queryCaltaVexSDKInfo", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            if (!d.phone.equals(r.param("phone"))) return Reply.error(1, "手机号不符");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("accountName", r.param("channel") + "_" + d.cid);
            info.put("serviceNumber", serviceLines(s).get(r.param("channel")));
            return Reply.ok("data", info);
        });
        // The call url of CallApi.fetchCallUrl, moved here by the app's environment setting.
        s.route("inte/vendor/video/call/token", r -> {
            long id = s.state.nextId();
            Map<String, String> call = new ConcurrentHashMap<>();
            call.put("channel", "svc" + id);
            call.put("token", Integer.toHexString(("rtc" + id + r.header("Host")).hashCode()));
            call.put("domain", r.header("Host"));
            String auth = "auth" + Integer.toHexString(("sw" + id).hashCode());
            calls(s).put(auth, call);
            return answer("success", true, "shengwangToken", call.get("token"), "shengwangChannelName", call.get("channel"),
                    "xswitchToken", auth, "xswitchHollyDomain", call.get("domain"));
        });
        s.route("api/agora/callPSTN", r -> {
            Map<String, String> call = r.header("X-XTRA-AUTH-ID") == null ? null : calls(s).get(r.header("X-XTRA-AUTH-ID"));
            Map<?, ?> body = new Gson().fromJson(r.bodyText(), Map.class);
            if (call == null || body == null || !call.get("token").equals(body.get("token")) || !call.get("channel").equals(body.get("channel"))) {
                return answer("code", 401, "message", "鉴权失败");
            }
            if (!serviceLines(s).containsValue(String.valueOf(body.get("destNumber")))) {
                return answer("code", 404, "message", "号码不存在");
            }
            call.put("cidNumber", String.valueOf(body.get("cidNumber")));
            call.put("destNumber", String.valueOf(body.get("destNumber")));
            return answer("code", 200, "data", call.get("channel") + "@" + body.get("domain"));
        });
    }

    /** The call centre's own answer shape (not the app server's BaseHttpResp). */
    private static Map<String, Object> answer(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
