// Part of the backend stand-in (see StubServer): the account-wallet part's paths (debt payment as a
// billing service, going on duty refused while a debt is unpaid, wallet info, balance history). A
// charge stays unpaid until a test calls pay(...).
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountWalletRoutes {
    private AccountWalletRoutes() {
    }

    /** The driver's wallet (debt in cents, balance, history, bank_cards): kept in the driver's extra map. A withdrawal's
     *  record is in transit (到账中) until a test marks it "paid". */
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
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> history = (List<Map<String, Object>>) w.get("history");
            double transfering = 0;
            for (Map<String, Object> e : history) {
                if (e.get("withdraw_id") != null && !Boolean.TRUE.equals(e.get("paid"))) transfering -= Double.parseDouble(String.valueOf(e.get("balance_change")));
            }
            return Reply.ok("balance", w.get("balance"), "total_balance", w.get("balance"), "transfering", String.format("%.2f", transfering),
                    "user_real_name", d.name, "bank_cards", w.getOrDefault("bank_cards", new ArrayList<>()));
        });
        s.route("taxi/driver/balance/his", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> all = (List<Map<String, Object>>) wallet(d).get("history");
            int page = parse(r.param("page"), 1), size = parse(r.param("page_size"), 20);
            String type = r.param("change_type"), start = r.param("start_time"), end = r.param("end_time");
            List<Map<String, Object>> list = new ArrayList<>();
            double sum = 0;
            for (Map<String, Object> e : all) {
                double v = Double.parseDouble(String.valueOf(e.get("balance_change")));
                if ("1".equals(type) && v < 0 || "2".equals(type) && v > 0) continue;
                // change_time "yyyy-MM-dd HH:mm" against the span's yyyyMMddHHmmss
                String at = (String.valueOf(e.get("change_time")).replaceAll("\\D", "") + "00000000000000").substring(0, 14);
                if (start != null && at.compareTo(start) < 0 || end != null && at.compareTo(end) > 0) continue;
                list.add(e);
                sum += v;
            }
            int from = Math.min(list.size(), (page - 1) * size);
            return Reply.ok("inout_amount", String.format("%.2f", sum), "list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        });
        // going on duty while owing: 2001 sends the app to the payment screen; otherwise the duty route installed before
        StubServer.Route onDuty = s.routeOf("taxi/driver/biddingOnAir/start");
        s.route("taxi/driver/biddingOnAir/start", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d != null && ((Number) wallet(d).get("debt")).intValue() > 0) return Reply.error(2001, "您有欠款未支付，请先支付");
            return onDuty.handle(r);
        });
        installMore(s);
    }

    /** The driver's ZHM (收款码) state: bind state, QR code status, partner account, bound bank. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> zhm(ServerState.Driver d) {
        return (Map<String, Object>) d.extra.computeIfAbsent("account-wallet.zhm", k -> {
            Map<String, Object> z = new ConcurrentHashMap<>();
            z.put("bind_state", 1);
            z.put("qr_code_status", 0);
            z.put("account_status", 0);
            return z;
        });
    }

    /** Banks of the bank choice and of the payment partner. */
    public static final String[][] BANKS = {{"1", "中国工商银行"}, {"2", "中国建设银行"}, {"3", "招商银行"}};
    /** Cities of the bank-card city choice: id, city_name, city_ename, province_name, province_ename. */
    public static final String[][] CITIES = {{"110100", "北京", "Beijing", "北京", "Beijing"},
            {"440100", "广州", "Guangzhou", "广东", "Guangdong"}, {"440300", "深圳", "Shenzhen", "广东", "Guangdong"},
            {"330100", "杭州", "Hangzhou", "浙江", "Zhejiang"}, {"330200", "宁波", "Ningbo", "浙江", "Zhejiang"}};

    /** The city list the server holds, made from CITIES on first use; a test may change it. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> cities(StubServer s) {
        return (List<Map<String, Object>>) s.state.data.computeIfAbsent("account-wallet.cities", k -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] c : CITIES) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Integer.parseInt(c[0]));
                m.put("city_name", c[1]);
                m.put("city_ename", c[2]);
                m.put("province_name", c[3]);
                m.put("province_ename", c[4]);
                list.add(m);
            }
            return list;
        });
    }

    private static void installMore(StubServer s) {
        s.route("taxi/driver/withdraw/submit", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            Map<String, Object> w = wallet(d);
            double amount, balance = Double.parseDouble(String.valueOf(w.get("balance")));
            try {
                amount = Double.parseDouble(r.param("amount"));
            } catch (Exception e) {
                return Reply.error(1, "金额错误");
            }
            if (amount <= 0 || amount > balance) return Reply.error(1, "提现金额超过可提现余额");
            if (w.get("bank_cards") == null) return Reply.error(1, "请先绑定银行卡");
            w.put("balance", String.format("%.2f", balance - amount));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> history = (List<Map<String, Object>>) w.get("history");
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("change_desc", "提现");
            e.put("balance_change", String.format("-%.2f", amount));
            e.put("change_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            e.put("withdraw_id", String.valueOf(s.state.nextId()));
            history.add(0, e);
            Map<String, Object> reply = Reply.ok();
            reply.put("message", "提现申请已提交，预计1-3个工作日到账");
            return reply;
        });
        s.route("carpool/support/base/data/banks", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] b : BANKS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("cid", b[0]);
                m.put("bank_name", b[1]);
                list.add(m);
            }
            return Reply.ok("list", list);
        });
        s.route("carpool/support/base/data/provinces", r -> Reply.ok("list", cities(s)));
        s.route("account/user/bankcard/check/taxiDriver", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            wallet(d).put("bankcard_code", String.format("%06d", s.state.nextId() % 1000000));
            return Reply.ok();
        });
        s.route("taxi/driver/bankcard", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            Map<String, Object> w = wallet(d);
            Object code = w.get("bankcard_code");
            if (code == null || !code.equals(r.param("code"))) return Reply.error(1, "验证码错误");
            String bankName = null;
            for (String[] b : BANKS) if (b[0].equals(r.param("bank_cid"))) bankName = b[1];
            if (bankName == null) return Reply.error(1, "请选择开户银行");
            if (empty(r.param("bank_card_no"))) return Reply.error(1, "请输入银行卡号");
            List<Map<String, Object>> cards = new ArrayList<>();
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("bank_name", bankName);
            card.put("bank_card_no", r.param("bank_card_no"));
            cards.add(card);
            w.put("bank_cards", cards);
            w.remove("bankcard_code");
            return Reply.ok();
        });
        s.route("payment/auth/wx/query/merchant", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            Map<String, Object> z = zhm(d);
            Map<String, Object> driver = new LinkedHashMap<>();
            driver.put("name", d.name);
            return Reply.ok("bind_state", z.get("bind_state"), "qr_code_status", z.get("qr_code_status"),
                    "bank_bind_info", z.get("bank_bind_info"), "driver_info", driver, "total_money", "0.00");
        });
        s.route("taxi/driver/openAppClient", r -> s.state.session(r) == null ? Reply.unauthorized() : Reply.ok());
        s.route("payment/auth/ys/receipt", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("receipt_list", java.util.Arrays.asList(1, 3));
            data.put("ys_bank_info", banks());
            data.put("show_other_receipt_status", 1);
            return Reply.ok("data", data);
        });
        s.route("payment/auth/ys/bankInfo", r -> {
            if (s.state.session(r) == null) return Reply.unauthorized();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bank_info", banks());
            return Reply.ok("data", data);
        });
        s.route("payment/auth/ys/query/account/status", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", zhm(d).get("account_status"));
            return Reply.ok("data", data);
        });
        s.route("payment/auth/ys/apply/account", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            zhm(d).put("account_status", 1);
            zhm(d).put("bind_state", 11);
            return Reply.ok();
        });
        s.route("payment/auth/ys/authInfo", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            if (!Integer.valueOf(1).equals(zhm(d).get("account_status"))) return Reply.error(1, "请先开通收款账户");
            String bankNo = r.param("bank_id");
            String bankName = null;
            for (String[] b : BANKS) if (b[0].equals(bankNo)) bankName = b[1];
            if (bankName == null || empty(r.param("bank_card_no")) || empty(r.param("mobile"))) return Reply.error(1, "银行卡信息不完整");
            Map<String, Object> pending = new LinkedHashMap<>();
            pending.put("bank_no", r.param("bank_card_no"));
            pending.put("bank_name", bankName);
            zhm(d).put("pending_bank", pending);
            zhm(d).put("sms_code", String.format("%06d", s.state.nextId() % 1000000));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", 0);
            return Reply.ok("data", data);
        });
        s.route("payment/auth/ys/confirm/code", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            Map<String, Object> z = zhm(d);
            Object code = z.get("sms_code");
            if (z.get("pending_bank") == null || code == null || !code.equals(r.param("sms_code"))) return Reply.error(1, "验证码错误");
            z.put("bank_bind_info", z.remove("pending_bank"));
            z.remove("sms_code");
            z.put("bind_state", 14);
            return Reply.ok();
        });
        s.route("taxi/driver/insert/qrcode", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            return bindQr(s, d, r.param("qr_code"), true);
        });
        s.route("taxi/driver/scan/qrCode", r -> {
            ServerState.Driver d = s.state.session(r);
            if (d == null) return Reply.unauthorized();
            return bindQr(s, d, r.param("qr_code"), false);
        });
    }

    private static List<Map<String, Object>> banks() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] b : BANKS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bank_no", b[0]);
            m.put("bank_name", b[1]);
            list.add(m);
        }
        return list;
    }

    /** Binds a ZHM code to the driver: type 0 bound, 1 not a valid code, 2 bound to another driver, 3 not a ZHM code. */
    @SuppressWarnings("unchecked")
    private static Object bindQr(StubServer s, ServerState.Driver d, String code, boolean withState) {
        Map<String, ServerState.Driver> owners = (Map<String, ServerState.Driver>) s.state.data.computeIfAbsent("account-wallet.qrcodes", k -> new ConcurrentHashMap<String, ServerState.Driver>());
        int type;
        Map<String, Object> driver = new LinkedHashMap<>();
        if (code == null || !code.contains("zhm")) {
            type = 3;
        } else if (!code.matches(".*zhm[=/]?[0-9A-Za-z]+.*")) {
            type = 1;
        } else if (owners.containsKey(code) && owners.get(code) != d) {
            type = 2;
            driver.put("name", owners.get(code).name);
        } else {
            type = 0;
            owners.put(code, d);
            zhm(d).put("qr_code_status", 2);
        }
        Map<String, Object> reply = Reply.ok("type", type, "driver_info", driver);
        if (withState) reply.put("bind_state", zhm(d).get("bind_state"));
        return reply;
    }

    private static Map<String, Object> channel(int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("state", 1);
        m.put("show_only", 1);
        return m;
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static int parse(String v, int def) {
        try {
            return Integer.parseInt(v);
        } catch (Exception e) {
            return def;
        }
    }
}
