// Part of the backend stand-in (see StubServer): what the server knows during one run.
package server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * In-memory state for the run: drivers by phone, sessions by token, SMS codes sent, and a bag
 * where each part keeps its own data (orders, wallet, ...) under its own keys.
 */
public final class ServerState {

    /** One driver account. */
    public static final class Driver {
        public String phone;
        public String password;
        public String cid;
        public String name;
        public String carNo;
        public String token;
        /** 1 on duty, 0 off duty. */
        public int workStatus;
        public final Map<String, Object> extra = new ConcurrentHashMap<>();
    }

    public final Map<String, Driver> driversByPhone = new ConcurrentHashMap<>();
    public final Map<String, Driver> sessions = new ConcurrentHashMap<>();
    /** phone -> last SMS code sent. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Free space for the parts' own data; use keys that start with the part's name. */
    public final Map<String, Object> data = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);

    /** A fresh id (cids, order ids, ...). */
    public long nextId() {
        return ids.incrementAndGet();
    }

    /** Adds a driver that can sign in with this phone and password (or SMS code). */
    public Driver addDriver(String phone, String password, String name) {
        Driver d = new Driver();
        d.phone = phone;
        d.password = password;
        d.name = name;
        d.cid = String.valueOf(nextId());
        d.carNo = "京B" + d.cid.substring(d.cid.length() - 5);
        driversByPhone.put(phone, d);
        return d;
    }

    /** Opens a session for the driver; returns the token. */
    public String signIn(Driver d) {
        d.token = java.util.UUID.randomUUID().toString().replace("-", "");
        sessions.put(d.token, d);
        return d.token;
    }

    public void signOut(Driver d) {
        if (d.token != null) {
            sessions.remove(d.token);
            d.token = null;
        }
    }

    /** The driver of the request's session (Bearer token, or a "token" param), or null. */
    public Driver session(StubServer.Request r) {
        String token = r.bearer();
        if (token == null) {
            token = r.param("token");
        }
        if (token == null) {
            token = r.param("access_token");
        }
        return token == null ? null : sessions.get(token);
    }
}
