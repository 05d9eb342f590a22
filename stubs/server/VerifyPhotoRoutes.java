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
            Map<String, Object> city = city(s, cityOfCompany(s, parseInt(r.param("company_id"))));
            if (city != null) {
                info.put("city_id", city.get("city_id"));
                info.put("car_city_name", city.get("city_name"));
                info.put("car_province_name", city.get("province_name"));
                info.put("is_taxi_open", 1);
            }
            info.put("company_id", parseInt(r.param("company_id")));
            return Reply.ok("need_face_recognize", 0);
        });
        s.route("taxi/base/city/new", r -> Reply.ok("list", cities(s)));
        // the plate prefix of the car the driver uses ("京B12345": 京, B) and the city of the saved certification
        s.route("user/support/plate", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            Map<String, Object> reply = Reply.ok();
            if (d.carNo != null && d.carNo.length() > 2) {
                reply.put("province_first_str", d.carNo.substring(0, 1));
                reply.put("city_first_str", d.carNo.substring(1, 2));
            }
            Map<String, Object> city = city(s, parseInt(String.valueOf(certify(s, d).get("city_id"))));
            if (city != null) {
                reply.put("city_id", city.get("city_id"));
                reply.put("city_name", city.get("city_name"));
                reply.put("province_name", city.get("province_name"));
                reply.put("is_taxi_open", 1);
            }
            return reply;
        });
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
            byte[] image = filePart(r);
            if (image == null || image.length == 0) return Reply.error(1, "图片为空");
            String id = String.valueOf(s.state.nextId());
            s.state.data.put("verify-photo.image." + id, image);
            s.route("image/" + id, rr -> { // the url the app then shows
                Reply reply = Reply.status(200, image);
                reply.contentType = "image/jpeg";
                return reply;
            });
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("image_id", id);
            info.put("url", s.baseUrl() + "image/" + id);
            info.put("thumb_url", s.baseUrl() + "image/" + id + "?thumb=1");
            return Reply.ok("info", info);
        });
        // recognition of a certificate photo: the stand-in has no OCR engine, so an uploaded image is
        // taken and its result always says it could not be read (the driver then types the fields)
        s.route("recognition/ocr", r -> {
            if (s.state.session(r) == null) return Reply.unauthorized();
            String url = r.param("image_url") == null ? "" : r.param("image_url").replaceAll("\\?.*", "");
            if (!s.state.data.containsKey("verify-photo.image." + url.substring(url.lastIndexOf('/') + 1))) {
                return Reply.error(1, "图片不存在");
            }
            return Reply.ok();
        });
        StubServer.Route unread = r -> s.state.session(r) == null ? Reply.unauthorized() : Reply.error(1, "证件信息未能识别，请手动填写");
        s.route("recognition/ocr/vehicleLic", unread);
        s.route("recognition/ocr/drivingLic", unread);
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

    /** The city of the city picker's list with this id, or null. */
    static Map<String, Object> city(StubServer s, int cityId) {
        for (Map<String, Object> c : cities(s)) {
            if (parseInt(String.valueOf(c.get("city_id"))) == cityId) return c;
        }
        return null;
    }

    /** The city id of the company list that holds this company, or 0. */
    @SuppressWarnings("unchecked")
    static int cityOfCompany(StubServer s, int companyId) {
        for (Map.Entry<String, Object> e : s.state.data.entrySet()) {
            if (!e.getKey().startsWith("verify-photo.companies.")) continue;
            for (Map<String, Object> c : (List<Map<String, Object>>) e.getValue()) {
                if (parseInt(String.valueOf(c.get("id"))) == companyId) {
                    return parseInt(e.getKey().split("\\.")[2]);
                }
            }
        }
        return 0;
    }

    /** The bytes of the last part of a multipart/form-data body (the app adds the file last), or null. */
    static byte[] filePart(StubServer.Request r) {
        String type = r.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0 || r.body == null) return null;
        String text = new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        int end = text.lastIndexOf("\r\n" + boundary);
        int part = end < 0 ? -1 : text.lastIndexOf(boundary, end - 1);
        int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
        if (start < 0 || start + 4 > end) return null;
        return java.util.Arrays.copyOfRange(r.body, start + 4, end);
    }

    static int parseInt(String v) {
        try {
            return v == null ? 0 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
