/*
 * Uploads the driver's route to STORE_PATH in two variants. uploadInfo sends a route with a
 * location fix and remaining figures; uploadTencentRoadInfo sends a route with caller-given
 * totals. Each upload first saves its arguments in fields, then builds a form from them plus the
 * common parameters and sends it without blocking. Results go to resultLiveData and to analytics
 * through trackUpload. On failure, scheduleRetry posts a delayed message whose handler resends the
 * saved arguments; its counter is static, so both variants and all instances share it, and it
 * resets on success or after three retries.
 */
package app.sctx.net;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evterix.dordetec.entity.LogLevel;
import com.evterix.dordetec.entity.LogSource;
import com.evterix.dordetec.entity.NaviLocation;
import com.evterix.dordetec.sctx.entity.SimpleRideInfo;
import com.evterix.dordetec.sctx.entity.USE_SDK;

import app.common.LocationSdk;
import app.nav.walk.GzipUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class SctxUploader extends HttpHelper {
    public static final String STORE_PATH = "im/sctx/v2/store/path";
    /**
     * Shared by every instance and both upload kinds. It is read and written only under the
     * SctxUploader.class monitor, through the static synchronized accessors or scheduleRetry's
     * block.
     */
    public static double retryCount = 0;
    public static final int RETRY_DELAY_MS = 2000;

    /**
     * Handler message codes; each one selects which saved upload the handler replays.
     */
    public static final int MSG_UPLOAD_SCTX = 215;
    public static final int MSG_UPLOAD_TENCENT = 216;

    /**
     * Results: -1 for a network failure, -2 for a non-200 status or an empty body, otherwise the
     * code field of the server's JSON reply.
     */
    public MutableLiveData<Integer> resultLiveData = new MutableLiveData<>();
    /**
     * Arguments of the latest uploadInfo call, kept so a retry can resend them.
     */
    public NaviLocation lastLocation;
    public String pathInfo;
    public SimpleRideInfo rideInfo;
    public int remainingDistance = 0;
    public int remainingTime = 0;
    public String routeId = "";
    /**
     * Arguments of the latest uploadTencentRoadInfo call; lastExtra holds its routeId.
     */
    public String tencentDistance;
    public String tencentTime;
    public String lastExtra;
    private String tencentPathInfo;
    private SimpleRideInfo tencentRideInfo;


    // 失败重试时重新上传
    public Handler handler = new Handler() {
        // The anonymous Handler uses the no-argument constructor, so it is bound to the Looper of
        // the thread that builds this uploader, and replays run on that thread.
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_UPLOAD_SCTX:

                    // Nothing is resent until both a location and a path have been saved.
                    if (lastLocation != null && pathInfo != null && lastLocation != null) {
                        uploadInfo(lastLocation, pathInfo, rideInfo, remainingDistance, remainingTime, routeId);
                    }
                    break;
                case MSG_UPLOAD_TENCENT:

                    // Needs a non-empty saved path and saved ride info; lastExtra goes back in as
                    // the routeId.
                    if (tencentPathInfo != null && !tencentPathInfo.isEmpty() && tencentRideInfo != null) {
                        uploadTencentRoadInfo(tencentPathInfo,
                                tencentRideInfo,
                                tencentDistance,
                                tencentTime,
                                lastExtra);
                    }

                    break;
            }
        }
    };

    /**
     * 通过observeForever来监听上传结果
     */
    public void observe(Observer<Integer> observer) {
        // observeForever ignores lifecycles, so each observer stays registered until unobserve is
        // called with it. As LiveData requires, it must be called on the main thread.
        resultLiveData.observeForever(observer);
    }

    public void unobserve(Observer<Integer> observer) {
        resultLiveData.removeObserver(observer);
    }


    /**
     * Saves every argument for retries, then PUTs a form to STORE_PATH asynchronously. rideInfo
     * must be non-null. With a null point, the lng, lat, dir, speed, loc_time and index fields are
     * left out. routeId is not sent; it only tags the analytics events.
     */
    public void uploadInfo(NaviLocation point,
                              String pathInfo, SimpleRideInfo rideInfo,
                              int remainingDistance,
                              int remainingTime,
                              String routeId) {

        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "DriverHttp start uploadInfo .");

        this.lastLocation = point;

        this.pathInfo = pathInfo;
        this.rideInfo = rideInfo;
        this.remainingDistance = remainingDistance;
        this.remainingTime = remainingTime;
        this.routeId =routeId;
        Request.Builder builder = newRequestBuilder();

        Map<String, String> params = new HashMap<>();
        //几项参数必不可少
        params.put("sctx_id", rideInfo.rideId);
        // Example: businessType 0 without car sharing and status 2 gives "2"; businessType 1 gives
        // "3" whatever the status.
        params.put("order_status", rideInfo.businessType == 0
                && !rideInfo.isCarSharing ? String.valueOf(rideInfo.status) : "3");
        params.put("driver_cid", rideInfo.driverCid);

        if (point != null) {
            params.put("lng", String.valueOf(point.getLatLng().lng));
            params.put("lat", String.valueOf(point.getLatLng().lat));
            params.put("dir", String.valueOf(point.getBearing()));
            params.put("speed", String.valueOf(point.getSpeed()));
            params.put("loc_time", String.valueOf(point.getTime()));

            int stepIndex = point.getCurStepIndex();
            int linkIndex = point.getCurLinkIndex();
            int pointIndex = point.getCurPointIndex();

            // Negative indices, such as -1, are sent as 0.
            if (stepIndex < 0) {
                stepIndex = 0;
            }

            if (linkIndex < 0) {
                linkIndex = 0;
            }

            if (pointIndex < 0) {
                pointIndex = 0;
            }

            params.put("step_index", String.valueOf(stepIndex));
            params.put("link_index", String.valueOf(linkIndex));
            params.put("point_index", String.valueOf(pointIndex));
        }

        params.put("sctx_type", String.valueOf(rideInfo.use_sdk == USE_SDK.GD ? 2 : 1));

        try {
            // If compression fails, path_info is left out and the upload still goes ahead.
            params.put("path_info", GzipUtil.compress(pathInfo));
        } catch (Exception e) {
            e.printStackTrace();
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "DriverHttp compress error :" + e.toString());
        }
        params.put("remaining_time", String.valueOf(remainingTime));
        params.put("remaining_distance", String.valueOf(remainingDistance));

        // Status 2 or lower sends "1_" and higher statuses send "3_", followed by RideStore's
        // current ride id rather than rideInfo.rideId.
        if (rideInfo.status <= 2) {
            params.put("sctx_status", "1" + "_" + RideStore.getInstance().getRideId());
        } else {
            params.put("sctx_status", "3" + "_" + RideStore.getInstance().getRideId());
        }
        Map<String, String> headMap = getCommonParams();
        if (headMap != null) {
            // Merged last, so a common parameter with the same name replaces a value set above.
            params.putAll(headMap);
        }


        String uploadUrl = buildUrl(STORE_PATH);
        builder.url(uploadUrl);
        builder.put(buildFormBody(params).build());

        Call call = client.newCall(builder.build());

        // Callbacks run on OkHttp worker threads, hence postValue instead of setValue.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {


                resultLiveData.postValue(-1);
                trackUpload(-1, rideInfo.rideId, routeId, "net on fail");
                scheduleRetry(MSG_UPLOAD_SCTX);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() != 200) {
                    // The body is never read on this path, so closing here releases the
                    // connection.
                    response.close();
                    resultLiveData.postValue(-2);
                    trackUpload(-2, rideInfo.rideId, routeId,  "code not 200");
                    scheduleRetry(MSG_UPLOAD_SCTX);
                } else {
                    // bytes() reads the whole body and closes it.
                    byte[] bytes = response.body().bytes();
                    if (bytes == null || bytes.length == 0) {
                        resultLiveData.postValue(-2);

                        trackUpload(-2, rideInfo.rideId, routeId, "body is empty");
                        scheduleRetry(MSG_UPLOAD_SCTX);
                    } else {
                        String bodyStr = decodeBody(bytes);
                        JSONObject jsonObject;
                        // Any reply that parses as JSON counts as success, whatever its code: it
                        // is tracked as 0 and the retry count is reset. A reply that does not
                        // parse posts no result and schedules no retry.
                        try {
                            jsonObject = new JSONObject(bodyStr);
                            int code = jsonObject.optInt("code");
                            resultLiveData.postValue(code);

                            trackUpload(0, rideInfo.rideId, routeId, "");
                            setRetryCount(0d);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }

    /**
     * Reports one outcome as two analytics events. The first carries the ride id and code; the
     * second carries the route id, a timestamp, the message, and RideStore's driver cid and ride
     * id. Exceptions are swallowed so that reporting cannot break the response callback.
     */
    private void trackUpload(int code, String rideId, String routeId, String errorMsg) {
        try {
            HashMap<String, Object> uploadMap = new HashMap<>();
            uploadMap.put("rideId", rideId);
            uploadMap.put("code", code);
            LocationSdk.getInstance().onEvent("sjd_czc_ddsctx_driver_upload", uploadMap);
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "driverhttp trackerUpload ,code:" + code);


            HashMap<String, Object> map = new HashMap<>();
            map.put("code", code);
            map.put("routeID",routeId);
            map.put("time", System.currentTimeMillis());
            map.put("message", errorMsg);
            map.put("sctxid", RideStore.getInstance().getDriverCid());
            map.put("ride_only", RideStore.getInstance().getRideId());
            LocationSdk.getInstance().onEvent("sjd_service_sfc_driver_sctx_put_route", map);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Schedules the next try of the upload that {@code what} names, shared by both uploads. The
     * delay uses the count before incrementing: 2000, 4000 and 8000 ms for counts 0, 1 and 2. At 3
     * the count resets to 0 (多次重试仍失败) and no retry is scheduled. Returns the exception that
     * stopped the scheduling, or null.
     */
    private Exception scheduleRetry(int what) {
        // Takes the same class monitor as the static synchronized accessors, which is reentrant.
        // The check, the scheduling and the increment therefore happen as one step across all
        // instances.
        synchronized (SctxUploader.class) {
            if (getRetryCount() < 3) {
                try {
                    long timeDelay = (long) Math.pow(2, getRetryCount()) * RETRY_DELAY_MS;
                    handler.sendEmptyMessageDelayed(what, timeDelay);
                    incrementRetryCount();
                } catch (Exception e) {
                    // When sending throws, the count is left unchanged.
                    return e;
                }
            } else {
                setRetryCount(0d);
            }
            return null;
        }
    }

    public static synchronized double getRetryCount() {
        return retryCount;
    }

    public static synchronized double setRetryCount(double val) {
        retryCount = val;
        return retryCount;
    }

    public static synchronized double incrementRetryCount() {
        // Postfix increment: returns the count as it was before the increment.
        return retryCount++;
    }

    //更新腾讯信息
    public void uploadTencentRoadInfo(String pathInfo,
                               SimpleRideInfo rideInfo,
                               String totalDistance,
                               String totalTime,
                               String routeId){
        // Same flow as uploadInfo but without location fields. sctx_type is fixed at 4, and
        // totalTime and totalDistance are sent as given, or as "0" when null or empty. routeId is
        // not sent; it tags the analytics events and is saved as lastExtra for retries.
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "DriverHttp start uploadTencentRoadInfo .");

        this.tencentPathInfo = pathInfo;
        this.tencentRideInfo = rideInfo;
        this.tencentDistance = totalDistance;
        this.tencentTime = totalTime;
        this.lastExtra =routeId;

        Request.Builder builder = newRequestBuilder();

        Map<String, String> params = new HashMap<>();
        //几项参数必不可少
        params.put("sctx_id", rideInfo.rideId);
        params.put("order_status", rideInfo.businessType == 0
                && !rideInfo.isCarSharing ? String.valueOf(rideInfo.status) : "3");
        params.put("driver_cid", rideInfo.driverCid);

        params.put("sctx_type", "4");

        try {
            params.put("path_info", GzipUtil.compress(pathInfo));
        } catch (Exception e) {
            e.printStackTrace();
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "DriverHttp start uploadTencentRoadInfo error:" + e.toString());
        }
        params.put("remaining_time", TextUtils.isEmpty(totalTime) ? String.valueOf(0) : totalTime);
        params.put("remaining_distance", TextUtils.isEmpty(totalDistance) ? String.valueOf(0) : totalDistance);

        if (rideInfo.status <= 2) {
            params.put("sctx_status", "1" + "_" + RideStore.getInstance().getRideId());
        } else {
            params.put("sctx_status", "3" + "_" + RideStore.getInstance().getRideId());
        }
        Map<String, String> headMap = getCommonParams();
        if (headMap != null) {
            params.putAll(headMap);
        }
        String uploadUrl = buildUrl(STORE_PATH);
        builder.url(uploadUrl);
        builder.put(buildFormBody(params).build());

        Call call = client.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {


                resultLiveData.postValue(-1);
                trackUpload(-1, rideInfo.rideId, routeId, "net on fail");
                scheduleRetry(MSG_UPLOAD_TENCENT);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() != 200) {
                    response.close();
                    resultLiveData.postValue(-2);
                    trackUpload(-2, rideInfo.rideId, routeId, "code not 200");
                    // Only this branch reports a scheduling failure, as a second -2 event carrying
                    // the exception message.
                    Exception retryError = scheduleRetry(MSG_UPLOAD_TENCENT);
                    if (retryError != null) {
                        trackUpload(-2, rideInfo.rideId, routeId, retryError.getMessage());
                    }
                } else {
                    byte[] bytes = response.body().bytes();
                    if (bytes == null || bytes.length == 0) {
                        resultLiveData.postValue(-2);

                        trackUpload(-2, rideInfo.rideId, routeId, "body is empty");
                        scheduleRetry(MSG_UPLOAD_TENCENT);
                    } else {
                        String bodyStr = decodeBody(bytes);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(bodyStr);
                            int code = jsonObject.optInt("code");
                            resultLiveData.postValue(code);

                            trackUpload(0, rideInfo.rideId, routeId, "");
                            setRetryCount(0d);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

}
