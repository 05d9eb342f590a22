// Stand-in for the app's backend (API, UNI host list, config and static hosts): an HTTP server on
// 127.0.0.1 and a free port, with in-memory state for the run. Each part adds its paths in its own
// class server.<Part>Routes (see README.md beside this file).
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import app.config3.AppConfig;
import com.evterix.jupiter.HostType;
import jupiter.host.HostManager;
import jupiter.host.JupiterContext;

public final class StubServer {

    /** Answers one request: a Map/entity (sent as JSON), a String (sent as is) or a Reply. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** Route classes, installed in this order; a later class may replace a path of an earlier one. */
    static final String[] PARTS = {
            "NetConfig", "CommonUi", "SettingsLogin", "Home", "Order", "MapsNav", "ImPushMessage",
            "MapWeb",
            "AccountWallet", "VerifyPhoto", "CarsharingCruise", "MedalShare", "VoicePhone",
            "TrackerLog", "Databinding"};

    private static StubServer current;

    public final ServerState state = new ServerState();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> unhandled = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new Gson();
    private HttpServer http;
    private volatile String imAddress;

    /**
     * Starts the stand-in once per process (later calls return the running one), installs every
     * part's routes and points the app's environment at it.
     */
    public static synchronized StubServer start() {
        if (current == null) {
            StubServer server = new StubServer();
            server.listen();
            server.installRoutes();
            current = server;
        }
        current.pointApp();
        return current;
    }

    public static synchronized StubServer get() {
        return current;
    }

    /** Stops the server; the next start() makes a new one with fresh state. */
    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current = null;
        }
    }

    private void listen() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e, e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private void installRoutes() {
        for (String part : PARTS) {
            Class<?> cls;
            try {
                cls = Class.forName("server." + part + "Routes");
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Method install = cls.getMethod("install", StubServer.class);
                install.invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("stub server: " + cls.getName() + ".install failed", e);
            }
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "127.0.0.1:port" */
    public String address() {
        return "127.0.0.1:" + port();
    }

    /** http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://" + address() + "/";
    }

    /** The environment that points every host of the app at this server. */
    public String environment() {
        return "LOCAL@" + address() + (imAddress == null ? "" : "," + imAddress);
    }

    /** Sets the IM address ("127.0.0.1:port" of the IM stand-in) and points the app again. */
    public void setImAddress(String address) {
        imAddress = address;
        pointApp();
    }

    /**
     * Points the app at this server through its own environment setting: the build default
     * ("taxi.env", read when the app starts) and the current environment, with the host lists the
     * app already holds.
     */
    public void pointApp() {
        System.setProperty("taxi.env", environment());
        AppConfig.setEnvironment(environment());

    }

    /**
     * Adds or replaces a path. Paths are matched without the leading '/' and without case, e.g.
     * "Taxi/Driver/userLogin".
     */
    public void route(String path, Route route) {
        routes.put(key(path), route);
    }

    /** The route of a path installed so far (a later part may hand on to it), or null. */
    public Route routeOf(String path) {
        return routes.get(key(path));
    }

    public boolean hasRoute(String path) {
        return routes.containsKey(key(path));
    }

    /** Every request received, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request to a path, or null. */
    public Request lastRequest(String path) {
        String k = key(path);
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (key(requests.get(i).path).equals(k)) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    /** Paths that were called but have no route. */
    public List<String> unhandled() {
        synchronized (unhandled) {
            return new ArrayList<>(unhandled);
        }
    }

    static String key(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/") && p.length() > 0) {
            p = p.substring(0, p.length() - 1);
        }
        return p.toLowerCase(Locale.ROOT);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = readRequest(exchange);
            requests.add(request);
            Route route = routes.get(key(request.path));
            if (route == null) {
                unhandled.add(request.path);
                reply = Reply.status(404, Reply.error(404, "no route: " + request.path));
            } else {
                Object result = route.handle(request);
                reply = result instanceof Reply ? (Reply) result : Reply.status(200, result);
            }
        } catch (Exception e) {
            reply = Reply.status(500, Reply.error(500, String.valueOf(e)));
        }
        byte[] body = reply.body instanceof byte[] ? (byte[]) reply.body
                : (reply.body instanceof String ? (String) reply.body : gson.toJson(reply.body))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request readRequest(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.method = exchange.getRequestMethod();
        r.path = key(exchange.getRequestURI().getPath());
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                r.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
        }
        parseForm(exchange.getRequestURI().getRawQuery(), r.params);
        r.body = readAll(exchange.getRequestBody());
        String type = r.header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(r.body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One request as received: path (no leading '/'), query and form params, headers. */
    public static final class Request {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Header names in lower case. */
        public final Map<String, String> headers = new LinkedHashMap<>();
        public byte[] body;

        public String param(String name) {
            return params.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The token of "Authorization: Bearer <token>", or null. */
        public String bearer() {
            String auth = header("Authorization");
            if (auth == null || !auth.startsWith("Bearer ")) {
                return null;
            }
            String token = auth.substring(7).trim();
            return token.isEmpty() || "null".equals(token) ? null : token;
        }
    }
}
