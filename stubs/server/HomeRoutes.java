// Part of the backend stand-in (see StubServer): the home part's paths (today's figures, order
// monitoring settings, trip lists: history and to-do, the to-do rides of the home info, safety
// contacts and emergency card, nearby stations, weather, navigation choice, research questions,
// and a plain ad server: the ads kept in the state, by position; the home tools, personal centre
// grid and safety centre banner are ads of their positions; safety centre status, offered rides
// (panorama), heat map blocks and figures, the face check that going on duty may ask for, and the
// car another driver took out, which going on duty answers with 2024 and drawOutInfo tells of).
package server;

import com.belralor.taxidriver.constant.RideStatus;
import com.belralor.taxidriver.entity.thermochart.HexagonPoint;
import com.belralor.taxidriver.entity.thermochart.ThermoDistrict;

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

    /** A station is busy above these waits; its figures then show in the warning colour. */
    static final int BUSY_WAIT_MINUTES = 30, BUSY_TAXI_NUM = 20;
    static final String WARN_COLOR = "#ff4d4f", FINE_COLOR = "#1ab56b";

    /** The positions of the home tools row, the personal centre grid and the safety centre banner. */
    public static final String TOOLS = "new_activity_bar", MY_TAB = "mytab", SAFETY_CENTER = "safetycenter";

    /** Answer of going on duty while a face check is due (the app then opens the face check). */
    static final int CODE_FACE_CHECK = 605;

    /** Answer of going on duty while another driver has the car out (the app then opens the car info complaint). */
    static final int CODE_CAR_DRAWN_OUT = 2024;

    /** Key of a driver's extra while another driver has the car out (drawOutCar): that driver's phone and when. */
    public static final String CAR_DRAWN_OUT = "home.car_drawn_out";

    /** The placeholder image every ad of the stand-in shows (1x1 PNG, one solid pixel). */
    static final byte[] AD_IMAGE = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** An answer serving the placeholder image (ads, startup pages, medal art). */
    static Reply adImage() {
        Reply image = Reply.status(200, AD_IMAGE);
        image.contentType = "image/png";
        return image;
    }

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
        s.route("adbase/image/" + id, r -> adImage());
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", id);
        ad.put("ad_type", type);
        ad.put("ad_position", position);
        ad.put("title", title);
        ad.put("description", title); // the words a tile or tool shows under its image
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
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            double lon = dbl(r.param("lon")), lat = dbl(r.param("lat"));
            d.extra.put("home.position", new double[]{lon, lat}); // where the driver was seen last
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
                // long waits and crowded stations in the warning colour, others in green
                aoi.put("wait_time_text_color", waitMinutes > BUSY_WAIT_MINUTES ? WARN_COLOR : FINE_COLOR);
                aoi.put("wait_num_text_color", num(st.get("wait_taxi_num"), 0) > BUSY_TAXI_NUM ? WARN_COLOR : FINE_COLOR);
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

        // the server's home tools and personal centre entries (links the app's router opens)
        addTool(s, "订单全览", "didataxi://ridePanorama");
        addTool(s, "热力图", "didataxi://thermo");
        addTool(s, "安全中心", "didataxi://safeCenter");
        addAd(s, "taxi_driver", MY_TAB, "我的钱包", "didataxi://walletInfo");
        addAd(s, "taxi_driver", MY_TAB, "勋章墙", "didataxi://medalInfo");

        // the home tools (ads of the tools position): the driver's saved choice first, in its
        // order and shown (show_status 2), the others to choose from (1; the app reads 3 as a
        // fixed tool); without a saved choice all are shown
        s.route("taxi/driver/operation/profile", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            String tags = r.param("change_tags");
            if (tags == null) return Reply.error(1, "缺少工具");
            List<String> ids = new ArrayList<>();
            for (String id : tags.split(",")) {
                if (id.trim().isEmpty()) continue;
                if (byId(s, TOOLS, id.trim()) == null) return Reply.error(2, "工具不存在");
                ids.add(id.trim());
            }
            d.extra.put("home.tools", ids);
            return Reply.ok();
        });
        StubServer.Route info = s.routeOf("taxi/driver/home/info");
        if (info != null) s.route("taxi/driver/home/info", r -> {
            Object reply = info.handle(r);
            ServerState.Driver d = s.state.session(r);
            if (d != null && reply instanceof Map && Integer.valueOf(0).equals(((Map<?, ?>) reply).get("code"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) reply;
                @SuppressWarnings("unchecked")
                List<String> chosen = (List<String>) d.extra.get("home.tools");
                List<Map<String, Object>> tools = new ArrayList<>();
                long newest = 0;
                for (Map<String, Object> ad : ads(s)) {
                    if (!TOOLS.equals(ad.get("ad_position"))) continue;
                    Map<String, Object> tool = new LinkedHashMap<>(ad);
                    int at = chosen == null ? -1 : chosen.indexOf(String.valueOf(ad.get("id")));
                    tool.put("show_status", chosen == null || at >= 0 ? 2 : 1);
                    tool.put("seq", at >= 0 ? at : tools.size() + (chosen == null ? 0 : chosen.size()));
                    tools.add(tool);
                    newest = Math.max(newest, num(ad.get("added_at"), 0));
                }
                tools.sort((a, b) -> Long.compare(num(a.get("seq"), 0), num(b.get("seq"), 0)));
                m.put(TOOLS, tools);
                m.put("effective_max_time", newest);
            }
            return reply;
        });

        // the personal centre grid and the safety centre banner: the ads of their positions
        s.route("taxi/driver/ads/mytab", r -> {
            if (s.state.session(r) == null) return Reply.unauthorized();
            return Reply.ok("squared_ads", at(s, MY_TAB));
        });
        s.route("ad/driver/taxi/safetycenter", r -> {
            if (s.state.session(r) == null) return Reply.unauthorized();
            return Reply.ok("ad_list", at(s, SAFETY_CENTER));
        });
        // what the driver has set up in the safety centre (1 set, 0 not yet)
        s.route("user/profile/driver/safetyCenter/status", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            return Reply.ok("safety_contacts_enable", contacts(d).isEmpty() ? 0 : 1,
                    "emergency_card_enable", d.extra.get("home.emergency_card") == null ? 0 : 1);
        });

        // rides offered to drivers (no driver yet): order_by 0 newest first, 1 nearest start to
        // where the driver was seen last, 2 longest trip first; each row with its distance to the
        // pickup and of the trip (km) and its price at what the paid rides earned per km
        s.route("taxi/list/driver/ride/panorama", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            double[] at = (double[]) d.extra.get("home.position");
            List<Map<String, Object>> open = new ArrayList<>();
            for (Map<String, Object> ride : OrderRoutes.rides(s).values()) {
                if (ride.get("driver_info") == null && num(ride.get("status"), 0) == RideStatus.STATUS_NEW) open.add(ride);
            }
            long order = num(r.param("order_by"), 0);
            if (order == 1 && at != null) {
                open.sort((a, b) -> Double.compare(km(at[0], at[1], poiLon(a, "from_poi"), poiLat(a, "from_poi")),
                        km(at[0], at[1], poiLon(b, "from_poi"), poiLat(b, "from_poi"))));
            } else if (order == 2) {
                open.sort((a, b) -> Double.compare(tripKm(b), tripKm(a)));
            } else {
                open.sort((a, b) -> Long.compare(num(b.get("taxi_ride_id"), 0), num(a.get("taxi_ride_id"), 0)));
            }
            double perKm = farePerKm(s);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> ride : open) {
                Map<String, Object> row = item(ride);
                double tripKm = tripKm(ride);
                row.put("total_distance", String.format(java.util.Locale.ROOT, "%.1f", tripKm));
                if (at != null) row.put("start_distance", String.format(java.util.Locale.ROOT, "%.1f", km(at[0], at[1], poiLon(ride, "from_poi"), poiLat(ride, "from_poi"))));
                @SuppressWarnings("unchecked")
                Map<String, Object> focus = (Map<String, Object>) row.get("focus_taxi_ride");
                if (perKm > 0 && focus.get("price") == null) focus.put("price", String.format(java.util.Locale.ROOT, "%.1f", perKm * tripKm));
                list.add(row);
            }
            return Reply.ok("list", page(list, r));
        });

        // the heat map: blocks of the app's hexagon grid within distance km of the point, each as
        // hot as the offered rides starting in it (0 to 5; stations name their block)
        s.route("taxi/driver/thermo/new", r -> {
            if (s.state.session(r) == null) return Reply.unauthorized();
            if (r.param("lon") == null || r.param("lat") == null) return Reply.error(1, "缺少位置");
            double lon = dbl(r.param("lon")), lat = dbl(r.param("lat"));
            double radius = r.param("distance") == null ? 40 : dbl(r.param("distance"));
            Map<Integer, Map<String, Object>> blocks = new LinkedHashMap<>();
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> stations = (List<Map<String, Object>>) s.state.data.getOrDefault("home.stations", new ArrayList<>());
            for (Map<String, Object> st : stations) {
                block(blocks, dbl(st.get("lon")), dbl(st.get("lat")), lon, lat, radius, 0, String.valueOf(st.get("station_name")));
            }
            for (Map<String, Object> ride : OrderRoutes.rides(s).values()) {
                if (ride.get("driver_info") != null || num(ride.get("status"), 0) != RideStatus.STATUS_NEW) continue;
                block(blocks, poiLon(ride, "from_poi"), poiLat(ride, "from_poi"), lon, lat, radius, 1, null);
            }
            return Reply.ok("thermo_info", new ArrayList<>(blocks.values()));
        });
        // the figures of the block at a point: free taxis at its stations, taxis serving rides
        // that started there, offered rides, average price of its stations, the offered rides by
        // planned hour (this hour and the next two), and its status: 3 enough taxis for the
        // offered rides, 2 short of taxis, 1 less than half of them
        s.route("taxi/driver/thermo/point", r -> {
            if (s.state.session(r) == null) return Reply.unauthorized();
            if (r.param("lon") == null || r.param("lat") == null) return Reply.error(1, "缺少位置");
            int id = GRID.lookup_block_index(new HexagonPoint(dbl(r.param("lon")), dbl(r.param("lat"))));
            if (id < 0) return Reply.error(3, "超出热力范围");
            int free = 0, priced = 0, price = 0, serving = 0, offered = 0;
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> stations = (List<Map<String, Object>>) s.state.data.getOrDefault("home.stations", new ArrayList<>());
            for (Map<String, Object> st : stations) {
                if (GRID.lookup_block_index(new HexagonPoint(dbl(st.get("lon")), dbl(st.get("lat")))) != id) continue;
                free += num(st.get("wait_taxi_num"), 0);
                if (st.get("avg_ride_price") != null) {
                    price += dbl(st.get("avg_ride_price"));
                    priced++;
                }
            }
            java.text.SimpleDateFormat hour = new java.text.SimpleDateFormat("yyyyMMddHH", java.util.Locale.US);
            long now = System.currentTimeMillis();
            int[] byHour = new int[3];
            for (Map<String, Object> ride : OrderRoutes.rides(s).values()) {
                if (GRID.lookup_block_index(new HexagonPoint(poiLon(ride, "from_poi"), poiLat(ride, "from_poi"))) != id) continue;
                long status = num(ride.get("status"), 0);
                if (status == RideStatus.STATUS_ABOARD) serving++;
                if (ride.get("driver_info") != null || status != RideStatus.STATUS_NEW) continue;
                offered++;
                for (int h = 0; h < 3; h++) {
                    if (String.valueOf(ride.get("plan_start_time")).startsWith(hour.format(new java.util.Date(now + h * 3600000L)))) byHour[h]++;
                }
            }
            List<Map<String, Object>> predict = new ArrayList<>();
            for (int h = 0; h < 3; h++) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("time", hour.format(new java.util.Date(now + h * 3600000L)) + "0000");
                p.put("num", byHour[h]);
                predict.add(p);
            }
            return Reply.ok("empty_taxi_num", free, "onride_taxi_num", serving, "avg_ride_price", priced == 0 ? 0 : price / priced,
                    "predict_ride_num", offered, "predict_reply_num", offered, "thermo_status", free >= offered ? 3 : free * 2 >= offered ? 2 : 1,
                    "thermo_predict", predict);
        });

        // the face check: a check order for the driver (of the session, or the cid asked for),
        // signed for the face SDK; the result passes it once the SDK took the face, and going on
        // duty then needs no check until one is due again
        s.route("recognition/common/query/verify/info", r -> {
            ServerState.Driver d = faceDriver(s, r);
            if (d == null) return Reply.error(1, "用户不存在");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("fv_userid", d.cid);
            order.put("nonce", Long.toHexString(new java.util.Random().nextLong()));
            order.put("appid", "stand-in");
            order.put("order_no", "face" + s.state.nextId());
            order.put("api_version", "1.0.0");
            order.put("face_id", "f" + s.state.nextId());
            order.put("sign", Integer.toHexString((d.cid + order.get("order_no") + order.get("nonce")).hashCode()));
            d.extra.put("home.face_order", order);
            return Reply.ok("channel", 1, "tencent_info", order);
        });
        s.route("recognition/common/verify/result", r -> {
            ServerState.Driver d = faceDriver(s, r);
            if (d == null) return Reply.error(1, "用户不存在");
            if (d.extra.remove("home.face_order") == null) return Reply.error(2, "未进行人脸识别");
            d.extra.remove("home.face_check_due");
            return Reply.ok();
        });
        StubServer.Route onDuty = s.routeOf("taxi/driver/biddingOnAir/start");
        s.route("taxi/driver/biddingOnAir/start", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d != null && d.extra.containsKey("home.face_check_due")) return Reply.error(CODE_FACE_CHECK, "请先完成人脸识别");
            if (d != null && d.extra.containsKey(CAR_DRAWN_OUT)) return Reply.error(CODE_CAR_DRAWN_OUT, "车辆已被其他司机绑定");
            return onDuty.handle(r);
        });
        // who has the driver's car out and since when (the fields of the app's DrawOutInfoEntity)
        s.route("taxi/driver/car/drawOutInfo", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            @SuppressWarnings("unchecked") Map<String, Object> out = (Map<String, Object>) d.extra.get(CAR_DRAWN_OUT);
            if (out == null) return Reply.ok();
            ServerState.Driver by = s.state.driversByPhone.get(String.valueOf(out.get("by")));
            Map<String, Object> drawn = new LinkedHashMap<>();
            drawn.put("user_name", by == null ? null : by.name);
            drawn.put("user_phone", out.get("by"));
            drawn.put("draw_out_time", new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US).format(new java.util.Date((Long) out.get("at"))));
            drawn.put("taxi_car_no", d.carNo);
            return Reply.ok("draw_out_info", drawn);
        });
    }

    /** Another driver (by) takes the driver's car out now: going on duty answers 2024 until a test removes CAR_DRAWN_OUT. */
    public static void drawOutCar(ServerState.Driver d, ServerState.Driver by) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("by", by.phone);
        out.put("at", System.currentTimeMillis());
        d.extra.put(CAR_DRAWN_OUT, out);
    }

    /** The hexagon grid of the app's heat map. */
    static final ThermoDistrict GRID = new ThermoDistrict();

    /** Adds a tool of the home tools row (an ad of the tools position), e.g. "热力图", "didataxi://thermo". */
    public static Map<String, Object> addTool(StubServer s, String title, String adUrl) {
        Map<String, Object> tool = addAd(s, "taxi_driver", TOOLS, title, adUrl);
        tool.put("added_at", System.currentTimeMillis());
        return tool;
    }

    /** The ads of a position, oldest first. */
    private static List<Map<String, Object>> at(StubServer s, String position) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> ad : ads(s)) {
            if (position.equals(ad.get("ad_position"))) list.add(ad);
        }
        return list;
    }

    private static Map<String, Object> byId(StubServer s, String position, String id) {
        for (Map<String, Object> ad : at(s, position)) {
            if (String.valueOf(ad.get("id")).equals(id)) return ad;
        }
        return null;
    }

    /** Counts a place into its block of the grid when the block lies within radius km of the point. */
    private static void block(Map<Integer, Map<String, Object>> blocks, double lon, double lat,
                              double atLon, double atLat, double radius, int rides, String name) {
        int id = GRID.lookup_block_index(new HexagonPoint(lon, lat));
        HexagonPoint center = id < 0 ? null : GRID.getCenterposByBlockid(id);
        if (center == null || km(atLon, atLat, center.lon, center.lat) > radius) return;
        Map<String, Object> b = blocks.computeIfAbsent(id, k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("net_id", String.valueOf(k));
            m.put("net_address", "");
            m.put("point_address_lon", String.valueOf(center.lon));
            m.put("point_address_lat", String.valueOf(center.lat));
            m.put("predict_reply_num", 0);
            m.put("update_time", new java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(new java.util.Date()));
            return m;
        });
        if (name != null) b.put("net_address", name);
        b.put("predict_reply_num", (int) num(b.get("predict_reply_num"), 0) + rides);
        b.put("hot_level", Math.min(5, (int) num(b.get("predict_reply_num"), 0)));
    }

    /** The driver a face check is for: the cid asked for, else the session's driver. */
    private static ServerState.Driver faceDriver(StubServer s, StubServer.Request r) {
        ServerState.Driver d = s.state.session(r);
        String cid = r.param("user_cid");
        if (cid == null || cid.isEmpty() || (d != null && d.cid.equals(cid))) return d;
        for (ServerState.Driver other : s.state.driversByPhone.values()) {
            if (cid.equals(other.cid)) return other;
        }
        return null;
    }

    private static double poiLon(Map<String, Object> ride, String poi) {
        Object p = ride.get(poi);
        return p instanceof Map ? dbl(((Map<?, ?>) p).get("longitude")) : 0;
    }

    private static double poiLat(Map<String, Object> ride, String poi) {
        Object p = ride.get(poi);
        return p instanceof Map ? dbl(((Map<?, ?>) p).get("latitude")) : 0;
    }

    private static double tripKm(Map<String, Object> ride) {
        return km(poiLon(ride, "from_poi"), poiLat(ride, "from_poi"), poiLon(ride, "to_poi"), poiLat(ride, "to_poi"));
    }

    /** What the paid rides (online or offline) earned per km of their trips; 0 while none is paid. */
    private static double farePerKm(StubServer s) {
        double price = 0, km = 0;
        for (Map<String, Object> ride : OrderRoutes.rides(s).values()) {
            long status = num(ride.get("status"), 0);
            Object paid = ((Map<?, ?>) item(ride).get("focus_taxi_ride")).get("price");
            if ((status != RideStatus.STATUS_PAID && status != RideStatus.STATUS_PAID_OFFLINE) || paid == null || tripKm(ride) <= 0) continue;
            price += dbl(paid);
            km += tripKm(ride);
        }
        return km > 0 ? price / km : 0;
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

    /**
     * A list row of the app's TaxiRideItemEntity: the ride as its focus ride, priced (once the
     * driver sent the fare) with what the passenger pays: meter price, tolls and dispatch fee; its
     * order_status is the settlement: 5 when the platform reimbursed it, 2 (credited) once paid online.
     */
    private static Map<String, Object> item(Map<String, Object> ride) {
        Map<String, Object> focus = new LinkedHashMap<>(ride);
        if (ride.get("single_price") != null) {
            focus.put("price", new java.math.BigDecimal(String.valueOf(ride.get("single_price")))
                    .add(new java.math.BigDecimal(String.valueOf(ride.getOrDefault("tolls_price", "0"))))
                    .add(java.math.BigDecimal.valueOf(num(ride.get("extra_fee"), 0))).stripTrailingZeros().toPlainString());
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("focus_taxi_ride", focus);
        item.put("real_time", ride.get("real_time"));
        item.put("ride_type", ride.get("ride_type"));
        long status = num(ride.get("status"), 0);
        if (num(ride.get("reimbursed"), 0) == 1) {
            item.put("order_status", 5);
        } else if (status == RideStatus.STATUS_PAID) {
            item.put("order_status", 2);
        }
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

    static double km(double lon1, double lat1, double lon2, double lat2) {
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
