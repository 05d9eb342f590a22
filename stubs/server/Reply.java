// Part of the backend stand-in (see StubServer): builds the answers in the app's response shape.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers in the shape of the app's BaseHttpResp: "code" (0 = success), "message", and the
 * response entity's own fields beside them.
 */
public final class Reply {
    public final int status;
    public final Object body;
    public String contentType = "application/json; charset=utf-8";

    private Reply(int status, Object body) {
        this.status = status;
        this.body = body;
    }

    /** Any HTTP status with a body (Map/entity as JSON, String as is, byte[] raw). */
    public static Reply status(int status, Object body) {
        return new Reply(status, body);
    }

    /** {"code":0,"message":""}: add the entity's fields with put(). */
    public static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("message", "");
        return m;
    }

    /** {"code":0,"message":"", k1:v1, k2:v2, ...} */
    public static Map<String, Object> ok(Object... keysAndValues) {
        Map<String, Object> m = ok();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return m;
    }

    /** A refusal the app shows: {"code":code,"message":message}. */
    public static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    /** The app's answer to a request without a valid session (ApiClient.CODE_UNAUTHORIZED). */
    public static Map<String, Object> unauthorized() {
        return error(401, "登录已失效，请重新登录");
    }
}
