/*
 * Splits a URL's raw query into a key/value map and joins a map back into a query string. Parsing
 * never throws: errors are logged and the pairs collected so far are returned.
 */
package app.bridge.message;

import android.text.TextUtils;

import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UrlQueryUtils {

    public static Map<String, String> parseUrlParams(String url, boolean urlDecode) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return result;
        }
        try {
            URI uri = new URI(url);
            String query = uri.getRawQuery();
            if (query == null || "".equals(query)) {
                return result;
            }
            String[] splitResult = query.split("&");
            if (splitResult == null || splitResult.length == 0) {
                return result;
            }
            String[] tmpParam;
            for (String string : splitResult) {
                // Only pairs with exactly one '=' are kept. For example, "a=1&b=&c=2=3" yields
                // just a=1, because splitting "b=" drops the trailing empty part and "c=2=3" gives
                // three parts.
                tmpParam = string.split("=");
                if (tmpParam == null || tmpParam.length != 2)
                    continue;
                if (urlDecode) {
                    // Keys and values are decoded as UTF-8; if a key repeats, the later value
                    // overwrites the earlier one.
                    result.put(URLDecoder.decode(tmpParam[0], "UTF-8"), URLDecoder.decode(tmpParam[1], "UTF-8"));
                } else {
                    result.put(tmpParam[0], tmpParam[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    public static String buildQueryString(Map<String, String> params) {
        StringBuffer sb = new StringBuffer();
        if (params != null) {
            for (String key : params.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    // Entries are joined in the map's iteration order, without encoding, and empty
                    // keys are skipped; the trailing & is removed, so {a=1} gives a=1.
                    sb.append(key + "=" + params.get(key) + "&");
                }
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        return sb.toString();
    }
}
