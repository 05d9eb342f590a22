// Part of the backend stand-in (see StubServer): the paths of the verify-photo part.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VerifyPhotoRoutes {

    /** Companies of a city and district, kept under "verify-photo.companies.<city>.<district>". */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> companies(StubServer s, String city, String district) {
        return (List<Map<String, Object>>) s.state.data.computeIfAbsent(
                "verify-photo.companies." + city + "." + district, k -> new ArrayList<Map<String, Object>>());
    }

    public static void install(StubServer s) {
        s.route("taxi/driver/companys", r -> {
            if (s.state.session(r) == null) return Reply.unauthorized();
            return Reply.ok("list", companies(s, r.param("city_id"), r.param("district_id")));
        });
        s.route("taxi/driver/company", r -> {
            if (s.state.session(r) == null) return Reply.unauthorized();
            String name = r.param("company_name");
            if (name == null || name.trim().isEmpty()) return Reply.error(1, "请输入公司名称");
            List<Map<String, Object>> list = companies(s, r.param("city_id"), r.param("district_id"));
            synchronized (list) {
                for (Map<String, Object> c : list) {
                    if (name.equals(c.get("name"))) return Reply.ok("company_id", c.get("id"));
                }
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", (int) s.state.nextId());
                c.put("name", name);
                list.add(c);
                return Reply.ok("company_id", c.get("id"));
            }
        });
    }
}
