// Part of the backend stand-in (see StubServer): the order part's paths (dispatch and grab, ride
// detail, status changes, fare, payment request and reminders, cancel, review, virtual number).
package server;

import com.belralor.taxidriver.constant.RideStatus;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OrderRoutes {
    /** Ride status values: the app's own state machine. */
    static final int RELIED = RideStatus.STATUS_RELIED, DRIVER_ARRIVED = RideStatus.STATUS_DRIVER_ARRIVED,
            ABOARD = RideStatus.STATUS_ABOARD, ARRIVED = RideStatus.STATUS_ARRIVED, PAID = RideStatus.STATUS_PAID,
            PAID_OFFLINE = RideStatus.STATUS_PAID_OFFLINE, CANCELLED = RideStatus.STATUS_CANCELLED;

    static final long CHANGE_PRICE_MS = 10 * 60 * 1000L, REMIND_WAIT_MS = 5 * 60 * 1000L;
    static final int MAX_REMINDS = 3;

    private OrderRoutes() {
    }

    /** Rides by id: the fields of the app's TaxiRideEntity. */
    @SuppressWarnings("unchecked")
    public static Map<Long, Map<String, Object>> rides(StubServer s) {
        return (Map<Long, Map<String, Object>>) s.state.data.computeIfAbsent("order.rides", k -> new ConcurrentHashMap<Long, Map<String, Object>>());
    }

    /**
     * A passenger's order offered to drivers (not yet taken): a ride with no driver. Tests and the
     * dispatch side seed it; a grab turns it into the grabbing driver's ride.
     */
    public static Map<String, Object> addRide(StubServer s, String driverCid, int status, boolean realTime) {
        long id = s.state.nextId();
        Map<String, Object> ride = new ConcurrentHashMap<>();
        ride.put("taxi_ride_id", id);
        ride.put("status", status);
        ride.put("real_time", realTime ? 1 : 0);
        ride.put("ride_type", 1);
        ride.put("sctx_sdk", -1);
        ride.put("im_enable", 1);
        ride.put("extra_fee", 0);
        ride.put("system_closed", 0);
        ride.put("create_time", now());
        ride.put("plan_start_time", now());
        Map<String, Object> passenger = new LinkedHashMap<>();
        passenger.put("user_cid", "p" + id);
        passenger.put("nick_name", "乘客" + id);
        passenger.put("gender", 1);
        passenger.put("score", "5.0");
        ride.put("passenger_info", passenger);
        ride.put("from_poi", poi("116.397", "39.908", "东城区", "天安门"));
        ride.put("to_poi", poi("116.326", "39.983", "海淀区", "中关村"));
        if (driverCid != null) {
            ride.put("driver_info", driver(driverCid));
        }
        rides(s).put(id, ride);
        return ride;
    }

    public static void install(StubServer s) {
        s.route("taxi/base/ride", r -> {
            Map<String, Object> ride = ownRide(s, r, "taxi_ride_id");
            if (ride != null) timers(ride);
            return ride == null ? Reply.error(1, "行程不存在") : Reply.ok("taxi_ride", ride);
        });
        s.route("taxi/driver/sctx/rideId", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            for (Map<String, Object> ride : rides(s).values()) {
                if (isDriverOf(ride, d) && inRide(ride) && num(ride.get("sctx_sdk")) != -1) {
                    return Reply.ok("taxi_ride_id", ride.get("taxi_ride_id"));
                }
            }
            return Reply.ok("taxi_ride_id", 0);
        });
        s.route("taxi/driver/sctx", r -> {
            Map<String, Object> ride = ownRide(s, r, "taxi_ride_id");
            if (ride == null) return Reply.error(1, "行程不存在");
            if (!inRide(ride)) return Reply.error(2024, "请先完成上一个行程");
            // The server picks the SDK (the app asks with 0): Tencent (4), the map the app runs.
            ride.put("sctx_sdk", 4);
            return Reply.ok("type", 4);
        });
        s.route("taxi/driver/path/selected", r -> Reply.ok());
        s.route("taxi/driver/path/preselection", r -> Reply.ok());
        s.route("taxi/driver/eta", r -> Reply.ok());
        s.route("taxi/driver/location/validate", r -> Reply.ok("validate_result", 0));
        s.route("taxi/driver/departToPassenger", r -> {
            Map<String, Object> ride = ownRide(s, r, "taxiRideId");
            if (ride == null || num(ride.get("status")) != RELIED) return Reply.error(1, "行程状态已变化");
            ride.put("reservationOrderDepart", true);
            return Reply.ok();
        });
        // Status changes the driver makes: 2 -> 3 arrived at pickup, 3 -> 4 passenger aboard,
        // 4 -> 5 arrived at destination. Anything else is refused.
        s.route("taxi/ride/driver/ride/update", r -> {
            Map<String, Object> ride = ownRide(s, r, "taxi_ride_id");
            if (ride == null) return Reply.error(1, "行程不存在");
            long to = num(r.param("status"));
            long from = num(ride.get("status"));
            if (!inRide(ride) || to != from + 1) return Reply.error(1000, "行程状态已变化");
            ride.put("status", (int) to);
            return Reply.ok();
        });
        s.route("taxi/base/cancel/verification", r -> {
            Map<String, Object> ride = ownRide(s, r, "taxi_ride_id");
            if (ride == null || !inRide(ride) || num(ride.get("status")) >= ABOARD) return Reply.error(1, "当前行程不可取消");
            // Waiting at the pickup for a passenger who does not come is not the driver's fault.
            boolean waited = num(ride.get("status")) == DRIVER_ARRIVED;
            return Reply.ok("responsible", waited ? 0 : 1, "sub_title", waited ? "乘客未按时上车" : "取消将影响您的服务分", "head_title", "");
        });
        s.route("taxi/ride/base/ride", r -> {
            Map<String, Object> ride = ownRide(s, r, "taxi_ride_id");
            if (ride == null || !inRide(ride) || num(ride.get("status")) >= ABOARD) return Reply.error(1, "当前行程不可取消");
            ride.put("status", CANCELLED);
            ride.put("cancel_blame", (int) num(r.param("responsible")));
            return Reply.ok();
        });
        // The fare: the driver sends the meter price (and tolls, dispatch fee) once the ride has
        // arrived; sending again changes it, once, within CHANGE_PRICE_MS of the first sending.
        s.route("taxi/ride/driver/pay/init", r -> {
            Map<String, Object> ride = ownRide(s, r, "taxi_ride_id");
            if (ride == null || num(ride.get("status")) != ARRIVED) return Reply.error(1, "当前行程不可发起收款");
            String price = r.param("price");
            if (price != null && !(dec(price) > 0)) return Reply.error(1, "请输入正确的金额");
            if (ride.get("single_price") != null) {
                timers(ride);
                if (num(ride.get("remain_change_price_time")) <= 0) return Reply.error(1, "仅在10分钟内可以修改一次");
                ride.put("_priceChanged", true);
            }
            fareSent(ride, price == null ? "0" : price, r.param("tolls_fee") == null ? "0" : r.param("tolls_fee"));
            if (r.param("extra_fee") != null) ride.put("extra_fee", (int) num(r.param("extra_fee")));
            feeDetail(ride);
            return Reply.ok();
        });
        s.route("taxi/ride/driver/pay/offline", r -> {
            Map<String, Object> ride = ownRide(s, r, "taxi_ride_id");
            if (ride == null || num(ride.get("status")) != ARRIVED) return Reply.error(1, "当前行程不可线下收款");
            feeDetail(ride);
            ride.put("status", PAID_OFFLINE);
            return Reply.ok();
        });
        s.route("taxi/driver/pay/remind", r -> {
            Map<String, Object> ride = ownRide(s, r, "taxi_ride_id");
            if (ride == null || num(ride.get("status")) != ARRIVED || ride.get("single_price") == null) return Reply.error(1, "当前行程不可催款");
            timers(ride);
            if (num(ride.get("nextPressMoneyWaitSecond")) != 0) return Reply.error(1, "暂时不能再次催款");
            ride.put("_remindAt", System.currentTimeMillis());
            ride.put("curPressMoneyTimes", (int) num(ride.get("curPressMoneyTimes")) + 1);
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("type", 2);
            step.put("title", "已提醒乘客支付");
            step.put("content", "第" + ride.get("curPressMoneyTimes") + "次催款");
            step.put("noticeTime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
            history(s, num(ride.get("taxi_ride_id"))).add(step);
            return Reply.ok();
        });
        s.route("taxi/base/pressMoney/his", r -> {
            Map<String, Object> ride = ownRide(s, r, "rideId");
            return ride == null ? Reply.error(1, "行程不存在") : Reply.ok("his", history(s, num(ride.get("taxi_ride_id"))));
        });
        s.route("taxi/ride/driver/reimburse/apply", r -> {
            Map<String, Object> ride = ownRide(s, r, "rideId");
            if (ride == null || num(ride.get("status")) != ARRIVED || num(ride.get("reimburseApplyShow")) != 1) return Reply.error(1, "当前行程不可申请垫付");
            ride.put("reimbursed", 1);
            List<String> tips = new ArrayList<>();
            tips.add("平台将先行垫付车费");
            return Reply.ok("dialogue_type", 1, "title", "垫付申请已提交", "tips", tips);
        });
        s.route("taxi/ride/base/review", r -> {
            Map<String, Object> ride = ownRide(s, r, "taxi_ride_id");
            long score = num(r.param("score"));
            if (ride == null || (num(ride.get("status")) != PAID && num(ride.get("status")) != PAID_OFFLINE)) return Reply.error(1, "当前行程不可评价");
            if (score < 1 || score > 5) return Reply.error(1, "评分无效");
            ride.put("score", (int) score);
            return Reply.ok();
        });
        // Virtual numbers: a driver whose real-name record is done (status 3) gets a masked
        // number for the passenger of a ride in service.
        s.route("user/base/checkVirtualCertify", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            return Reply.ok("status", d.extra.getOrDefault("order.virtualCertify", 3), "openSwitch", 1);
        });
        s.route("user/base/submitVirtualCertify", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            d.extra.put("order.virtualCertify", 1);
            return Reply.ok();
        });
        s.route("taxi/base/virtualNum", r -> {
            Map<String, Object> ride = ownRide(s, r, "taxi_ride_id");
            if (ride == null || num(ride.get("status")) < RELIED || num(ride.get("status")) > ARRIVED) return Reply.error(1, "暂时无法获取号码");
            return virtualNumber(ride, num(ride.get("taxi_ride_id")));
        });
        // Grabbing a dispatched order: the first driver gets it (bid_status 1), later ones fail (2);
        // an order that dispatch decides later (decideLater) answers pending (3) and goes to its
        // first bidder when the result is asked for.
        s.route("taxi/ride/driver/ride", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            Map<String, Object> ride = ride(s, r.param("focus_ride_id"));
            if (ride == null || num(ride.get("system_closed")) == 1) return Reply.error(1, "订单已取消");
            synchronized (ride) {
                if (ride.get("driver_info") == null && ride.containsKey("_bidWaitSecond")) {
                    ride.putIfAbsent("_firstBidder", d.cid);
                    return Reply.ok("bid_status", 3, "wait_second", ride.get("_bidWaitSecond"));
                }
                if (ride.get("driver_info") == null) {
                    ride.put("driver_info", driver(d.cid));
                    ride.put("status", RELIED);
                    return Reply.ok("bid_status", 1, "newBidMessage", "抢单成功", "newBidMessageColor", list("抢单成功"));
                }
            }
            return Reply.ok("bid_status", isDriverOf(ride, d) ? 1 : 2, "newBidMessageColor", list(isDriverOf(ride, d) ? "抢单成功" : "订单已被抢走"));
        });
        s.route("taxi/driver/bid/status", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            Map<String, Object> ride = ride(s, r.param("taxi_ride_id"));
            if (ride == null) return Reply.error(1, "订单不存在");
            synchronized (ride) {
                if (ride.get("driver_info") == null && ride.get("_firstBidder") != null) {
                    ride.put("driver_info", driver((String) ride.get("_firstBidder")));
                    ride.put("status", RELIED);
                }
            }
            boolean mine = isDriverOf(ride, d);
            return Reply.ok("bid_status", mine ? 1 : 2, "bid_message", mine ? "抢单成功" : "订单已被抢走", "newBidMessageColor", list(mine ? "抢单成功" : "订单已被抢走"));
        });
        s.route("taxi/driver/stat/action", r -> Reply.ok());
    }

    /** Dispatch decides this order later: a grab answers pending with this wait, the result poll gives it to the first bidder. */
    public static void decideLater(Map<String, Object> ride, int waitSecond) {
        ride.put("_bidWaitSecond", waitSecond);
    }

    /** The fare the driver sent for an arrived ride (tests seed a sent fare with it too). */
    public static void fareSent(Map<String, Object> ride, String price, String tolls) {
        ride.putIfAbsent("_priceSentAt", System.currentTimeMillis());
        ride.put("single_price", price);
        ride.put("tolls_price", tolls);
    }

    /**
     * The settled fare list (the app's TaxiFeeDetail): the meter price, the dispatch fee and the
     * tolls the driver sent, each a row when above zero, and their sum.
     */
    private static void feeDetail(Map<String, Object> ride) {
        List<Map<String, Object>> items = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        String[][] rows = {{"出租车计价费", String.valueOf(ride.getOrDefault("single_price", "0"))},
                {"调度费", String.valueOf(num(ride.get("extra_fee")))}, {"其他", String.valueOf(ride.getOrDefault("tolls_price", "0"))}};
        for (String[] row : rows) {
            if (!(dec(row[1]) > 0)) continue;
            BigDecimal money = new BigDecimal(row[1]);
            sum = sum.add(money);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("desc", row[0]);
            item.put("money", money.stripTrailingZeros().toPlainString());
            items.add(item);
        }
        Map<String, Object> fee = new LinkedHashMap<>();
        fee.put("list", items);
        fee.put("summation", sum.stripTrailingZeros().toPlainString());
        ride.put("fee_detail", fee);
    }

    /**
     * The clocks of a ride with its fare sent: seconds left to change the fare (one change), and
     * seconds until the driver may remind the passenger again (none before the first, -1 after three).
     */
    private static void timers(Map<String, Object> ride) {
        long now = System.currentTimeMillis();
        long sentAt = num(ride.get("_priceSentAt"));
        boolean changeable = sentAt > 0 && ride.get("_priceChanged") == null;
        ride.put("remain_change_price_time", changeable ? (int) Math.max(0, (sentAt + CHANGE_PRICE_MS - now) / 1000) : 0);
        long times = num(ride.get("curPressMoneyTimes"));
        long wait = times == 0 ? 0 : Math.max(0, (num(ride.get("_remindAt")) + REMIND_WAIT_MS - now) / 1000);
        ride.put("nextPressMoneyWaitSecond", times >= MAX_REMINDS ? -1 : (int) wait);
    }

    private static Map<String, Object> ride(StubServer s, String id) {
        return id == null ? null : rides(s).get(num(id));
    }

    /** The ride named by the parameter, when it belongs to the signed-in driver. */
    private static Map<String, Object> ownRide(StubServer s, StubServer.Request r, String param) {
        ServerState.Driver d = s.state.session(r);
        Map<String, Object> ride = ride(s, r.param(param));
        return d != null && ride != null && isDriverOf(ride, d) ? ride : null;
    }

    @SuppressWarnings("unchecked")
    private static boolean isDriverOf(Map<String, Object> ride, ServerState.Driver d) {
        Object info = ride.get("driver_info");
        return info instanceof Map && d.cid != null && d.cid.equals(((Map<String, Object>) info).get("cid"));
    }

    private static boolean inRide(Map<String, Object> ride) {
        long status = num(ride.get("status"));
        return status >= RELIED && status <= ABOARD && num(ride.get("system_closed")) != 1;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> history(StubServer s, long rideId) {
        return (List<Map<String, Object>>) s.state.data.computeIfAbsent("order.pressMoney." + rideId, k -> new ArrayList<Map<String, Object>>());
    }

    private static Map<String, Object> driver(String cid) {
        Map<String, Object> driver = new LinkedHashMap<>();
        driver.put("cid", cid);
        return driver;
    }

    private static Map<String, Object> poi(String lng, String lat, String business, String name) {
        Map<String, Object> poi = new LinkedHashMap<>();
        poi.put("longitude", lng);
        poi.put("latitude", lat);
        poi.put("business", business);
        poi.put("short_address", name);
        poi.put("long_address", "北京市" + name);
        return poi;
    }

    private static List<String> list(String text) {
        List<String> l = new ArrayList<>();
        l.add(text);
        return l;
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /** A ride's virtual number; the first one of a ride comes with the driver's own number to check (the call goes out from it). */
    static Map<String, Object> virtualNumber(Map<String, Object> ride, long rideId) {
        boolean first = ride.put("_numberShown", true) == null;
        return Reply.ok("phone_num", "170" + String.format(Locale.US, "%08d", rideId % 100000000L), "isShowPhone", first ? 1 : 0);
    }

    private static long num(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? 0 : (long) Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dec(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
