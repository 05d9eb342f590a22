// Part of the backend stand-in (see StubServer): the home part's paths (today's figures, order
// monitoring settings, trip lists: history and to-do, the to-do rides of the home info, safety
// contacts and emergency card, nearby stations, weather, navigation choice, research questions,
// and a plain ad server: the ads kept in the state, by position).
package server;

import com.belralor.taxidriver.constant.RideStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeRoutes {
    /** Radius around the driver (km) within which stations are listed. */
    static final double STATION_RADIUS_KM = 20;

    /** Radius around a weather report (km) within which it answers. */
    static final double WEATHER_RADIUS_KM = 50;

    /** The placeholder image every ad of the stand-in shows (1x1 PNG, one solid pixel). */
    static final byte[] AD_IMAGE = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private HomeRoutes() {
    }

    /** The ads the ad server holds, newest last (the fields of the app's AdEntity). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> ads(StubServer s) {
        return (List<Map<String, Object>>) s.state.data.computeIfAbsent("home.ads", k -> new CopyOnWriteArrayList<>());
    }

    /**
     * Adds an ad: its type (e.g. "taxi_driver"), its position (an adPosition the app asks
     * adbase/deliver for, or a slot of the home extra info: "startup_ad", "out_voice_ad", ...),
     * title and landing page. Its image is the stand-in's placeholder.
     */
    public static Map<String, Object> addAd(StubServer s, String type, String position, String title, String adUrl) {
        long id = s.state.nextId();
        s.route("adbase/image/" + id, r -> {
            Reply image = Reply.status(200, AD_IMAGE);
            image.contentType = "image/png";
            return image;
        });
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", id);
        ad.put("ad_type", type);
        ad.put("ad_position", position);
        ad.put("title", title);
        ad.put("ad_url", adUrl);
        ad.put("image_url", s.baseUrl() + "adbase/image/" + id);
        ads(s).add(ad);
        return ad;
    }

    /** Weather reported at a position (the fields of the app's WeatherInfoResp.WeatherEntity). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> addWeather(StubServer s, double lon, double lat, String condition,
                                                 String temperature, String windDir, String windLevel) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("lon", lon);
        w.put("lat", lat);
        w.put("condition", condition);
        w.put("temperature", temperature);
        w.put("windDir", windDir);
        w.put("windLevel", windLevel);
        ((List<Map<String, Object>>) s.state.data.computeIfAbsent("home.weather", k -> new CopyOnWriteArrayList<>())).add(w);
        return w;
    }

    /** A research question put to every driver once; options by key (GetResearchQuestionResp). */
    @SuppressWarnings("unchecked")
    public static void addResearch(StubServer s, String question, Map<String, String> options) {
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("question_id", s.state.nextId());
        q.put("question", question);
        q.put("options_json", new com.google.gson.Gson().toJson(options));
        ((List<Map<String, Object>>) s.state.data.computeIfAbsent("home.research", k -> new CopyOnWriteArrayList<>())).add(q);
    }

    /** A taxi station (name, position, waiting figures) kept for the run; tests and the heat side add them. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> addStation(StubServer s, String name, double lon, double lat,
                                                 int waitTaxiNum, int waitMinutes, String avgPrice) {
        Map<String, Object> station = new LinkedHashMap<>();
        station.put("station_name", name);
        station.put("lon", String.valueOf(lon));
        station.put("lat", String.valueOf(lat));
        station.put("wait_taxi_num", String.valueOf(waitTaxiNum));
        station.put("wait_time", String.valueOf(waitMinutes));
        station.put("avg_ride_price", avgPrice);
        ((List<Map<String, Object>>) s.state.data.computeIfAbsent("home.stations", k -> new CopyOnWriteArrayList<>())).add(station);
        return station;
    }

    /** Safety contacts of a driver, by contact id. */
    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> contacts(ServerState.Driver d) {
        return (Map<String, Map<String, Object>>) d.extra.computeIfAbsent("home.contacts", k -> new ConcurrentHashMap<String, Map<String, Object>>());
    }

    /** The driver's order monitoring settings (the fields of the app's DriverDispatchProfileEntity). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> dispatchProfile(ServerState.Driver d) {
        return (Map<String, Object>) d.extra.computeIfAbsent("home.dispatch_profile", k -> {
            Map<String, Object> p = new ConcurrentHashMap<>();
            p.put("prefer_type", 0);
            p.put("listen_type", 1);
            p.put("listen_range_distance", 1000);
            return p;
        });
    }

    public static void install(StubServer s) {
        // home info (net-config's answer) with the rides the driver still has to serve
        StubServer.Route homeInfo = s.routeOf("taxi/driver/home/info");
        if (homeInfo != null) {
            s.route("taxi/driver/home/info", r -> {
                Object reply = homeInfo.handle(r);
                ServerState.Driver d = s.state.session(r);
                if (d != null && reply instanceof Map && Integer.valueOf(0).equals(((Map<?, ?>) reply).get("code"))) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> m = (Map<String, Object>) reply;
                    List<Map<String, Object>> todo = todo(s, d);
                    m.put("todo_list", todo);
                    m.put("todo_cnt", todo.size());
                }
                return reply;
            });
        }

        // the ad server: ads of a type and position, at most amount of them, newest first
        s.route("adbase/deliver", r -> {
            String type = r.param("adType"), position = r.param("adPosition");
            if (type == null || position == null) return Reply.error(1, "缺少广告位");
            int amount = (int) Math.max(1, num(r.param("amount"), 1));
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>(ads(s));
            for (int i = all.size() - 1; i >= 0 && list.size() < amount; i--) {
                Map<String, Object> ad = all.get(i);
                if (!type.equals(ad.get("ad_type")) || !position.equals(ad.get("ad_position"))) continue;
                Map<String, Object> information = new LinkedHashMap<>();
                information.put("adKey", ad.get("id"));
                information.put("title", ad.get("title"));
                information.put("imageUrl", ad.get("image_url"));
                information.put("adUrl", ad.get("ad_url"));
                information.put("adLinkUrl", ad.get("ad_url"));
                information.put("mediaType", 1);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", ad.get("id"));
                item.put("adType", type);
                item.put("adPosition", position);
                item.put("information", information);
                list.add(item);
            }
            return Reply.ok("list", list);
        });
        // the home page's extra info: the newest ad of each slot (startup ad, voice ads)
        s.route("taxi/driver/home/extra", r -> {
            if (s.state.session(r) == null) return Reply.unauthorized();
            Map<String, Object> extra = new LinkedHashMap<>();
            for (Map<String, Object> ad : ads(s)) {
                String slot = String.valueOf(ad.get("ad_position"));
                if (slot.equals("startup_ad") || slot.endsWith("_voice_ad")) extra.put(slot, ad);
            }
            return Reply.ok("extra_info", extra);
        });

        // weather at the driver's position: the nearest report within the radius, else none
        s.route("carlife/weather/info", r -> {
            if (r.param("latitude") == null || r.param("longitude") == null) return Reply.error(1, "缺少位置");
            double lon = dbl(r.param("longitude")), lat = dbl(r.param("latitude"));
            Map<String, Object> nearest = null;
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> all = (List<Map<String, Object>>) s.state.data.getOrDefault("home.weather", new ArrayList<>());
            for (Map<String, Object> w : all) {
                double km = km(lon, lat, dbl(w.get("lon")), dbl(w.get("lat")));
                if (km <= WEATHER_RADIUS_KM && (nearest == null
                        || km < km(lon, lat, dbl(nearest.get("lon")), dbl(nearest.get("lat"))))) nearest = w;
            }
            return Reply.ok("data", nearest);
        });

        // the driver's navigation choice kept by the server (0: none, the config's default applies)
        s.route("taxi/driver/config/nav", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            return Reply.ok("nav", d.extra.getOrDefault("home.nav", 0));
        });

        // research: GET gives the first question the driver has not answered (none: id 0);
        // DELETE with question_id and option_id answers it
        s.route("taxi/driver/research", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            @SuppressWarnings("unchecked")
            Map<String, String> answers = (Map<String, String>) d.extra.computeIfAbsent("home.research_answers", k -> new ConcurrentHashMap<String, String>());
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> questions = (List<Map<String, Object>>) s.state.data.getOrDefault("home.research", new ArrayList<>());
            if ("DELETE".equals(r.method)) {
                for (Map<String, Object> q : questions) {
                    if (!String.valueOf(q.get("question_id")).equals(r.param("question_id"))) continue;
                    String option = r.param("option_id");
                    if (option == null || !String.valueOf(q.get("options_json")).contains("\"" + option + "\":")) {
                        return Reply.error(1, "选项不存在");
                    }
                    answers.put(String.valueOf(q.get("question_id")), option);
                    return Reply.ok();
                }
                return Reply.error(1, "问题不存在");
            }
            for (Map<String, Object> q : questions) {
                if (!answers.containsKey(String.valueOf(q.get("question_id")))) {
                    Map<String, Object> reply = Reply.ok();
                    reply.putAll(q);
                    return reply;
                }
            }
            return Reply.ok("question_id", 0);
        });

        // order monitoring settings: read and save
        s.route("taxi/driver/dispatch/config", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            return Reply.ok("status", 1, "driver_dispatch_profile", dispatchProfile(d),
                    "sameway_dispatch_num", d.extra.getOrDefault("sameway_dispatch_num", 0), "return_dispatch_num", 0);
        });
        s.route("taxi/driver/dispatch/setConfig", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            long prefer = num(r.param("prefer_type"), -1);
            if (prefer < 0 || prefer > 2) return Reply.error(1, "听单类型错误");
            Map<String, Object> profile = dispatchProfile(d);
            Map<String, Object> point = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (e.getKey().startsWith("sameway_point_")) {
                    String key = e.getKey().substring("sameway_point_".length());
                    point.put(key.equals("address") ? "short_address" : key.equals("lon") ? "longitude" : "latitude", e.getValue());
                } else if (e.getValue() != null && e.getValue().matches("-?\\d+")) {
                    profile.put(e.getKey(), Long.parseLong(e.getValue()));
                }
            }
            if (!point.isEmpty()) profile.put("sameway_point", point);
            return Reply.ok();
        });

        // finished rides of the driver: state_filter 1 all, 2 paid online, 3 paid offline, 4 cancelled
        s.route("taxi/list/driver/history", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            int filter = (int) num(r.param("state_filter"), 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> ride : driverRides(s, d)) {
                long status = num(ride.get("status"), 0);
                boolean finished = status == RideStatus.STATUS_PAID || status == RideStatus.STATUS_PAID_OFFLINE
                        || status == RideStatus.STATUS_CANCELLED;
                if (finished && (filter == 1 || status == filter + 4)) {
                    list.add(item(ride));
                }
            }
            return Reply.ok("list", page(list, r));
        });
        // rides the driver still has to serve (taken, not yet paid or cancelled)
        s.route("taxi/list/driver/todolist", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            return Reply.ok("list", page(todo(s, d), r));
        });

        // safety contacts: GET lists, POST adds; PUT with the id removes, DELETE with the id and
        // new fields changes one (the methods the app's screens send)
        s.route("user/profile/emergency", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            Map<String, Map<String, Object>> contacts = contacts(d);
            String id = r.param("contact_id");
            String phone = r.param("contact_phone");
            String relation = r.param("contact_relation");
            switch (r.method) {
                case "POST":
                    if (phone == null || phone.length() != 11) return Reply.error(1, "请输入正确的手机号");
                    if (contacts.size() >= 3) return Reply.error(2, "最多添加3位安全联系人");
                    id = String.valueOf(s.state.nextId());
                    contacts.put(id, contact(id, relation, phone));
                    return Reply.ok("contact_id", id);
                case "PUT":
                    if (id == null || contacts.remove(id) == null) return Reply.error(3, "联系人不存在");
                    return Reply.ok();
                case "DELETE":
                    if (id == null || !contacts.containsKey(id)) return Reply.error(3, "联系人不存在");
                    contacts.put(id, contact(id, relation, phone));
                    return Reply.ok("contact_id", id);
                default:
                    return Reply.ok("contact_info", new ArrayList<>(contacts.values()));
            }
        });

        // the driver's emergency card: GET reads it; DELETE with the fields saves it (the method
        // the edit screen sends)
        s.route("user/profile/emergency/card", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            if ("DELETE".equals(r.method)) {
                Map<String, Object> card = new LinkedHashMap<>();
                for (String f : new String[]{"blood_type", "allergic_history", "medical_status_records", "height", "weight"}) {
                    if (r.param(f) != null) card.put(f, r.param(f));
                }
                d.extra.put("home.emergency_card", card);
                return Reply.ok();
            }
            return Reply.ok("emergency_card_entity", d.extra.get("home.emergency_card"));
        });

        // today's figures of the driver: rides finished today, online minutes and income kept for the driver
        s.route("taxi/driver/home/operate/data", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            String today = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date());
            int served = 0;
            for (Map<String, Object> ride : driverRides(s, d)) {
                long status = num(ride.get("status"), 0);
                if ((status == RideStatus.STATUS_PAID || status == RideStatus.STATUS_PAID_OFFLINE)
                        && String.valueOf(ride.get("create_time")).startsWith(today)) served++;
            }
            return Reply.ok("today_serve_num", served, "today_online_num", served,
                    "today_online_mins", d.extra.getOrDefault("today_online_mins", 0),
                    "today_income", d.extra.getOrDefault("today_income", "0.00"), "orange_star_status", 0);
        });
        // the nearest stations for the home page's card (limit of them)
        s.route("taxi/ridequery/driver/nearby/station", r -> {
            if (s.state.session(r) == null) return Reply.unauthorized();
            double lon = dbl(r.param("lon")), lat = dbl(r.param("lat"));
            int limit = (int) Math.max(1, num(r.param("limit"), 1));
            List<Map<String, Object>> aois = new ArrayList<>();
            for (Map<String, Object> st : nearStations(s, lon, lat)) {
                if (aois.size() >= limit) break;
                long waitMinutes = num(st.get("wait_time"), 0);
                Map<String, Object> aoi = new LinkedHashMap<>();
                aoi.put("name", st.get("station_name"));
                aoi.put("distance", (int) Math.round(km(lon, lat, dbl(st.get("lon")), dbl(st.get("lat"))) * 1000));
                aoi.put("wait_hour", String.valueOf(waitMinutes / 60));
                aoi.put("wait_minute", String.valueOf(waitMinutes % 60));
                aoi.put("wait_num", st.get("wait_taxi_num"));
                aois.add(aoi);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("aoi_list", aois);
            info.put("update_time", new java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(new java.util.Date()));
            return Reply.ok("nearby_station_info", info);
        });

        // stations near the given position, nearest first
        s.route("taxi/driver/thermo/station/realtime", r -> {
            if (s.state.session(r) == null) return Reply.unauthorized();
            return Reply.ok("station_list", nearStations(s, dbl(r.param("lon")), dbl(r.param("lat"))));
        });
    }

    /** Stations within the radius of the position, nearest first. */
    private static List<Map<String, Object>> nearStations(StubServer s, double lon, double lat) {
        List<Map<String, Object>> near = new ArrayList<>();
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> all = (List<Map<String, Object>>) s.state.data.getOrDefault("home.stations", new ArrayList<>());
        for (Map<String, Object> st : all) {
            if (km(lon, lat, dbl(st.get("lon")), dbl(st.get("lat"))) <= STATION_RADIUS_KM) near.add(st);
        }
        near.sort((a, b) -> Double.compare(km(lon, lat, dbl(a.get("lon")), dbl(a.get("lat"))),
                km(lon, lat, dbl(b.get("lon")), dbl(b.get("lat")))));
        return near;
    }

    /** The rides the driver still has to serve (taken, not yet paid or cancelled), as list rows. */
    private static List<Map<String, Object>> todo(StubServer s, ServerState.Driver d) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> ride : driverRides(s, d)) {
            long status = num(ride.get("status"), 0);
            if (status >= RideStatus.STATUS_RELIED && status <= RideStatus.STATUS_ARRIVED) {
                list.add(item(ride));
            }
        }
        return list;
    }

    private static List<Map<String, Object>> driverRides(StubServer s, ServerState.Driver d) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> ride : OrderRoutes.rides(s).values()) {
            Object driver = ride.get("driver_info");
            if (driver instanceof Map && d.cid.equals(((Map<?, ?>) driver).get("cid"))) mine.add(ride);
        }
        mine.sort((a, b) -> Long.compare(num(b.get("taxi_ride_id"), 0), num(a.get("taxi_ride_id"), 0)));
        return mine;
    }

    /** A list row of the app's TaxiRideItemEntity: the ride as its focus ride. */
    private static Map<String, Object> item(Map<String, Object> ride) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("focus_taxi_ride", ride);
        item.put("real_time", ride.get("real_time"));
        item.put("ride_type", ride.get("ride_type"));
        item.put("order_status", ride.get("status"));
        return item;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> list, StubServer.Request r) {
        int page = (int) Math.max(1, num(r.param("page"), 1));
        int size = (int) Math.max(1, num(r.param("page_size"), 10));
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static Map<String, Object> contact(String id, String relation, String phone) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("contact_relation", relation);
        c.put("contact_phone", phone);
        return c;
    }

    private static double km(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double dbl(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long num(Object v, long def) {
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? def : Long.parseLong(String.valueOf(v));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
