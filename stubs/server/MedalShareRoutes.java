// Part of the backend stand-in (see StubServer): the medal-share part's paths (the driver's medal
// wall, its art and medal applications). Medals are kept per driver; an application puts the medal in
// review.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MedalShareRoutes {
    private MedalShareRoutes() {
    }

    /** The driver's medals (medal_id, medal_name, type, certificate_state, ...). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> medals(ServerState.Driver d) {
        return (List<Map<String, Object>>) d.extra.computeIfAbsent("medal-share.medals", k -> {
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(medal(1, "安全驾驶", 0, "平台勋章", 3, false));
            list.add(medal(2, "见义勇为", 1, "社会勋章", 0, false));
            list.add(medal(3, "拾金不昧", 1, "社会勋章", 0, true));
            return list;
        });
    }

    private static Map<String, Object> medal(int id, String name, int type, String typeName, int state, boolean photo) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("medal_id", id);
        m.put("medal_name", name);
        m.put("type", type);
        m.put("type_description", typeName);
        m.put("certificate_state", state);
        m.put("apply_for", state == 0);
        m.put("show_message", state == 3 ? "已获得" : "");
        // the medal's art, as the wall and the detail pages load it (the server's static path, the
        // stand-in's placeholder image, as its ads show)
        StubServer s = StubServer.get();
        String art = s == null ? "" : s.baseUrl();
        for (String file : new String[]{id + ".png", id + "_icon.png", id + "_sample.png"}) {
            if (s != null) s.route("static/medal/" + file, r -> HomeRoutes.adImage());
        }
        m.put("img", art + "static/medal/" + id + ".png");
        m.put("icon", art + "static/medal/" + id + "_icon.png");
        if (state == 0) {
            // the application form: the date the driver got the honour and, for some, a photo of it
            // (the form names the sample it shows)
            Map<String, Object> form = new LinkedHashMap<>();
            form.put("date_title", "获得日期");
            if (photo) form.put("img", new String[]{art + "static/medal/" + id + "_sample.png"});
            m.put("form_description", form);
        }
        return m;
    }

    public static void install(StubServer s) {
        s.route("taxi/user/base/medal/info", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            return Reply.ok("data", medals(d));
        });
        s.route("taxi/medal/verify", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            String id = r.param("medal_id");
            for (Map<String, Object> m : medals(d)) {
                if (String.valueOf(m.get("medal_id")).equals(id)) {
                    if (!Boolean.TRUE.equals(m.get("apply_for"))) return Reply.error(1, "该勋章暂不可申请");
                    if (m.get("form_description") != null && r.param("get_certificate_date") == null) return Reply.error(1, "请选择获得日期");
                    Object form = m.get("form_description");
                    if (form != null && ((Map<?, ?>) form).get("img") != null && r.param("img_urls") == null) return Reply.error(1, "请上传图片");
                    m.put("certificate_state", 1);
                    m.put("apply_for", false);
                    m.put("show_message", "认证中");
                    return Reply.ok();
                }
            }
            return Reply.error(1, "勋章不存在");
        });
    }
}
