/*
 * Reports failed network calls to the QoE pipeline. Each response whose path contains a configured
 * mapping URI gets an event map with the current time as startTime and the NET event type. Non-2xx
 * responses are reported with the HTTP status and message. Successful responses are peeked without
 * consuming the body, and the body's own code field is checked against the mapping. onResponse is
 * synchronized, so responses from several threads are handled one at a time.
 */
package app.qoe.http;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.tortelix.library.bo.ApiBO;
import com.tortelix.library.config.QoEEventType;
import com.tortelix.library.data.UriMappingBean;

import app.qoe.QoEHelper;
import app.qoe.util.CollectionUtils;
import app.qoe.util.GsonHolder;
import app.qoe.util.GzipUtils;
import app.qoe.util.QoeLog;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class HttpManager {

    public static final String TAG = "HttpManager";

    public HttpManager() {

    }

    public static HttpManager getInstance() {
        return HttpManagerHolder.getInstance();
    }

    public static class HttpManagerHolder {
        public static final HttpManager INSTANCE = new HttpManager();

        public static HttpManager getInstance() {
            return INSTANCE;
        }
    }

    public synchronized void onResponse(Response response, final long requestDuration) {
        if (response == null) {
            return;
        }
        // The first mapping whose URI is a substring of the request path wins; for example, path
        // /api/user/info matches a mapping URI /user.
        final UriMappingBean mappingBean = matchUriMapping(response.request().url().uri().getPath());
        if (mappingBean == null) {
            return;
        }
        QoeLog.info(TAG, mappingBean.toString());
        Map<String, Object> param = new ArrayMap<>();
        param.put("startTime", System.currentTimeMillis());
        param.put("qoeEventType", QoEEventType.NET.getTypeId());
        // isSuccessful covers HTTP 200 to 299; within that range, failures are judged by the
        // body's code field.
        if (response.isSuccessful()) {
            try {
                String body = readBody(response);
                int code = parseCode(body);
                String msg = parseResponseMsg(body);
                // When the body is missing or has no code, parseCode gives -1, and the mapping
                // decides whether -1 counts as valid.
                if (!mappingBean.isValidCode(code)) {
                    param.put("code", code);
                    param.put("eventMsg", msg);
                    if (!TextUtils.isEmpty(response.request().url().uri().getPath())) {
                        param.put("eventName", response.request().url().uri().getPath());
                    }
                    QoEHelper.reportWithUnit(param, true);
                }
            } catch (Exception e) {
                // Any error here drops the event and does not reach the caller.
                e.printStackTrace();
            }
        } else {
            if (!TextUtils.isEmpty(response.request().url().uri().getPath())) {
                param.put("eventName", response.request().url().uri().getPath());
            }
            param.put("code", response.code());
            param.put("eventMsg", response.message());
            QoEHelper.reportWithUnit(param, true);
        }
    }

    /**
     * HEAD responses have no body, so null is returned and parseCode then yields -1. Read failures
     * are swallowed and also give null.
     */
    private String readBody(Response response) {
        if (response.request().method().equals("HEAD")) {
            return null;
        }
        String body = null;
        try {
            // peek at most 1 MB of the body
            if (GzipUtils.isGzipEncoded(response.headers())) {
                QoeLog.debug(TAG, "obtain body gzip");
                // Gzip-encoded bodies are unpacked from the peeked bytes before being treated as
                // text; a failed unpack gives null.
                body = GzipUtils.decompress(response.peekBody(1048576L).bytes());
            } else {
                body = response.peekBody(1048576L).string();
            }
        } catch (Exception e) {
            QoeLog.debug(TAG, "obtain body exception :" + e.getMessage());
        }
        return body;
    }

    /**
     * The substring check skips Gson for bodies that cannot contain a code field. A parse error or
     * a body that is not a JSON object also ends in -1.
     */
    private int parseCode(String body) {
        try {
            if (TextUtils.isEmpty(body)) {
                return -1;
            }
            if (!body.contains("code")) {
                return -1;
            }
            ApiBO bo = GsonHolder.GSON.fromJson(body, ApiBO.class);
            if (bo != null) {
                return bo.getCode();
            }
        } catch (Exception e) {
            QoeLog.debug(TAG, "get response code exception : " + e.getMessage());
        }
        return -1;
    }

    /**
     * Same pattern as parseCode, but keyed on "message" and returning null when it is absent.
     */
    private String parseResponseMsg(String body) {
        try {
            if (TextUtils.isEmpty(body)) {
                return null;
            }
            if (!body.contains("message")) {
                return null;
            }
            ApiBO bo = GsonHolder.GSON.fromJson(body, ApiBO.class);
            if (bo != null) {
                return bo.getMsg();
            }
        } catch (Exception e) {
            QoeLog.debug(TAG, "get response msg exception : " + e.getMessage());
        }
        return null;
    }

    /**
     * Scans the mappings in list order and returns the first hit. Returns null for an empty path
     * or for an empty or missing list.
     */
    private UriMappingBean matchUriMapping(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        List<UriMappingBean> uriMappings = QoEHelper.getUriMappings();
        if (!CollectionUtils.isEmpty(uriMappings)) {
            for (UriMappingBean mapping : uriMappings) {
                if (path.contains(mapping.getUri())) {
                    return mapping;
                }
            }
        }
        return null;
    }

}
