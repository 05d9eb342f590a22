/*
 * Fetches the passenger's route for one ride and publishes it through two LiveData holders, and
 * fetches the driver's last location for a ResponseCallback. initClient requests obtainPathUrl,
 * and a code-1 reply schedules one delayed re-request through retryHandler. A parsed route is
 * posted only when updatePathState accepts it against lastPathId, lastSendTime and lastStepCount;
 * that method may also schedule backoff re-requests. requestTencentRouteDetail hits the same
 * endpoint but posts its parsed result directly, with no retry or comparison. Network failures,
 * empty bodies, code-1 replies and parsed results are reported through uploadTrace.
 */
package app.sctx.net;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.common.LocationSdk;

import com.evterix.dordetec.entity.LogLevel;
import com.evterix.dordetec.entity.LogSource;
import com.evterix.dordetec.sctx.entity.GetSCTXRouteEntity;
import com.evterix.dordetec.sctx.entity.GetTencentRouteEntity;
import com.evterix.dordetec.sctx.entity.SimpleRideInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class PassengerRouteClient extends HttpHelper {

    /**
     * Holds null whenever a request fails, returns no path or cannot be parsed, so observers must
     * handle null; values are set with postValue from OkHttp threads.
     */
    public MutableLiveData<GetSCTXRouteEntity> sctxRouteLive = new MutableLiveData<>();
    public MutableLiveData<GetTencentRouteEntity> tencentRouteLive = new MutableLiveData<>();
    /**
     * When null, both route requests return at once without sending anything.
     */
    public SimpleRideInfo rideInfo;
    public static final String obtainPathUrl = "im/sctx/v2/obtain/path";
    public static final String liteQueryPath = "carpool/passengerquery/sctx/lite";
    public static final int retryWhat = 215;
    public static final int retryDelayMs = 2000;
    /**
     * lastSendTime, lastStepCount and lastPathId hold the last route updatePathState saw; a
     * lastPathId of -1 means none yet.
     */
    public long lastSendTime = 0L;
    public int lastStepCount = 0;
    public long lastPathId = -1L;
    public static final String logTag = "sctxtag";
    /**
     * Static, so every instance shares it. It counts scheduled re-requests and is the exponent of
     * the backoff delay in updatePathState; queueRetry also increments it.
     */
    public static double retryCount = 0;

    /**
     * 是否已重试
     */
    public volatile boolean retryPending = false;

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * constructs this client, which must have one. Setting retryPending after initClient marks the
     * reply to the re-request, so a second code-1 reply posts null instead of queueing another
     * retry. retryPending is volatile because an OkHttp thread reads it.
     */
    public Handler retryHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == retryWhat){
                initClient();
                retryPending = true;
            }
        }
    };

    public PassengerRouteClient(SimpleRideInfo rideInfo) {
        this.rideInfo = rideInfo;
    }

    /**
     * observeForever ignores lifecycles, so each observer stays registered until
     * removeSctxObserver is called with it.
     */
    public void observeSctxRoute(Observer<GetSCTXRouteEntity> observer) {
        sctxRouteLive.observeForever(observer);
    }

    public void observeTencentRoute(Observer<GetTencentRouteEntity> observer) {
        tencentRouteLive.observeForever(observer);
    }

    public void removeSctxObserver(Observer<GetSCTXRouteEntity> observer) {
        sctxRouteLive.removeObserver(observer);
    }

    public void removeTencentObserver(Observer<GetTencentRouteEntity> observer) {
        tencentRouteLive.removeObserver(observer);
    }

    public void initClient() {
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "PassengerHttp getRouteDetail .");

        if (rideInfo == null) {
            return;
        }
        Request.Builder requestBuilder = newRequestBuilder();

        Map<String, String> params = new HashMap<>();
        params.put("sctx_id", rideInfo.rideId);
        // Rides with businessType 1 always send order_status 3; other rides send their own status,
        // e.g. status 5 gives "5".
        params.put("order_status", rideInfo.businessType == 1 ? "3" : String.valueOf(rideInfo.status));
        params.put("driver_cid", rideInfo.driverCid);
        params.putAll(getCommonParams());

        requestBuilder.url(appendQuery(buildUrl(obtainPathUrl), params));
        final Request request = requestBuilder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // A failure posts null and traces code -1; the non-200 branch below posts null
                // without a trace.
                sctxRouteLive.postValue(null);
                uploadTrace(-1, rideInfo.rideId, false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() != 200) {
                    response.close();
                    sctxRouteLive.postValue(null);
                    return;
                }

                // bytes() reads the whole body and closes it, so only the non-200 branch needs an
                // explicit close.
                byte[] bytes = response.body().bytes();
                if (bytes == null || bytes.length == 0) {
                    sctxRouteLive.postValue(null);
                    uploadTrace(-2, rideInfo.rideId, false);
                    return;
                }

                String result = decodeBody(bytes);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    // Code 1 is handled as no path. Trace: a first code-1 reply with retryPending
                    // false queues a retry in 2000 ms, and the retry sets retryPending. A second
                    // code-1 reply then posts null and clears the flag, so each no-path run
                    // retries once.
                    if (code == 1) {
                        if(!retryPending){
                            queueRetry();
                        }
                        else {
                            sctxRouteLive.postValue(null);
                            retryPending = false;
                        }

                        uploadTrace(-2, rideInfo.rideId, false);
                        return;
                    }

                    // Any code other than 1 clears the flag, so a later no-path reply can retry
                    // again.
                    retryPending = false;
                    //解析路线数据
                    GetSCTXRouteEntity sctxRouteEntity = RouteEntityFactory.parseSctxRoute(jsonObject.optString("data"));
                    //数据更新检测
                    long pathId = sctxRouteEntity.getPath_info().getPathId();
                    long sendTime = sctxRouteEntity.getPath_send_time();
                    int stepCount = sctxRouteEntity.getPath_info().getSteps().size();
                    // When updatePathState rejects the route nothing is posted and observers keep
                    // their previous value; the trace's result records whether the route was
                    // posted.
                    boolean isDifPath = updatePathState(sendTime, stepCount, pathId);
                    if (isDifPath) {
                        sctxRouteLive.postValue(sctxRouteEntity);
                    }
                    uploadTrace(0, rideInfo.rideId, isDifPath);
                } catch (Exception e) {
                    // Exceptions while parsing or reading the route post null but send no trace.
                    sctxRouteLive.postValue(null);
                    e.printStackTrace();
                    LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "PassengerHttp getRouteDetail ,error:" + e.toString());
                }
            }
        });
    }

    /**
     * Always waits the fixed retryDelayMs, unlike the doubling delay in updatePathState, but still
     * increments the shared retryCount that sets that doubling.
     */
    private void queueRetry() {
        try {
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "passenger get no path.retry.");
            retryHandler.sendEmptyMessageDelayed(retryWhat, retryDelayMs);
            retryCount = retryCount + 1;
        } catch (Exception e){

        }
    }

    /**
     * Sends the same query as initClient. A code-1 reply posts null with no retry, and every
     * parsed route is posted without comparison. A parse error is only logged, so observers
     * receive no value for that request.
     */
    public void requestTencentRouteDetail() {
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "PassengerHttp getTencentRouteDetail .");
        if (rideInfo == null) {
            return;
        }
        Request.Builder requestBuilder = newRequestBuilder();

        Map<String, String> params = new HashMap<>();
        params.put("sctx_id", rideInfo.rideId);
        params.put("order_status", rideInfo.businessType == 1 ? "3" : String.valueOf(rideInfo.status));
        params.put("driver_cid", rideInfo.driverCid);
        params.putAll(getCommonParams());
        requestBuilder.url(appendQuery(buildUrl(obtainPathUrl), params));

        final Request request = requestBuilder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                tencentRouteLive.postValue(null);
                uploadTrace(-1, rideInfo.rideId, false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() != 200) {
                    response.close();
                    tencentRouteLive.postValue(null);
                    return;
                }

                byte[] bytes = response.body().bytes();
                if (bytes == null || bytes.length == 0) {
                    tencentRouteLive.postValue(null);
                    uploadTrace(-2, rideInfo.rideId, false);
                    return;
                }

                String result = decodeBody(bytes);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        tencentRouteLive.postValue(null);
                        uploadTrace(-2, rideInfo.rideId, false);
                        return;
                    }

                    //解析路线数据
                    GetTencentRouteEntity sctxRouteEntity = RouteEntityFactory.parseTencentRoute(jsonObject.optString("data"));
                    tencentRouteLive.postValue(sctxRouteEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "PassengerHttp getTencentRouteDetail ,error:" + e.toString());
                }
            }
        });
    }

    //对比路线的发送时间和路线的长度，跟前一次请求参数做对比
    private boolean updatePathState(long sendTime, int stepCount, long pathId) {
        //防止不同行程
        if (lastPathId == -1L || pathId != lastPathId){
           // A first or different path is accepted, and its state is recorded.
           lastPathId = pathId;
           lastSendTime = sendTime;
           lastStepCount = stepCount;
           return true;
        }

        //判断是否是重复数据
        if ((sendTime == lastSendTime && stepCount == lastStepCount) ||
                (lastSendTime == 0 && lastStepCount == 0)) {
            // A same-path route with unchanged send time and step count counts as confirmed and is
            // posted again; the second clause accepts when both stored values are 0. A match also
            // resets the backoff counter.
            lastSendTime = sendTime;
            lastStepCount = stepCount;
            retryCount = 0;
            return true;
        }

        // Changed data for the same path is stored so the scheduled re-request compares against
        // it. For example, steps 5 then 6 stores 6, and a re-request that again returns 6 is
        // accepted.
        lastSendTime = sendTime;
        lastStepCount = stepCount;
        lastPathId = pathId;

        //最多重试3次，间隔按2的幂递增
        if (retryCount < 3) {
            try {
                // The delay doubles from 2000 ms: retryCount 0, 1 and 2 give 2000, 4000 and 8000
                // ms. The message runs initClient and sets retryPending.
                long delayTime = (long) Math.pow(2, retryCount) * 2000;
                //下次请求通过retryHandler进行调度
                retryHandler.sendEmptyMessageDelayed(retryWhat, delayTime);
                retryCount = retryCount + 1;
            } catch (Exception e){

            }
        }
        else {
            // After three scheduled re-requests the counter resets and no further re-request is
            // queued.
            retryCount = 0;
        }

        // Returning false leaves sctxRouteLive unchanged for this response.
        return false;
    }

    /**
     * Signed GET that reads the ride id from RideStore rather than rideInfo, so it runs even when
     * rideInfo is null. The callback may be null, and non-200 or empty replies call failed with a
     * null exception.
     */
    public void requestDriverLocation(final ResponseCallback callback) {
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "start to  get last driver location.");
        final Request.Builder requestBuilder = newRequestBuilder();
        Map<String, String> params = new HashMap<>();
        params.putAll(getCommonParams());
        params.put("ride_id", RideStore.getInstance().getRideId());
        String unsignedUrl = getEncodedUrl(params);
        requestBuilder.header("Sign", TextUtils.isEmpty(unsignedUrl) ? "" : unsignedUrl);
        requestBuilder.url(appendQuery(buildUrl(liteQueryPath), params));
        final Request request = requestBuilder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (null != callback) {
                    callback.failed(call, e);
                }
                LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "get driver location failed:" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() != 200) {
                    response.close();
                    if (null != callback) {
                        callback.failed(call, null);
                    }
                    return;
                }
                byte[] bytes = response.body().bytes();
                if (bytes == null || bytes.length == 0) {
                    // An empty body here also posts null to sctxRouteLive, so route observers
                    // receive it as a failed route.
                    sctxRouteLive.postValue(null);
                    if (null != callback) {
                        callback.failed(call, null);
                    }
                    LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "get driver location failed,because body is null.");
                    return;
                }
                LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "get driver location success.");
                String result = decodeBody(bytes);
                if (null != callback) {
                    // The decoded body is passed on as a raw string, and the callback does any
                    // parsing.
                    callback.onSuccess(result);
                }
            }
        });
    }


    /**
     * Codes used are -1 for a network failure, -2 for an empty body or code-1 reply, and 0 for a
     * parsed route; result is true only when that route was posted.
     */
    private void uploadTrace(int errorCode, String rideId, boolean result) {
        HashMap<String, Object> bizParams = new HashMap<>();
        bizParams.put("rideId", rideId);
        bizParams.put("code", errorCode);
        bizParams.put("result", result);
        LocationSdk.getInstance().onEvent("ckd_czc_ddsctx_psg_upload", bizParams);
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "passenger trackerUpload ,code:" + errorCode);
    }

}
