/*
 * Exposes named native actions to pages in a BridgeWebView and pushes native events back to them.
 * registerHandlers binds each action string through registerApi, which wraps an ApiHandler. When
 * the handler returns a map, registerApi serializes it to JSON with GsonUtils and sends it through
 * the page's response callback. When the handler returns null, the handler either replies itself
 * or no reply is sent. Asynchronous handlers such as the image save keep the callback and answer
 * later. The notify methods go the other way: they serialize a map and call the page handler of
 * the same name, and they do not wait for a reply.
 */
package app.bridge.message;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.evterix.dordetec.location.entity.DDLocation;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.app.base.WebViewActivity;
import com.belralor.taxidriver.app.jsbridage.BridgeWebView;
import com.belralor.taxidriver.home.activity.FaceVerifyActivity;

import app.ad.util.IntentFlags;
import app.location.LocationProvider;
import app.common2.AntiFraudHelper;
import app.common2.UserSession;
import app.config3.AppConfig;
import app.support.PermissionUtils;
import app.udid.DidaUuid;
import app.util3.FileDownloader;
import app.util3.GsonUtils;
import app.util3.ImageFileUtil;
import app.util3.NetworkUtils;
import app.util3.PackageUtils;
import app.util3.ToastUtils;
import service.voice.VoiceServiceHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsApiRegistry {
    /**
     * Action names shared with page scripts; each must match, exactly, the name the page uses when
     * calling a native action or registering its own handler.
     */
    public static final String REQUEST_NOTIFICATION_PERMISSION = "requestNotificationPermission";
    public static final String START_AUTHORITY_SETTING = "startAuthoritySetting";
    public static final String CALL_PHONE_WITH_HOLLY = "callPhoneWithHolly";
    public static final String FACE_DETECT = "faceDetect";
    public static final String OPEN_DDCX_APP = "openDDCXApp";
    public static final String FACE_DETECT_CALLBACK = "faceDetectCallBack";
    public static final String GET_LOCATION = "getLocation";
    public static final String GET_DARK_MODE = "getDarkMode";
    public static final String GET_NETWORK_STATUS = "getNetworkStatus";
    /**
     * 跳转到网络设置页面
     */
    public static final String START_NETWORK_SETTING = "startNetworkSetting";
    public static final String SEND_MSG = "sendMsg";
    /**
     * 获取设备device_id
     */
    public static final String GET_DEVICE_ID = "getDeviceId";
    /**
     * 获取SM设备device_id
     */
    public static final String GET_SM_DEVICE_ID = "getSMDeviceId";
    public static final String GET_USER_INFO = "getUserInfo";
    public static final String STATUS_BAR_SHARE = "statusBarShare";
    public static final String SHARE_ON_THE_WEBVIEW_PAGE = "shareOnTheWebviewPage";
    public static final String CLICK_CONTROL_TO_SHARE = "clickControlToShare";
    //到wx小程序
    public static final String SHARE_WX_MINIPG = "shareWxMinipg";
    public static final String SHARE_WX_IMAGES = "shareWxImages";
    public static final String SAVE_IMAGE = "saveImage";
    public static final String CLIPBOARD = "clipboard";
    //native主动方法
    public static final String REFRESH_LOCATION = "refreshLocation";
    public static final String SHARE_CALLBACK = "shareCallBack";
    //native主动方法
    public static final String WEBVIEW_CLOSE = "webviewClose";
    //native主动方法
    public static final String WEBVIEW_GO_BACK = "webviewGoBack";
    public static final String PLAY_VIDEO = "playVideo";
    //native主动方法
    public static final String VIDEO_PLAY_CALLBACK = "videoPlayCallBack";
    public static final String CHECK_NOTIFICATION_PERMISSION = "checkNotificationPermission";
    public int pendingCode;
    public String pendingMessage;
    /**
     * Used both as a plain Context and, through instanceof checks, as the hosting activity; most
     * handlers that need an activity do nothing when the context is not the expected type.
     */
    public Context context;
    public BridgeWebView webView;

    public JsApiRegistry(Context context, BridgeWebView tripWebView) {
        this.context = context;
        this.webView = tripWebView;
    }
    /**
     * Binds each action to its handler; data is the raw string the page sent, so handlers that
     * never read it accept any input.
     */
    public void registerHandlers() {
        registerApi(GET_LOCATION, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                // Returns an empty map rather than null when no location is known, so the page
                // still gets a reply, {}.
                return buildLocationMap();
            }
        });
        registerApi(GET_DARK_MODE, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                Map<String, Object> strMap = new HashMap<>();
                // The value reported under isdark is taken from the session's full-access state.
                strMap.put("isdark", UserSession.getInstance().hasFullAccess());
                return strMap;
            }
        });
        registerApi(GET_NETWORK_STATUS, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                Map<String, Object> strMap = new HashMap<>();
                // Connectivity is sent as 1 or 0 rather than as a boolean.
                strMap.put("net_connect", NetworkUtils.isNetworkConnected(context) ? 1 : 0);
                strMap.put("net_type", NetworkUtils.getNetworkType());
                return strMap;
            }
        });
        registerApi(START_NETWORK_SETTING, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                IntentFlags.addNewTaskFlag(intent, context);
                context.startActivity(intent);
                // Returns null, so the page gets no reply after the settings screen is opened.
                return null;
            }
        });
        registerApi(SEND_MSG, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                try {
                    // Numbers in the num array are joined with semicolons, so ["100","200"]
                    // becomes "100;200"; a missing or empty array gives an empty recipient string,
                    // and malformed JSON is only logged, with no SMS screen opened.
                    JSONObject param = new JSONObject(data);
                    JSONArray sNums = param.optJSONArray("num");
                    String numStr = "";
                    if (sNums != null && sNums.length() > 0) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < sNums.length(); i++) {
                            sb.append(sNums.get(i));
                            if (i < sNums.length() - 1) {
                                sb.append(';');
                            }
                        }
                        numStr = sb.toString();
                    }
                    String content = param.optString("msg");
                    sendSms(numStr, content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
        registerApi(GET_DEVICE_ID, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                Map<String, Object> strMap = new HashMap<>();
                // Two device ids are offered: this one comes from DidaUuid, the next action's from
                // AntiFraudHelper.
                strMap.put("device_id", DidaUuid.getInstance().getUdid());
                return strMap;
            }
        });
        registerApi(GET_SM_DEVICE_ID, (data, callback) -> {
            Map<String, Object> strMap = new HashMap<>();
            strMap.put("device_id", AntiFraudHelper.getDeviceId());
            return strMap;
        });
        registerApi(GET_USER_INFO, (data, callback) -> {
            Map<String, Object> strMap = new HashMap<>();
            String cid = UserSession.getInstance().getCid();
            String accessToken = UserSession.getInstance().getAccessToken();
            // Missing values are sent as empty strings, so the page receives both keys on every
            // call.
            strMap.put("cid", TextUtils.isEmpty(cid) ? "" : cid);
            strMap.put("access_token", TextUtils.isEmpty(accessToken) ? "" : accessToken);
            return strMap;
        });
        // This and the other share actions below only return null, so the page's call gets no
        // reply and nothing happens natively.
        registerApi(STATUS_BAR_SHARE, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                return null;
            }
        });
        registerApi(SHARE_ON_THE_WEBVIEW_PAGE, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                return null;
            }
        });
        registerApi(CLICK_CONTROL_TO_SHARE, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                return null;
            }
        });
        registerApi(WEBVIEW_CLOSE, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                // Closes only when hosted by WebViewActivity; with any other context the call is
                // ignored.
                if (context instanceof WebViewActivity) {
                    ((WebViewActivity) context).finish();
                }
                return null;
            }
        });
        registerApi(WEBVIEW_GO_BACK, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                // Steps back through web history first and closes the hosting activity only when
                // there is no history left.
                if (webView.canGoBack())
                    webView.goBack();
                else if (context instanceof WebViewActivity) {
                    ((WebViewActivity) context).finish();
                }
                return null;
            }
        });
        registerApi(SHARE_WX_MINIPG, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                return null;
            }
        });
        registerApi(SAVE_IMAGE, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                HashMap<String, Object> strMap = new HashMap<>();
                // An AppCompatActivity is needed for the permission request; with any other
                // context the handler returns null and the page gets no reply.
                if (context == null || !(context instanceof AppCompatActivity))
                    return null;
                AppCompatActivity activity = (AppCompatActivity) context;
                try {
                    // Permission flag 16 is checked and requested with request code 300. The
                    // current call then fails right away with code 1, so the page has to call
                    // again after the permission is granted.
                    if (!PermissionUtils.hasPermissionFlags(context, 16)) {
                        ActivityCompat.requestPermissions(activity, PermissionUtils.flagsToPermissions(16), 300);
                        ToastUtils.showShortToast("保存失败");
                        strMap.put("code", 1);
                        return strMap;
                    }
                    String url = null;
                    try {
                        // getString throws when imgUrl is absent; the exception is logged and url
                        // stays null, which the empty check below turns into code 1.
                        url = new JSONObject(data).getString("imgUrl");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(url)) {
                        ToastUtils.showShortToast("保存失败");
                        strMap.put("code", 1);
                        return strMap;
                    }
                    // The extension is everything from the last dot, so ".../a.png" gives ".png";
                    // a URL without any dot makes substring throw, and the outer catch answers
                    // with code 1.
                    String etc = url.substring(url.lastIndexOf("."));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {// 10及以上，沙盒文件
                        // The reply is sent later from the download callback: code 0 when a path
                        // comes back, code 1 when it is empty.
                        ImageFileUtil.downloadAndSave(context, url, new FileDownloader.DownloadCallback() {
                            @Override
                            public void onDownloaded(String path) {
                                if (TextUtils.isEmpty(path)) {
                                    ToastUtils.showShortToast("保存失败");
                                    HashMap<String, Object> resMap = new HashMap<>();
                                    resMap.put("code", 1);
                                    callback.onResponse(GsonUtils.toJson(resMap));
                                } else {
                                    ToastUtils.showShortToast("保存成功");
                                    HashMap<String, Object> resMap = new HashMap<>();
                                    resMap.put("code", 0);
                                    callback.onResponse(GsonUtils.toJson(resMap));
                                }
                            }
                        });
                    } else {
                        //图片保存地址
                        String dir = AppConfig.downloadDir + File.separator;
                        //文件名称
                        String fileName = System.currentTimeMillis() + etc;
                        FileDownloader.downloadFile(dir, fileName, url, new FileDownloader.DownloadCallback() {
                            @Override
                            public void onDownloaded(String path) {
                                if (path == null || TextUtils.isEmpty(path)) {
                                    ToastUtils.showShortToast("保存失败");
                                    HashMap<String, Object> resMap = new HashMap<>();
                                    resMap.put("code", 1);
                                    callback.onResponse(GsonUtils.toJson(resMap));
                                } else {
                                    //保存成功，插入MediaStore
                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.Images.Media.DATA, dir + File.separator + fileName);
                                    // The MIME type drops the leading dot of the extension, so
                                    // ".png" gives image/png.
                                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + etc.substring(1));
                                    context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                    //保存完成，让系统Media扫描一遍已确保相册中出现
                                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(dir + File.separator + fileName)));
                                    ToastUtils.showShortToast("保存成功");
                                    HashMap<String, Object> resMap = new HashMap<>();
                                    resMap.put("code", 0);
                                    callback.onResponse(GsonUtils.toJson(resMap));
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // Only failures raised before the download starts are answered here with code
                    // 1; exceptions thrown later inside the download callbacks do not reach this
                    // catch.
                    strMap.put("code", 1);
                    return strMap;
                }
                // On both download paths the handler returns null, so registerApi sends no reply
                // now and the callback's later reply is the only one.
                return null;
            }
        });
        // A no-op that returns null, as are the share-images, video-callback and
        // notification-request handlers below.
        registerApi(CLIPBOARD, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                return null;
            }
        });
        registerApi(SHARE_WX_IMAGES, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                return null;
            }
        });
        registerApi(PLAY_VIDEO, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                try {
                    JSONObject param = new JSONObject(data);
                    // Both url and starttime are required; if either is missing, getString or
                    // getInt throws and the call is dropped after logging. A negative start time
                    // is clamped to 0.
                    String url = param.getString("url");
                    Log.e("js", "handler: " + url);
                    int total = param.getInt("starttime");
                    if (!TextUtils.isEmpty(url) && context instanceof WebViewActivity)
                        ((WebViewActivity) context).playVideo(url, total < 0 ? 0 : total);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
        registerApi(VIDEO_PLAY_CALLBACK, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                return null;
            }
        });
        registerApi(CHECK_NOTIFICATION_PERMISSION, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                Map<String, Object> resultMap = new HashMap<>();
                // Replies with an empty JSON object, {}, on every call.
                return resultMap;
            }
        });
        registerApi(REQUEST_NOTIFICATION_PERMISSION, new ApiHandler() {
            @Override
            public Map<String, Object> invoke(String data, ResponseCallback callback) {
                return null;
            }
        });
        registerApi(START_AUTHORITY_SETTING, (data, callback) -> {
            PermissionUtils.openAppSettings(context);
            return null;
        });
        registerApi(CALL_PHONE_WITH_HOLLY, (data, callback) -> {
            // Requires the context to be a DidaBaseActivity, since it is cast without a type
            // check.
            VoiceServiceHelper.getInstance().startVoiceService(null, (DidaBaseActivity) context);
            return null;
        });
        registerApi(FACE_DETECT, (data, callback) -> {
            if (context instanceof Activity) {
                // Starts face verification for a result with request code 100; the page gets no
                // immediate reply.
                FaceVerifyActivity.startForResult(5, (Activity) context, 100);
            }
            return null;
        });
        registerApi(OPEN_DDCX_APP, (data, callback) -> {
            if (context instanceof Activity) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("examplerider://home?tab=2"));
                boolean canOpen = false;
                // Tries the deep link first. If no app handles it, ActivityNotFoundException
                // leaves canOpen false, and the market page for the target package is opened
                // instead.
                try {
                    context.startActivity(intent);
                    canOpen = true;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                if (!canOpen)
                    PackageUtils.openMarket((Activity) context, "com.example.rider");
            }
            return null;
        });
    }
    /**
     * 从定位构建定位信息
     */
    private Map<String, Object> buildLocationMap() {
        DDLocation location = LocationProvider.getInstance().getLocation();
        Map<String, Object> map = new HashMap<>();
        // With no location, the map stays empty, so page code must cope with missing lat, lng and
        // address.
        if (location != null) {
            map.put("lat", location.getBDLatLng().lat);
            map.put("lng", location.getBDLatLng().lng);
            map.put("address", location.address);
        }
        return map;
    }

    /**
     * Native-to-page events: each one serializes a map and calls the page handler of the same
     * name, ignoring any reply.
     */
    public void notifyWebviewClose() {
        sendResponse(WEBVIEW_CLOSE, new HashMap<>());
    }
    public void notifyRefreshLocation() {
        // Sends the same shape as getLocation, which is empty when there is no location.
        Map<String, Object> map = buildLocationMap();
        sendResponse(REFRESH_LOCATION, map);
    }

    private void sendMessage(String data) {
        webView.registerHandler(data, (MessageHandler) null);
    }
    public void notifyVideoPlayCallBack(int totalTime, int currentTime, boolean ended) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("totaltime", totalTime);
        map.put("currenttime", currentTime);
        map.put("isended", ended);
        sendResponse(VIDEO_PLAY_CALLBACK, map);
    }
    public void notifyWebviewGoBack() {
        sendResponse(WEBVIEW_GO_BACK, new HashMap<>());
    }

    private void sendMessageWithData(String name, String data) {
        // Passing null as the callback means any reply from the page is dropped.
        webView.callHandler(name, data, null);
    }
    public void notifyShareCallBack(String data) {
        // The data string reaches the page unchanged, without the JSON serialization that
        // sendResponse applies.
        sendMessageWithData(SHARE_CALLBACK, data);
    }
    public void sendSms(String phoneNum, String msg) {
        // A null number becomes an empty string, so the URI is plain smsto: with no recipient.
        if (phoneNum == null) {
            phoneNum = "";
        }
        Uri smsToUri = Uri.parse("smsto:" + phoneNum);
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
        sendIntent.putExtra("sms_body", msg);
        // The composer starts only when some activity resolves the intent; otherwise only a toast
        // is shown.
        if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
            IntentFlags.addNewTaskFlag(sendIntent, context);
            context.startActivity(sendIntent);
        } else {
            ToastUtils.showShortToast("暂时无法发送短信");
        }
    }
    public void notifyFaceDetectCallBack(Map<String, Object> map) {
        sendResponse(FACE_DETECT_CALLBACK, map);
    }
    private void registerApi(String action, ApiHandler handler) {
        webView.registerHandler(action, new MessageHandler() {
            @Override
            public void handle(String data, ResponseCallback callback) {
                // The page's callback is handed to the handler so that asynchronous handlers can
                // reply later; they return null to avoid a second reply from here.
                Map<String, Object> res = handler.invoke(data, callback);
                if(res != null)
                    callback.onResponse(GsonUtils.toJson(res));
            }
        });
    }
    private void sendResponse(String action, Map<String, Object> map) {
        sendMessageWithData(action, GsonUtils.toJson(map));
    }
    /**
     * Like sendResponse, but the page's reply string is forwarded to the given StringCallback.
     */
    private void sendResponseWithCallback(String action, Map<String, Object> map, StringCallback callBack) {
        webView.callHandler(action, GsonUtils.toJson(map), new ResponseCallback() {
            @Override
            public void onResponse(String data) {
                callBack.onResult(data);
            }
        });
    }

}
