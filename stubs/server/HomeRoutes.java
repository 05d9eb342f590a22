// Part of the backend stand-in (see StubServer): the home part's paths (today's figures, order
// monitoring settings, trip lists: history and to-do, safety contacts and emergency card, nearby
// stations).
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

    private HomeRoutes() {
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
        // order monitoring settings: read and save
        s.route("taxi/driver/dispatch/config", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            return Reply.ok("status", 1, "driver_dispatch_profile", dispatchProfile(d),
                    "sameway_dispatch_num", 0, "return_dispatch_num", 0);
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
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> ride : driverRides(s, d)) {
                long status = num(ride.get("status"), 0);
                if (status >= RideStatus.STATUS_RELIED && status <= RideStatus.STATUS_ARRIVED) {
                    list.add(item(ride));
                }
            }
            return Reply.ok("list", page(list, r));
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
