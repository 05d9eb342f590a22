// Part of the backend stand-in (see StubServer): the maps-nav part's paths, the SCTX (shared ride view) path
// store: the driver's app stores the route it follows with its last position and what is left of it, per ride
// (PUT im/sctx/v2/store/path), and the same record is read back by ride (im/sctx/v2/obtain/path).
package server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

public final class MapsNavRoutes {

    private static final String[] KEPT = {"sctx_id", "order_status", "driver_cid", "lng", "lat", "dir", "speed",
            "loc_time", "step_index", "link_index", "point_index", "sctx_type", "remaining_time",
            "remaining_distance", "sctx_status", "path_info"};

    private MapsNavRoutes() {
    }

    /** Stored paths by sctx_id: the fields the driver sent, with path_send_time (ms) of the store. */
    @SuppressWarnings("unchecked")
    public static Map<String, Map<String, Object>> paths(StubServer s) {
        return (Map<String, Map<String, Object>>) s.state.data.computeIfAbsent("maps-nav.paths", k -> new ConcurrentHashMap<String, Map<String, Object>>());
    }

    public static void install(StubServer s) {
        s.route("im/sctx/v2/store/path", r -> {
            if (!"PUT".equals(r.method)) return Reply.status(405, Reply.error(405, "method not allowed"));
            String id = r.param("sctx_id");
            if (id == null || id.isEmpty() || r.param("driver_cid") == null) return Reply.error(1, "缺少行程");
            if (gunzip(r.param("path_info")) == null) return Reply.error(2, "路线数据错误");
            Map<String, Object> path = new LinkedHashMap<>();
            for (String k : KEPT) {
                if (r.param(k) != null) path.put(k, r.param(k));
            }
            path.put("path_send_time", System.currentTimeMillis());
            paths(s).put(id, path);
            return Reply.ok("sctx_id", id, "path_send_time", path.get("path_send_time"));
        });
        s.route("im/sctx/v2/obtain/path", r -> {
            Map<String, Object> path = r.param("sctx_id") == null ? null : paths(s).get(r.param("sctx_id"));
            if (path == null) return Reply.error(1, "no path");
            return Reply.ok("data", path);
        });
    }

    /** The text of a Base64 gzip body as the app's GzipUtil makes it, or null when it is not one. */
    private static String gunzip(String base64) {
        if (base64 == null || base64.isEmpty()) return null;
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
