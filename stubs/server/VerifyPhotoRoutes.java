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


    /** The driver's certification data (field names of TaxiCertifyInfoEntity), kept per cid. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> certify(StubServer s, ServerState.Driver d) {
        return (Map<String, Object>) s.state.data.computeIfAbsent(
                "verify-photo.certify." + d.cid, k -> new LinkedHashMap<String, Object>());
    }

    /** The driver's cars (car_no, car_id, company_name, is_using), kept under "verify-photo.cars.<cid>". */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> cars(StubServer s, ServerState.Driver d) {
        return (List<Map<String, Object>>) s.state.data.computeIfAbsent(
                "verify-photo.cars." + d.cid, k -> new ArrayList<Map<String, Object>>());
    }

    /** Cities of the city picker (city_id, city_name, province_name, province_ename); a test puts them. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> cities(StubServer s) {
        return (List<Map<String, Object>>) s.state.data.computeIfAbsent(
                "verify-photo.cities", k -> new ArrayList<Map<String, Object>>());
    }

    /** Field of TaxiCertifyInfoEntity that holds the image of each certificate type of saveTaxiDriverImgs. */
    static final String[] IMAGE_FIELDS = {null, "license_img", "car_license_img", "car_photo", "driver_permit_img"};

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
            s.route("taxi/driver/certifyInfo", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            Map<String, Object> info = certify(s, d);
            return info.isEmpty() ? Reply.ok() : Reply.ok("driver_info", info);
        });
        // name and car plate checks before the next step of the form
        s.route("base/check/field", r -> {
            if (s.state.session(r) == null) return Reply.unauthorized();
            String field = r.param("field") == null ? "" : r.param("field").trim();
            boolean pass = "car_plate".equals(r.param("field_type"))
                    ? field.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")
                    : field.length() >= 2 && field.length() <= 20;
            return Reply.ok("pass", pass ? 1 : 0);
        });
        // the ID card number comes encrypted by the app; it is kept as sent
        s.route("taxi/driver/idCard", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            String name = r.param("name");
            if (name == null || name.trim().length() < 2) return Reply.error(1, "请输入真实姓名");
            Map<String, Object> info = certify(s, d);
            info.put("id_card_no", r.param("id_card_no"));
            info.put("get_license_date", r.param("get_license_date"));
            return Reply.ok("source", 0);
        });
        s.route("taxi/driver/create", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            Map<String, Object> info = certify(s, d);
            for (String k : new String[]{"id_card_no", "first_name", "last_name", "gender", "get_license_date"}) {
                if (r.param(k) != null) info.put(k, r.param(k));
            }
            return Reply.ok();
        });
        // POST saves the whole form; DELETE (which the app sends once the form is saved) hands it in for checking (state 1)
        s.route("taxi/driver/verify", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            Map<String, Object> info = certify(s, d);
            if ("DELETE".equalsIgnoreCase(r.method)) {
                if (info.get("driver_permit_no") == null) return Reply.error(1, "资料不完整");
                info.put("certify_state", 1);
                info.put("allow_change", 1);
                return Reply.ok();
            }
            for (String k : new String[]{"first_name", "last_name", "id_card_no", "car_no", "company_name", "car_owner",
                    "car_reg_date", "get_license_date", "driver_permit_no", "driver_permit_expiry_date", "driver_permit_img"}) {
                String v = r.param(k);
                if (v == null || v.isEmpty()) return Reply.error(1, "资料不完整: " + k);
                info.put(k, v);
            }
            info.put("gender", parseInt(r.param("gender")));
            info.put("car_district_id", parseInt(r.param("car_district_id")));
            info.put("company_id", parseInt(r.param("company_id")));
            return Reply.ok("need_face_recognize", 0);
        });
        s.route("taxi/base/city/new", r -> Reply.ok("list", cities(s)));
        s.route("taxi/driver/car/list", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            return Reply.ok("car_list", cars(s, d));
        });
        s.route("taxi/driver/car/using", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            String carId = r.param("car_id");
            List<Map<String, Object>> list = cars(s, d);
            synchronized (list) {
                Map<String, Object> chosen = null;
                for (Map<String, Object> c : list) {
                    if (String.valueOf(c.get("car_id")).equals(carId)) chosen = c;
                }
                if (chosen == null) return Reply.error(1, "车辆不存在");
                for (Map<String, Object> c : list) c.put("is_using", c == chosen ? 1 : 0);
                d.carNo = String.valueOf(chosen.get("car_no"));
            }
            return Reply.ok();
        });
        // photo upload (multipart): the image gets an id; its bytes are kept for the run
        s.route("upload/photo", r -> {
            if (r.body == null || r.body.length == 0) return Reply.error(1, "图片为空");
            String id = String.valueOf(s.state.nextId());
            byte[] image = r.body;
            s.state.data.put("verify-photo.image." + id, image);
            s.route("image/" + id, rr -> Reply.status(200, image)); // the url the app then shows
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("image_id", id);
            info.put("url", s.baseUrl() + "image/" + id);
            info.put("thumb_url", s.baseUrl() + "image/" + id + "?thumb=1");
            return Reply.ok("info", info);
        });
        // an uploaded image becomes one certificate of the driver (type 1..4, see IMAGE_FIELDS)
        s.route("taxi/driver/saveTaxiDriverImgs", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            String id = r.param("image_id");
            int type = parseInt(r.param("img_type"));
            if (id == null || !s.state.data.containsKey("verify-photo.image." + id)) return Reply.error(1, "图片不存在");
            if (type < 1 || type >= IMAGE_FIELDS.length) return Reply.error(1, "图片类型错误");
            certify(s, d).put(IMAGE_FIELDS[type], s.baseUrl() + "image/" + id);
            return Reply.ok();
        });
    }

    static int parseInt(String v) {
        try {
            return v == null ? 0 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
