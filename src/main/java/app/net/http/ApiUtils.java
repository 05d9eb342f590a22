/*
 * Shared helpers that turn session, device, location and configuration state into what HTTP calls
 * carry: a user agent string, an encrypted device-info blob, a bearer token, the session auth
 * entry and several hash-based signatures. ApiRequest uses buildUserAgent, buildDeviceInfo,
 * signWithSuffix, bearerToken and addAuthToken for each send. LegacyApiRequest uses
 * addSignedParams, which chains currentTimestamp, buildSignature and signQuery. Several helpers
 * write into the caller's map and return that same map, so the order in which they run decides
 * what a signature covers.
 */
package app.net.http;

import android.text.TextUtils;

import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.jupiter.HostType;
import com.evterix.tracker.core.TrackerManager;
import com.belralor.booking.nativelib.DidaLib;
import com.belralor.library.entity.CurrentInfo;

import app.common2.AntiFraudHelper;
import app.common2.UserSession;
import app.config3.AppConfig;
import jupiter.host.HostManager;
import app.location.LocationProvider;
import app.udid.DidaUuid;
import app.util3.CryptoUtils;
import app.util3.DateTimeUtils;
import app.util3.DeviceInfo;
import app.util3.GsonUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共方法:
 * 设备信息
 * 用户token
 * client id
 * 签名
 *
 */
public class ApiUtils {

    /**
     * Joins each argument's string form with no separator and upper-cases it. It then takes the
     * MD5 hex, upper-cases that, appends a fixed suffix, hashes again and upper-cases the result.
     * For ("taxi", "123") the first hash is over the text TAXI123.
     */
    public static String buildSignature(Object... vars) {
        StringBuilder paramSign = new StringBuilder();
        for (int i = 0; i < vars.length; i++) {
            paramSign.append(vars[i]);
        }

        String sign1 = CryptoUtils.md5HexOf(paramSign.toString().toUpperCase());

        sign1 = sign1.toUpperCase();

        sign1 += "kx123456789012345678901234567890";

        sign1 = CryptoUtils.md5HexOf(sign1);
        sign1 = sign1.toUpperCase();
        return sign1;
    }

    /**
     * 构造环境信息
     */
    public static JSONObject buildEnvInfo() {

        // Collects the environment name, host URLs for several host types, and the config name and
        // sign into one JSON object. A JSONException stops the filling, and the partly filled
        // object is still returned.
        JSONObject envInfo = new JSONObject();
        try {
            envInfo.put("env", AppConfig.getEnvironment());
            envInfo.put("", HostManager.getInstance().getHostUrl(HostType.IM));
            envInfo.put("restful", HostManager.getInstance().getHostUrl(HostType.REST));
            envInfo.put("", HostManager.getInstance().getHostUrl(HostType.H5));
            envInfo.put("config_name", AppConfig.appUniConfigName);
            envInfo.put("config_sign", AppConfig.appUniConfigSign);
            // When the tracker has a config, that config is handed this same object and given the
            // anti-fraud device id; with no config these steps are skipped.
            if (TrackerManager.getInstance().getConfig() != null) {
                TrackerManager.getInstance().getConfig().putEnvInfo(envInfo);
            }
            if (TrackerManager.getInstance().getConfig() != null) {
                TrackerManager.getInstance().getConfig().putEnvInfo(envInfo);
                TrackerManager.getInstance().getConfig().setDeviceId(AntiFraudHelper.getDeviceId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return envInfo;
    }

    /**
     * Appends a fixed suffix to the signature the native library computes from the map as passed,
     * so callers must finish adding entries before calling it.
     */
    public static String signWithSuffix(Map<String, String> params) {
        return DidaLib.getSig(params) + " taxi";
    }

    public static String currentTimestamp() {
        return DateTimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "");
    }

    /**
     * Plain string concatenation, so a null access token appears as the text null after the
     * prefix.
     */
    public static String bearerToken() {
        return "Bearer " + UserSession.getInstance().getAccessToken();
    }

    /**
     * Joins key=value for each key in the map's iteration order, with no separator between pairs
     * and null values written as empty. It then appends accessToken and returns the MD5 hex. For a
     * TreeMap {a=1, b=null} and token k, the hashed text is a=1b=k. A null or empty map hashes the
     * token alone.
     */
    public static String signQuery(Map<String, String> params, String accessToken) {
        //过滤空
        if (params != null && params.size() > 0) {
            StringBuilder stb = new StringBuilder();
            for (String key : params.keySet()) {
                stb.append(key).append("=").append(params.get(key) == null ? "" : params.get(key));
            }
            stb.append(accessToken);
            return CryptoUtils.md5HexOf(stb.toString());
        } else {
            return CryptoUtils.md5HexOf(accessToken);
        }
    }

    /**
     * Builds the agent from the app name, the user token, the system name, the Android version and
     * the device model. A location segment is added only when a location is known and urlString
     * contains one of two host names. Every caller in ApiRequest and LegacyApiRequest passes null,
     * so none of them gets that segment.
     */
    public static String buildUserAgent(String urlString) {
        StringBuilder userAgent = new StringBuilder();
        userAgent.append("RideShare/"); //application name
        userAgent.append(AppConfig.getUserToken());
        //add lat & lng
        LocationProvider locationProvider = LocationProvider.getInstance();
        DDLocation location = locationProvider.getLocation();
        if (location != null) {
            if (urlString != null) {
                if (urlString.contains("rideshare.example") || urlString.contains("ridetravel.example")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("lat", location.getBDLatLng().lat);
                        jsonObject.put("lon", location.getBDLatLng().lng);
                    } catch (JSONException e) {
                    }

                    // The coordinates are sent as Base64 of a small JSON object, so they contain
                    // only printable ASCII and pass the character filter below unchanged.
                    String base64Str = CryptoUtils.toBase64(jsonObject.toString().getBytes());
                    userAgent.append("");
                    userAgent.append(base64Str);
                    userAgent.append(") ");
                }
            }
        }
        userAgent.append("(Linux;"); //system name
        userAgent.append(DeviceInfo.getAndroidVersion()); //Android version
        userAgent.append(";");
        userAgent.append(DeviceInfo.getDeviceModel()); //Device model
        userAgent.append(")");
        userAgent.append(" [[Taxi]]"); //添加特殊header

        //去非法字符
        for (int i = 0; i < userAgent.length(); i++) {
            char c = userAgent.charAt(i);
            if (c <= 31 || c >= 127) { //127是Delete键，不是可见字符
                userAgent.setCharAt(i, ' ');
            }
        }
        return userAgent.toString();
    }

    /**
     * Writes the session cid into the given map and returns that same map; when the cid is empty,
     * the map comes back untouched. A null map throws only if a cid is present.
     */
    public static Map<String, String> addAuthToken(Map<String, String> params) {
        //认证
        if (!TextUtils.isEmpty(UserSession.getInstance().getCid())) {
            params.put("", UserSession.getInstance().getCid());
        }
        return params;
    }

    /**
     * Returns the lower-case hex of the SHA-1 digest of the UTF-8 bytes. It returns an empty
     * string when the algorithm or the encoding is unavailable, and a null str throws.
     */
    public static String sha1Hex(String str) {
        MessageDigest messageDigest;
        String encodeStr = "";
        try {
            messageDigest = MessageDigest.getInstance("SHA");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return encodeStr;
        }
        byte[] byteArray;
        try {
            byteArray = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return encodeStr;
        }
        byte[] md5Bytes = messageDigest.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            int val = ((int) md5Bytes[i]) & 0xff;
            // Pads small byte values so each byte gives two characters: 0x0a becomes 0a rather
            // than a.
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    /**
     * Gathers app, device, location, network and identity fields into a map and adds the
     * environment JSON as one string entry. It serializes the map to JSON and returns it through
     * CryptoUtils.desEncrypt. Everything is rebuilt on every call, including a new CurrentInfo
     * snapshot and a new environment object.
     */
    public static String buildDeviceInfo() {

        CurrentInfo currentInfo = new CurrentInfo();
        // saveCurrentInfo runs before any currentInfo field is read below.
        currentInfo.saveCurrentInfo();

        Map<String, String> sp = new HashMap<>();

        JSONObject envInfo = buildEnvInfo();

        sp.put("version", AppConfig.getUserToken());
        sp.put("channel", AppConfig.getDeviceInfo());
        sp.put("mobiletype", "2");
        sp.put("model", currentInfo.model);
        sp.put("", currentInfo.os_info);
        sp.put("screen", currentInfo.screen);
        sp.put("mac", currentInfo.mac);
        sp.put("imei", currentInfo.imei);
        sp.put("imsi", currentInfo.imsi);
        sp.put("longitude", currentInfo.longitude);
        sp.put("latitude", currentInfo.latitude);
        sp.put("udid", DidaUuid.getInstance().getUdid());
        sp.put("last_udid", DidaUuid.getInstance().getSavedUuid());
        sp.put("ap_mac", "");
        sp.put("", DidaUuid.getInstance().getStore().read());
        // Defaults used when no location is known. They are converted with + "", so the strings
        // become -1.0, 0.0 and 0.0.
        double dir = -1;
        float speed = 0;
        double altitude = 0;
        if (LocationProvider.getInstance().getLocation() != null) {
            dir = LocationProvider.getInstance().getLocation().direction;
            speed = LocationProvider.getInstance().getLocation().speed;
            altitude = LocationProvider.getInstance().getLocation().altitude;
        }
        sp.put("dir", dir + "");
        sp.put("speed", speed + "");
        sp.put("altitude", altitude + "");
        sp.put("role", "2");
        sp.put("net", currentInfo.net);
        sp.put("location_time", currentInfo.location_time);

        // The environment object goes in as its JSON text, so it ends up as a string value inside
        // the outer JSON.
        sp.put("env_info", envInfo.toString());

        sp.put("identifier", AppConfig.getUserSecret());

        if (!TextUtils.isEmpty(AppConfig.logDir)) {
            sp.put("", AppConfig.logDir);
        }

        if (!TextUtils.isEmpty(AppConfig.cacheDir)) {
            sp.put("", AppConfig.cacheDir);
        }

        String deviceId = AntiFraudHelper.getDeviceId();

        // Only a non-empty device id is included; otherwise the deviceId key is absent.
        if (!TextUtils.isEmpty(deviceId)) {
            sp.put("deviceId", deviceId);
        }

        sp.put("root", DeviceInfo.isRooted() ? "1" : "0");
        // HashMap has no fixed order, so the key order in the serialized JSON is not guaranteed.
        return CryptoUtils.desEncrypt(GsonUtils.toJson(sp), "");
    }

    /**
     * Adds the session cid, a timestamp-derived vkey and a signature to the given map and returns
     * that map. The signature is computed before actid, version, vkey, mobiletype and the
     * timestamp are added. It therefore covers only the caller's entries and the cid; the
     * timestamp reaches it through vkey, which signQuery appends as its key.
     */
    public static Map<String, String> addSignedParams(Map<String, String> params) {
        //认证
        params.put("", UserSession.getInstance().getCid());

        // 参数的签名:
        params.put("", UserSession.getInstance().getCid());
        String timestamp = currentTimestamp();
        // vkey depends only on the fixed text taxi and the formatted timestamp, so two calls that
        // format the same timestamp get the same vkey.
        String vkey = buildSignature("taxi", timestamp);
        String sign = signQuery(params, vkey);

        params.put("actid", "taxi");
        params.put("version", AppConfig.getUserToken());
        params.put("", timestamp);
        params.put("vkey", vkey);
        params.put("mobiletype", "2");
        params.put("", sign);
        return params;
    }

    /**
     * Builds a query-style string from the token, length and timeStamp plus a fixed sign_key pair,
     * and returns its SHA-1 hex through sha1Hex. A null token falls back to the session cid. For
     * token t, length 5 and timeStamp 100, the text contains t&length=5&timestamp=100 before the
     * sign_key part.
     */
    public static String buildSignKey(String token, long length, int timeStamp) {
        if (token == null) {
            token = UserSession.getInstance().getCid();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("").append(token).append("&length=").append(length).append("&timestamp=").append(timeStamp).append("&sign_key=SIGN_KEY_PLACEHOLDER");
        String signKey = sha1Hex(sb.toString());

        return signKey;
    }
}
