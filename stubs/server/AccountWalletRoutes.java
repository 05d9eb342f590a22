// Part of the backend stand-in (see StubServer): the account-wallet part's paths (debt payment as a
// billing service, wallet info, balance history). A charge stays unpaid until a test calls pay(...).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountWalletRoutes {
    private AccountWalletRoutes() {
    }

    /** The driver's wallet (debt in cents, balance, history): kept in the driver's extra map. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> wallet(ServerState.Driver d) {
        return (Map<String, Object>) d.extra.computeIfAbsent("account-wallet.wallet", k -> {
            Map<String, Object> w = new ConcurrentHashMap<>();
            w.put("debt", 0);
            w.put("balance", "0.00");
            w.put("history", new ArrayList<Map<String, Object>>());
            return w;
        });
    }

    /** Charges by trade number. */
    @SuppressWarnings("unchecked")
    public static Map<String, Map<String, Object>> charges(StubServer s) {
        return (Map<String, Map<String, Object>>) s.state.data.computeIfAbsent("account-wallet.charges", k -> new ConcurrentHashMap<String, Map<String, Object>>());
    }

    /** A test's own call: the payer completed the charge; the debt is settled. */
    public static boolean pay(StubServer s, String tradeNo) {
        Map<String, Object> c = charges(s).get(tradeNo);
        if (c == null) return false;
        c.put("paid", true);
        ServerState.Driver d = (ServerState.Driver) c.get("driver");
        wallet(d).put("debt", 0);
        return true;
    }

    public static void install(StubServer s) {
        s.route("payment/recharge/driver/charge/chargeInfo", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            List<Map<String, Object>> channels = new ArrayList<>();
            channels.add(channel(1, "微信支付"));
            channels.add(channel(2, "支付宝支付"));
            return Reply.ok("debt_money", wallet(d).get("debt"), "payment_info", channels);
        });
        s.route("payment/recharge/driver/charge/pay", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            String channel = r.param("payment_channel_id");
            double price;
            try {
                price = Double.parseDouble(r.param("price"));
            } catch (Exception e) {
                return Reply.error(1, "金额错误");
            }
            int debt = ((Number) wallet(d).get("debt")).intValue();
            if (debt <= 0 || Math.round(price * 100) != debt) return Reply.error(1, "金额错误");
            if (!"weixin".equals(channel) && !"alipay".equals(channel)) return Reply.error(1, "不支持的支付方式");
            String tradeNo = "CT" + s.state.nextId();
            Map<String, Object> c = new ConcurrentHashMap<>();
            c.put("driver", d);
            c.put("channel", channel);
            c.put("paid", false);
            charges(s).put(tradeNo, c);
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appid", "wx-local");
            wx.put("partnerid", "local");
            wx.put("prepayid", "prepay-" + tradeNo);
            wx.put("noncestr", Long.toHexString(s.state.nextId()));
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("wxpackage", "Sign=WXPay");
            wx.put("sign", "");
            return Reply.ok("charge_trade_no", tradeNo, "weixin_payload", wx,
                    "payment_signed_order_info_string", "alipay".equals(channel) ? "out_trade_no=" + tradeNo + "&total_amount=" + price : null);
        });
        s.route("payment/recharge/driver/charge/chargeStatus", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            Map<String, Object> c = charges(s).get(String.valueOf(r.param("charge_trade_no")));
            if (c == null || c.get("driver") != d) return Reply.error(1, "交易不存在");
            // 1 paid; 2 not settled yet (the app re-polls, then shows "timeout")
            return Reply.ok("is_succ", Boolean.TRUE.equals(c.get("paid")) ? 1 : 2);
        });
        s.route("taxi/driver/walletInfo", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            Map<String, Object> w = wallet(d);
            return Reply.ok("balance", w.get("balance"), "total_balance", w.get("balance"), "transfering", "0.00",
                    "user_real_name", d.name, "bank_cards", w.getOrDefault("bank_cards", new ArrayList<>()));
        });
        s.route("taxi/driver/balance/his", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> all = (List<Map<String, Object>>) wallet(d).get("history");
            int page = parse(r.param("page"), 1), size = parse(r.param("page_size"), 20);
            String type = r.param("change_type");
            List<Map<String, Object>> list = new ArrayList<>();
            double sum = 0;
            for (Map<String, Object> e : all) {
                double v = Double.parseDouble(String.valueOf(e.get("balance_change")));
                if ("1".equals(type) && v < 0 || "2".equals(type) && v > 0) continue;
                list.add(e);
                sum += v;
            }
            int from = Math.min(list.size(), (page - 1) * size);
            return Reply.ok("inout_amount", String.format("%.2f", sum), "list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        });
    }

    private static Map<String, Object> channel(int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("state", 1);
        m.put("show_only", 1);
        return m;
    }

    private static int parse(String v, int def) {
        try {
            return Integer.parseInt(v);
        } catch (Exception e) {
            return def;
        }
    }
}
