// Part of the backend stand-in (see StubServer): the tracker-log part's paths (log archive upload
// of a log recall, the tracking check's parameter rules, the tracker's event batches).
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TrackerLogRoutes {

    private TrackerLogRoutes() {
    }

    /** Log archives received, oldest first: user_cid, log_id, file name and size. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> uploads(StubServer s) {
        return (List<Map<String, Object>>) s.state.data.computeIfAbsent("tracker-log.uploads", k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    /** Parameter rules of the tracking check, in the server's shape: {e, p: [{k, r: {t, v}}]}. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> rules(StubServer s) {
        return (List<Map<String, Object>>) s.state.data.computeIfAbsent("tracker-log.rules", k -> new ArrayList<Map<String, Object>>());
    }

    /** Event batches the tracker posted, as the JSON text of each request body. */
    @SuppressWarnings("unchecked")
    public static List<String> events(StubServer s) {
        return (List<String>) s.state.data.computeIfAbsent("tracker-log.events", k -> Collections.synchronizedList(new ArrayList<String>()));
    }

    public static void install(StubServer s) {
        // A recalled log archive: a multipart form with the fields and the zip as part "file".
        s.route("apm/ops/upload", r -> {
            String body = new String(r.body == null ? new byte[0] : r.body, StandardCharsets.ISO_8859_1);
            String cid = r.param("user_cid");
            String fileName = partFileName(body);
            if (cid == null || cid.isEmpty()) return Reply.error(1, "缺少用户");
            if (fileName == null) return Reply.error(2, "缺少文件");
            Map<String, Object> upload = new LinkedHashMap<>();
            upload.put("user_cid", cid);
            upload.put("log_id", partValue(body, "log_id"));
            upload.put("file", fileName);
            upload.put("size", r.body.length);
            uploads(s).add(upload);
            return Reply.ok();
        });
        s.route("venus/event/param/info", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", 0);
            out.put("data", rules(s));
            return out;
        });
        // The tracker posts its batches to the root of the PLUTO host.
        s.route("", r -> {
            if (!"POST".equalsIgnoreCase(r.method) || r.body == null || r.body.length == 0) return Reply.error(1, "空请求");
            events(s).add(r.bodyText());
            return Reply.ok();
        });
        // Harley events (TrackEventUtils.onHarleyTEvent) go the same way to the HARLEYT host's path.
        s.route("harley/tracking", s.routeOf(""));
    }

    private static String partFileName(String body) {
        int at = body.indexOf("name=\"file\"; filename=\"");
        if (at < 0) return null;
        int start = at + "name=\"file\"; filename=\"".length();
        int end = body.indexOf('"', start);
        return end < 0 ? null : body.substring(start, end);
    }

    private static String partValue(String body, String name) {
        int at = body.indexOf("name=\"" + name + "\"");
        if (at < 0) return null;
        int start = body.indexOf("\r\n\r\n", at);
        if (start < 0) return null;
        start += 4;
        int end = body.indexOf("\r\n", start);
        return end < 0 ? null : body.substring(start, end);
    }
}
