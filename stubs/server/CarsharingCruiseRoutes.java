// Part of the backend stand-in (see StubServer): the carsharing-cruise part's paths (together ride
// detail and its status steps, passenger count, cancel, payment request; the site-based together
// ride of the older pages with its status steps and scanned passengers; cruising route, nearby
// roads).
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CarsharingCruiseRoutes {
    /** Together ride status (the parent ride) once the driver sets off, and once the ride runs. */
    static final int GOING = 20, RIDING = 30, CLOSED = 70;

    private CarsharingCruiseRoutes() {
    }

    /** Together rides by id: the fields of the app's TogetherRideDetailResp.TogetherRideEntity. */
    @SuppressWarnings("unchecked")
    public static Map<Long, Map<String, Object>> togetherRides(StubServer s) {
        return (Map<Long, Map<String, Object>>) s.state.data.computeIfAbsent("carsharing-cruise.together", k -> new ConcurrentHashMap<Long, Map<String, Object>>());
    }

    /** Roads of the cruising map: the fields of the app's RouteInfoEntity (startLat/Lon, endLat/Lon, heat, rideNum, emptyNum, wayId). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> ways(StubServer s) {
        return (List<Map<String, Object>>) s.state.data.computeIfAbsent("carsharing-cruise.ways", k -> new ArrayList<Map<String, Object>>());
    }

    /** A together ride of the driver with the given passengers' sub-rides (status 1: not yet set off). */
    public static Map<String, Object> addTogetherRide(StubServer s, String driverCid, int passengers) {
        long id = s.state.nextId();
        Map<String, Object> ride = new ConcurrentHashMap<>();
        ride.put("togetherRideId", id);
        ride.put("status", 10);
        ride.put("driverCid", driverCid);
        List<Map<String, Object>> subs = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < passengers; i++) {
            long subId = s.state.nextId();
            Map<String, Object> sub = new ConcurrentHashMap<>();
            sub.put("taxiRideId", subId);
            sub.put("togetherRideUnionId", id + "_" + subId);
            sub.put("passengerCid", "p" + subId);
            sub.put("phoneSuffix", String.valueOf(1000 + subId % 9000));
            sub.put("price", "20.00");
            sub.put("peopleNum", 1);
            sub.put("status", 1);
            sub.put("realTime", 1);
            sub.put("initiatePay", false);
            sub.put("fromPoi", poi("116.397", "39.908", "天安门"));
            sub.put("toPoi", poi("116.326", "39.983", "中关村"));
            subs.add(sub);
            total = total.add(new BigDecimal("20.00"));
        }
        ride.put("rideList", subs);
        ride.put("estimatePrice", total.toPlainString());
        ride.put("receivedPrice", "0.00");
        ride.put("commissionFee", "0.00");
        togetherRides(s).put(id, ride);
        return ride;
    }

    /** Site-based together rides of the older pages by id: status, area names, sites with their rides. */
    @SuppressWarnings("unchecked")
    public static Map<Long, Map<String, Object>> siteRides(StubServer s) {
        return (Map<Long, Map<String, Object>>) s.state.data.computeIfAbsent("carsharing-cruise.sites", k -> new ConcurrentHashMap<Long, Map<String, Object>>());
    }

    /** Rides that passengers opened by scanning the driver's code, by ride id, until the driver takes them in. */
    @SuppressWarnings("unchecked")
    public static Map<Long, Map<String, Object>> scannedRides(StubServer s) {
        return (Map<Long, Map<String, Object>>) s.state.data.computeIfAbsent("carsharing-cruise.scanned", k -> new ConcurrentHashMap<Long, Map<String, Object>>());
    }

    /** A site-based together ride of the driver (status 20: set off) with the given passengers per pickup site, waiting (ride status 2). */
    public static Map<String, Object> addSiteRide(StubServer s, String driverCid, int... passengersPerSite) {
        long id = s.state.nextId();
        Map<String, Object> ride = new ConcurrentHashMap<>();
        ride.put("togetherRideId", id);
        ride.put("driverCid", driverCid);
        ride.put("status", 20);
        ride.put("startAreaName", "东城区");
        ride.put("endAreaName", "海淀区");
        ride.put("time", "今天 08:30");
        List<Map<String, Object>> sites = new ArrayList<>();
        for (int i = 0; i < passengersPerSite.length; i++) {
            Map<String, Object> site = new ConcurrentHashMap<>();
            site.put("name", "上车点" + (i + 1));
            site.put("pos", poi(String.valueOf(116.397 + i * 0.01), "39.908", "上车点" + (i + 1)));
            List<Map<String, Object>> rides = new ArrayList<>();
            for (int j = 0; j < passengersPerSite[i]; j++) {
                rides.add(passengerRide(s, 2, 1));
            }
            site.put("rideList", rides);
            sites.add(site);
        }
        ride.put("siteList", sites);
        siteRides(s).put(id, ride);
        return ride;
    }

    /** A passenger's ride as the older pages read it (TogetherRideEntity). */
    public static Map<String, Object> passengerRide(StubServer s, int status, int peopleNum) {
        long rideId = s.state.nextId();
        Map<String, Object> r = new ConcurrentHashMap<>();
        r.put("rideId", rideId);
        r.put("passengerCid", "p" + rideId);
        r.put("passengerNickName", "乘客" + rideId % 1000);
        r.put("status", status);
        r.put("peopleNum", peopleNum);
        r.put("price", "25.00");
        r.put("startPos", poi("116.397", "39.908", "天安门"));
        r.put("endPos", poi("116.326", "39.983", "中关村"));
        return r;
    }

    /** A passenger scanned the driver's code for this together ride: a ride waiting for the driver to take it in. */
    public static Map<String, Object> addScannedRide(StubServer s, Map<String, Object> together, int peopleNum) {
        Map<String, Object> p = passengerRide(s, 10, peopleNum);
        p.put("togetherRideId", together.get("togetherRideId"));
        scannedRides(s).put((Long) p.get("rideId"), p);
        return p;
    }

    @SuppressWarnings("unchecked")
    public static void install(StubServer s) {
        s.route("taxi/together/ride/site/detail", r -> {
            Map<String, Object> ride = ownSiteRide(s, r, r.param("togetherRideId"));
            if (ride == null) return Reply.error(1, "车单不存在");
            List<Map<String, Object>> sites = new ArrayList<>();
            for (Map<String, Object> site : sites(ride)) {
                Map<String, Object> shown = new ConcurrentHashMap<>(site);
                int people = 0;
                for (Map<String, Object> p : rides(site)) people += num(p.get("peopleNum"));
                shown.put("peopleNum", people);
                sites.add(shown);
            }
            return Reply.ok("status", ride.get("status"), "startAreaName", ride.get("startAreaName"),
                    "endAreaName", ride.get("endAreaName"), "time", ride.get("time"), "siteList", sites);
        });
        s.route("taxi/ride/driver/together/ride/update", r -> {
            int status = num(r.param("status"));
            List<Map<String, Object>> found = new ArrayList<>();
            Map<String, Object> owner = null;
            String ids = r.param("taxi_ride_ids");
            for (String id : (ids == null ? "" : ids.replaceAll("[\\[\\]\\s]", "")).split(",")) {
                Map<String, Object[]> hit = findPassengerRide(s, r, id);
                if (hit == null) return Reply.error(1, "行程不存在");
                Object[] where = hit.get(id);
                owner = (Map<String, Object>) where[0];
                found.add((Map<String, Object>) where[1]);
            }
            for (Map<String, Object> p : found) {
                if (order(status) < 0 || order(status) <= order(num(p.get("status")))) return Reply.error(1, "行程状态已变更");
            }
            for (Map<String, Object> p : found) p.put("status", status);
            followRides(owner);
            return Reply.ok();
        });
        s.route("taxi/ride/driver/ride/together/confirm/passenger", r -> {
            Map<String, Object[]> hit = findPassengerRide(s, r, r.param("rideId"));
            if (hit == null) return Reply.error(1, "行程不存在");
            Map<String, Object> p = (Map<String, Object>) hit.get(r.param("rideId"))[1];
            if (num(p.get("status")) != 3) return Reply.error(1, "司机未到达上车点");
            int n = num(r.param("peopleNum"));
            if (n < 1 || n > 3) return Reply.error(1, "乘车人数为1至3人");
            p.put("peopleNum", n);
            p.put("status", 10);
            return Reply.ok();
        });
        s.route("taxi/ride/driver/ride/together/start/ride", r -> {
            Map<String, Object[]> hit = findPassengerRide(s, r, r.param("rideId"));
            if (hit == null) return Reply.error(1, "行程不存在");
            Object[] where = hit.get(r.param("rideId"));
            Map<String, Object> p = (Map<String, Object>) where[1];
            if (num(p.get("status")) != 10) return Reply.error(1, "乘客未上车");
            p.put("status", 4);
            followRides((Map<String, Object>) where[0]);
            return Reply.ok();
        });
        s.route("taxi/together/ride/detail", r -> {
            Map<String, Object> ride = ownSiteRide(s, r, r.param("togetherRideId"));
            if (ride == null) return Reply.error(1, "车单不存在");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> site : sites(ride)) all.addAll(rides(site));
            return Reply.ok("status", ride.get("status"), "startAreaName", ride.get("startAreaName"),
                    "endAreaName", ride.get("endAreaName"), "replyTime", 0, "rideList", all);
        });
        // cancelling a passenger's ride of a site-based together ride; other rides go to the order part's route
        StubServer.Route cancelRide = s.routeOf("taxi/ride/base/ride");
        s.route("taxi/ride/base/ride", r -> {
            Map<String, Object[]> hit = findPassengerRide(s, r, r.param("taxi_ride_id"));
            if (hit == null) return cancelRide != null ? cancelRide.handle(r) : Reply.error(1, "行程不存在");
            Object[] where = hit.get(r.param("taxi_ride_id"));
            Map<String, Object> p = (Map<String, Object>) where[1];
            if (order(num(p.get("status"))) >= order(10)) return Reply.error(1, "乘客已上车，不能取消");
            for (Map<String, Object> site : sites((Map<String, Object>) where[0])) rides(site).remove(p);
            boolean empty = true;
            for (Map<String, Object> site : sites((Map<String, Object>) where[0])) empty &= rides(site).isEmpty();
            if (empty) ((Map<String, Object>) where[0]).put("status", CLOSED);
            return Reply.ok();
        });
        // a passenger's number for a sub ride of the driver's together ride in service; other rides go to the order part's route
        StubServer.Route virtualNum = s.routeOf("taxi/base/virtualNum");
        s.route("taxi/base/virtualNum", r -> {
            Map<String, Object> ride = null, sub = null;
            for (Map<String, Object> mine : mine(s, r)) {
                sub = sub(mine, r.param("taxi_ride_id"));
                if (sub != null) { ride = mine; break; }
            }
            if (sub == null) return virtualNum != null ? virtualNum.handle(r) : Reply.error(1, "暂时无法获取号码");
            if (num(ride.get("status")) == CLOSED || order(num(sub.get("status"))) < 0) return Reply.error(1, "暂时无法获取号码");
            return OrderRoutes.virtualNumber(sub, num(sub.get("taxiRideId")));
        });
        // a passenger who scanned the driver's code joins a ride not yet under way, or boards one under way
        s.route("taxi/ride/driver/ride/together/scan/join", r -> scanned(s, r, false));
        s.route("taxi/ride/driver/ride/together/scan/confirm", r -> scanned(s, r, true));
        s.route("taxi/driver/together/ride/detail", r -> {
            Map<String, Object> ride = ownRide(s, r, "together_ride_id");
            if (ride == null) return Reply.error(1, "车单不存在");
            return Reply.ok("togetherRide", ride, "routePlan", routePlan(ride));
        });
        s.route("taxi/ride/driver/together/goforpassenger", r -> {
            Map<String, Object> ride = ownRide(s, r, "together_ride_id");
            if (ride == null) return Reply.error(1, "车单不存在");
            int status = num(r.param("status"));
            if (status != GOING && status != RIDING) return Reply.error(1, "状态不正确");
            if (status <= num(ride.get("status"))) return Reply.error(1, "车单状态已变更");
            ride.put("status", status);
            for (Map<String, Object> sub : subs(ride)) {
                int st = num(sub.get("status"));
                // setting off: waiting passengers get a driver on the way (9); starting: aboard ones ride
                if (status == GOING && order(st) >= 0 && order(st) < order(9)) sub.put("status", 9);
                if (status == RIDING && st == 10) sub.put("status", 4);
            }
            return Reply.ok();
        });
        s.route("taxi/ride/driver/together/update", r -> {
            Map<String, Object> ride = ownRide(s, r, "together_ride_id");
            Map<String, Object> sub = ride == null ? null : sub(ride, r.param("ride_id"));
            if (sub == null) return Reply.error(1, "行程不存在");
            int status = num(r.param("status"));
            if (order(status) < 0 || order(status) <= order(num(sub.get("status")))) return Reply.error(1, "行程状态已变更");
            sub.put("status", status);
            return Reply.ok();
        });
        s.route("taxi/ride/driver/ride/updatePeopleNum", r -> {
            Map<String, Object> sub = null;
            for (Map<String, Object> ride : mine(s, r)) {
                sub = sub(ride, r.param("rideId"));
                if (sub != null) break;
            }
            Map<String, Object[]> onSite = sub == null ? findPassengerRide(s, r, r.param("rideId")) : null;
            if (onSite != null) sub = (Map<String, Object>) onSite.get(r.param("rideId"))[1];
            if (sub == null) return Reply.error(1, "行程不存在");
            int n = num(r.param("peopleNum"));
            if (n < 1 || n > 3) return Reply.error(1, "乘车人数为1至3人");
            if (order(num(sub.get("status"))) > order(3)) return Reply.error(1, "乘客已上车，不能修改人数");
            sub.put("peopleNum", n);
            return Reply.ok();
        });
        s.route("taxi/ride/driver/together/cancel", r -> {
            Map<String, Object> ride = ownRide(s, r, "together_ride_id");
            if (ride == null) return Reply.error(1, "车单不存在");
            String rideId = r.param("ride_id");
            if (rideId == null) {
                ride.put("status", CLOSED);
                return Reply.ok();
            }
            Map<String, Object> sub = sub(ride, rideId);
            if (sub == null) return Reply.error(1, "行程不存在");
            if (order(num(sub.get("status"))) > order(3)) return Reply.error(1, "乘客已上车，不能取消");
            subs(ride).remove(sub);
            if (subs(ride).isEmpty()) ride.put("status", CLOSED);
            return Reply.ok();
        });
        s.route("taxi/ride/driver/together/pay/init", r -> {
            Map<String, Object> sub = null;
            for (Map<String, Object> ride : mine(s, r)) {
                sub = sub(ride, r.param("taxi_ride_id"));
                if (sub != null) break;
            }
            if (sub == null) return Reply.error(1, "行程不存在");
            if (num(sub.get("status")) != 5) return Reply.error(1, "乘客未到达目的地");
            BigDecimal toll;
            try {
                toll = new BigDecimal(r.param("tolls_fee") == null ? "0" : r.param("tolls_fee"));
            } catch (NumberFormatException e) {
                return Reply.error(1, "费用不正确");
            }
            if (toll.signum() < 0) return Reply.error(1, "费用不正确");
            sub.put("price", new BigDecimal(String.valueOf(sub.get("price"))).add(toll).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            sub.put("initiatePay", true);
            return Reply.ok();
        });

        // taxi/driver/biddingOnAir/start and stop: net-config's routes (they set the duty status)
        s.route("taxi/driver/getAroundAreaInfo", r -> {
            if (s.state.session(r) == null) return Reply.unauthorized();
            return Reply.ok("data", near(s, r));
        });
        s.route("taxi/driver/getCruiseRouteInfo", r -> {
            if (s.state.session(r) == null) return Reply.unauthorized();
            List<Map<String, Object>> near = near(s, r);
            Map<String, Object> best = null;
            for (Map<String, Object> w : near) {
                if (best == null || num(w.get("heat")) > num(best.get("heat"))) best = w;
            }
            // no road in range: no payload, the app shows its own default (未知路段)
            if (best == null) return Reply.ok();
            Map<String, Object> data = new ConcurrentHashMap<>();
            data.put("show", true);
            data.put("wayName", String.valueOf(best.getOrDefault("wayName", "")));
            int rides = num(best.get("rideNum")), empty = num(best.get("emptyNum"));
            data.put("rideNum", rides);
            data.put("emptyNum", empty);
            data.put("routeInfo", List.of(best));
            // the chance of a passenger (‰): the road's hailing passengers among them and its
            // empty taxis, the driver's counted; the wait (minutes): the passes of the road, at
            // a cruising 15 km/h, until the passengers reach the empty taxis and the driver's
            double roadKm = HomeRoutes.km(Double.parseDouble(String.valueOf(best.get("startLon"))), Double.parseDouble(String.valueOf(best.get("startLat"))),
                    Double.parseDouble(String.valueOf(best.get("endLon"))), Double.parseDouble(String.valueOf(best.get("endLat"))));
            data.put("replyScore", 1000 * rides / (rides + empty + 1));
            data.put("replyTime", rides == 0 ? 0 : (int) Math.ceil(roadKm / 15 * 60 * (empty + 1) / rides));
            return Reply.ok("data", data);
        });
    }

    @SuppressWarnings("unchecked")
    static Object scanned(StubServer s, StubServer.Request r, boolean underWay) {
        String id = r.param("rideId");
        int n = num(r.param("peopleNum"));
        if (n < 1 || n > 3) return Reply.error(1, "乘车人数为1至3人");
        if (underWay) {
            Map<String, Object[]> hit = findPassengerRide(s, r, id);
            if (hit == null) return Reply.error(1, "行程不存在");
            Object[] where = hit.get(id);
            Map<String, Object> p = (Map<String, Object>) where[1];
            if (num(((Map<String, Object>) where[0]).get("status")) < 30 || num(p.get("status")) != 10) return Reply.error(1, "车单未出发");
            p.put("peopleNum", n);
            p.put("status", 4);
            return Reply.ok();
        }
        Map<String, Object> p = id == null ? null : scannedRides(s).get(Long.parseLong(id));
        Map<String, Object> ride = p == null ? null : ownSiteRide(s, r, String.valueOf(p.get("togetherRideId")));
        if (ride == null) return Reply.error(1, "行程不存在");
        if (num(ride.get("status")) > 20) return Reply.error(1, "车单已出发");
        scannedRides(s).remove(Long.parseLong(id));
        p.remove("togetherRideId");
        p.put("peopleNum", n);
        p.put("status", 10);
        rides(sites(ride).get(0)).add(p);
        return Reply.ok();
    }

    /** The together ride follows its passengers: under way (30) once one rides, finished (40) once all arrived. */
    static void followRides(Map<String, Object> ride) {
        boolean all5 = true, any4 = false;
        for (Map<String, Object> site : sites(ride)) {
            for (Map<String, Object> p : rides(site)) {
                int st = num(p.get("status"));
                all5 &= st == 5;
                any4 |= order(st) >= order(4);
            }
        }
        if (all5) ride.put("status", 40);
        else if (any4) ride.put("status", 30);
    }

    static Map<String, Object> ownSiteRide(StubServer s, StubServer.Request r, String id) {
        ServerState.Driver d = s.state.session(r);
        Map<String, Object> ride = null;
        try {
            ride = d == null || id == null ? null : siteRides(s).get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return null;
        }
        return ride != null && String.valueOf(d.cid).equals(ride.get("driverCid")) ? ride : null;
    }

    /** The driver's passenger ride with this id: {id: [together ride, passenger ride]}, or null. */
    static Map<String, Object[]> findPassengerRide(StubServer s, StubServer.Request r, String id) {
        ServerState.Driver d = s.state.session(r);
        if (d == null || id == null) return null;
        for (Map<String, Object> ride : siteRides(s).values()) {
            if (!String.valueOf(d.cid).equals(ride.get("driverCid"))) continue;
            for (Map<String, Object> site : sites(ride)) {
                for (Map<String, Object> p : rides(site)) {
                    if (id.equals(String.valueOf(p.get("rideId")))) return Map.of(id, new Object[]{ride, p});
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> sites(Map<String, Object> ride) {
        return (List<Map<String, Object>>) ride.get("siteList");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rides(Map<String, Object> site) {
        return (List<Map<String, Object>>) site.get("rideList");
    }

    /** The stops of a together ride: every passenger's start, then every destination. */
    static List<Map<String, Object>> routePlan(Map<String, Object> ride) {
        List<Map<String, Object>> plan = new ArrayList<>();
        for (String end : new String[]{"fromPoi", "toPoi"}) {
            for (Map<String, Object> sub : subs(ride)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> poi = (Map<String, Object>) sub.get(end);
                Map<String, Object> stop = new ConcurrentHashMap<>();
                stop.put("latitude", Double.parseDouble(String.valueOf(poi.get("latitude"))));
                stop.put("longitude", Double.parseDouble(String.valueOf(poi.get("longitude"))));
                stop.put("short_address", poi.get("short_address"));
                plan.add(stop);
            }
        }
        return plan;
    }

    /** Roads with an end within radius km (a degree of latitude ≈ 111 km) of the driver's position. */
    static List<Map<String, Object>> near(StubServer s, StubServer.Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (r.param("latitude") == null || r.param("longitude") == null) return out;
        double lat = Double.parseDouble(r.param("latitude")), lng = Double.parseDouble(r.param("longitude"));
        double radiusKm = r.param("radius") == null ? 2 : Double.parseDouble(r.param("radius"));
        for (Map<String, Object> w : ways(s)) {
            double dLat = (Double.parseDouble(String.valueOf(w.get("startLat"))) - lat) * 111;
            double dLng = (Double.parseDouble(String.valueOf(w.get("startLon"))) - lng) * 111 * Math.cos(Math.toRadians(lat));
            if (Math.sqrt(dLat * dLat + dLng * dLng) <= radiusKm) out.add(w);
        }
        return out;
    }

    /** Sub-ride status order: 1 waiting, 12/2/9 on the way, 3 at the start, 10 aboard, 4 riding, 5 arrived. */
    static int order(int status) {
        int[] steps = {1, 12, 2, 9, 3, 10, 4, 5};
        for (int i = 0; i < steps.length; i++) if (steps[i] == status) return i;
        return -1;
    }

    static List<Map<String, Object>> mine(StubServer s, StubServer.Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        ServerState.Driver d = s.state.session(r);
        if (d == null) return out;
        for (Map<String, Object> ride : togetherRides(s).values()) {
            if (String.valueOf(d.cid).equals(ride.get("driverCid"))) out.add(ride);
        }
        return out;
    }

    static Map<String, Object> ownRide(StubServer s, StubServer.Request r, String idParam) {
        String id = r.param(idParam);
        if (id == null) return null;
        for (Map<String, Object> ride : mine(s, r)) {
            if (id.equals(String.valueOf(ride.get("togetherRideId")))) return ride;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> subs(Map<String, Object> ride) {
        return (List<Map<String, Object>>) ride.get("rideList");
    }

    static Map<String, Object> sub(Map<String, Object> ride, String rideId) {
        if (rideId == null) return null;
        for (Map<String, Object> sub : subs(ride)) {
            if (rideId.equals(String.valueOf(sub.get("taxiRideId")))) return sub;
        }
        return null;
    }

    static Map<String, Object> poi(String lng, String lat, String name) {
        Map<String, Object> poi = new ConcurrentHashMap<>();
        poi.put("longitude", lng);
        poi.put("latitude", lat);
        poi.put("short_address", name);
        poi.put("long_address", "北京市" + name);
        return poi;
    }

    static int num(Object o) {
        try {
            return o == null ? 0 : (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
