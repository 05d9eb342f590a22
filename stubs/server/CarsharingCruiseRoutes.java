// Part of the backend stand-in (see StubServer): the carsharing-cruise part's paths (together ride
// detail and its status steps, passenger count, cancel, payment request; cruising route, nearby
// roads and the bidding-on-air switch).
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

    public static void install(StubServer s) {
        s.route("taxi/driver/together/ride/detail", r -> {
            Map<String, Object> ride = ownRide(s, r, "together_ride_id");
            if (ride == null) return Reply.error(1, "车单不存在");
            return Reply.ok("togetherRide", ride, "routePlan", new ArrayList<>());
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
                // setting off: waiting passengers get a driver on the way; starting: aboard ones ride
                if (status == GOING && st == 1) sub.put("status", 2);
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

        s.route("taxi/driver/biddingOnAir/start", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            d.extra.put("carsharing-cruise.biddingOnAir", true);
            return Reply.ok();
        });
        s.route("taxi/driver/biddingOnAir/stop", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            d.extra.put("carsharing-cruise.biddingOnAir", false);
            return Reply.ok();
        });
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
            Map<String, Object> data = new ConcurrentHashMap<>();
            data.put("show", best != null);
            if (best != null) {
                data.put("wayName", String.valueOf(best.getOrDefault("wayName", "")));
                data.put("rideNum", num(best.get("rideNum")));
                data.put("emptyNum", num(best.get("emptyNum")));
                data.put("routeInfo", List.of(best));
            }
            return Reply.ok("data", data);
        });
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
