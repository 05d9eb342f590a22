/*
 * Holds the LiveData that a driver's carpool order detail screen observes, and fires the HTTP
 * calls that fill them. Each request method builds a map of string parameters, sends it through
 * ApiRequest and posts the outcome into its own MutableLiveData. On success it posts the response
 * body; on onError or onApiResponse it posts null, so observers tell success from failure by
 * null-checking the value. Results go through postValue, so callbacks may run on any thread. If
 * two posts to the same LiveData land before the main thread dispatches, observers see only the
 * later one. submitJoin and submitConfirm share one helper and differ only in path and target
 * LiveData.
 */
package com.belralor.taxidriver.carsharing.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.carsharing.model.TogetherRideSiteDetailResp;
import com.belralor.taxidriver.carsharing.model.TogetherRideSiteEntity;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.util3.GsonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 拼车 - 车主订单详情
 *
 */
public final class CarSharingOrderDetailViewModel extends BaseCarSharingViewModel {


    /**
     * Getters hand out the MutableLiveData itself rather than a read-only LiveData, so callers can
     * set values into it as well as observe it.
     */
    public MutableLiveData<BaseHttpResp> getConfirmPassengerLiveData() {
        return confirmPassengerLiveData;
    }

    /**
     * Returns whatever was last set into siteEntityLiveData, or null if nothing has been set yet;
     * a value sent with postValue is not visible here until the main thread has applied it.
     */
    @Nullable
    public TogetherRideSiteEntity getSiteEntity() {
        return siteEntityLiveData.getValue();
    }

    public MutableLiveData<TogetherRideSiteEntity> getSiteEntityLiveData() {
        return siteEntityLiveData;
    }

    /**
     * Null before loadSiteDetail has completed, and also null after it failed, since its failure
     * paths post null.
     */
    @Nullable
    public TogetherRideSiteDetailResp getSiteDetail() {
        return siteDetailLiveData.getValue();
    }

    public MutableLiveData<TogetherRideSiteDetailResp> getSiteDetailLiveData() {
        return siteDetailLiveData;
    }

    public MutableLiveData<BaseHttpResp> getStartRideLiveData() {
        return startRideLiveData;
    }

    public MutableLiveData<BaseHttpResp> getUpdateStatusLiveData() {
        return updateStatusLiveData;
    }

    /**
     * Sends the status change for several rides in one DELETE request, while the other calls here
     * use POST or GET. The list of ride ids is packed into a single "taxi_ride_ids" string by
     * GsonUtils.toJson, and status goes as its decimal text, so status 3 is sent as "3".
     */
    public void updateStatus(List<Long> ids, int status) {
        HashMap<String, String> params = new HashMap<>();
        params.put("taxi_ride_ids", GsonUtils.toJson(ids));
        params.put("status", String.valueOf(status));
        ApiRequest.create("taxi/ride/driver/together/ride/update")
                .addParams(params)
                .delete(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp resp) {
                        updateStatusLiveData.postValue(resp);
                    }

                    @Override
                    public void onError(Exception error) {
                        // The base handler runs first, then null is posted, which observers of
                        // updateStatusLiveData receive as the failure signal.
                        super.onError(error);
                        updateStatusLiveData.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp payload) {
                        // onApiResponse ends in the same null post as onError, so an observer
                        // cannot tell these two outcomes apart from the LiveData alone.
                        super.onApiResponse(payload);
                        updateStatusLiveData.postValue(null);
                    }
                });
    }

    /**
     * 车主确认乘客
     *
     */
    public void confirmPassenger(long rideId, int peopleNum) {
        // Both numbers are sent as decimal text: rideId 1024 and peopleNum 2 become "1024" and
        // "2". The response, or null, goes to confirmPassengerLiveData.
        HashMap<String, String> params = new HashMap<>();
        params.put("rideId", String.valueOf(rideId));
        params.put("peopleNum", String.valueOf(peopleNum));
        ApiRequest.create("taxi/ride/driver/ride/together/confirm/passenger")
                .addParams(params)
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp resp) {
                        confirmPassengerLiveData.postValue(resp);
                    }

                    @Override
                    public void onError(Exception error) {
                        super.onError(error);
                        confirmPassengerLiveData.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp payload) {
                        super.onApiResponse(payload);
                        confirmPassengerLiveData.postValue(null);
                    }
                });
    }


    /**
     * 车主开始行程
     *
     */
    public void startRide(long rideId, int peopleNum) {
        // startRide builds the same rideId and peopleNum parameters as confirmPassenger; only the
        // path and the target startRideLiveData differ, so a change to one request's parameters
        // does not carry over to the other.
        HashMap<String, String> params = new HashMap<>();
        params.put("rideId", String.valueOf(rideId));
        params.put("peopleNum", String.valueOf(peopleNum));
        ApiRequest.create("taxi/ride/driver/ride/together/start/ride")
                .addParams(params)
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp resp) {
                        startRideLiveData.postValue(resp);
                    }

                    @Override
                    public void onError(Exception error) {
                        super.onError(error);
                        startRideLiveData.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp payload) {
                        super.onApiResponse(payload);
                        startRideLiveData.postValue(null);
                    }
                });
    }

    /**
     * 获取站点详情
     *
     */
    public void loadSiteDetail(long togetherRideId) {
        // Fetches by togetherRideId with a GET; on success the typed TogetherRideSiteDetailResp is
        // posted, which getSiteDetail then reads back.
        HashMap<String, String> params = new HashMap<>();
        params.put("togetherRideId", String.valueOf(togetherRideId));
        ApiRequest.create("taxi/together/ride/site/detail")
                .addParams(params)
                .get(new ApiClient.ApiCallback<TogetherRideSiteDetailResp>() {
                    @Override
                    public void onSuccess(TogetherRideSiteDetailResp resp) {
                        siteDetailLiveData.postValue(resp);
                    }

                    @Override
                    public void onError(Exception error) {
                        super.onError(error);
                        siteDetailLiveData.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp payload) {
                        // The payload here is typed as the plain BaseHttpResp, not the site
                        // detail, and is not forwarded; only null reaches siteDetailLiveData.
                        super.onApiResponse(payload);
                        siteDetailLiveData.postValue(null);
                    }
                });
    }

    public MutableLiveData<BaseHttpResp> getGrabOrderLiveData() {
        return grabOrderLiveData;
    }

    public MutableLiveData<BaseHttpResp> getConfirmGrabLiveData() {
        return confirmGrabLiveData;
    }

    public MutableLiveData<Long> getOrderInfoLiveData() {
        return orderInfoLiveData;
    }

    /**
     * 扫码乘客加入车单（车单未出发）
     *
     */
    public void submitJoin(long rideId, int peopleNum) {
        // Posts into grabOrderLiveData, while submitConfirm below uses the scan confirm path and
        // confirmGrabLiveData, so a screen can observe each outcome separately.
        submitScannedRide("taxi/ride/driver/ride/together/scan/join", rideId, peopleNum, grabOrderLiveData);
    }

    /**
     * 扫码乘客确认上车（车单已出发）
     *
     */
    public void submitConfirm(long rideId, int peopleNum) {
        submitScannedRide("taxi/ride/driver/ride/together/scan/confirm", rideId, peopleNum, confirmGrabLiveData);
    }

    /**
     * Shared POST for both scan actions: the caller picks the path and the MutableLiveData, and
     * the callback posts into that same instance, so the result always reaches the LiveData the
     * caller passed in. As elsewhere, failure paths post null.
     */
    private void submitScannedRide(String path, long rideId, int peopleNum, MutableLiveData<BaseHttpResp> result) {
        HashMap<String, String> params = new HashMap<>();
        params.put("rideId", String.valueOf(rideId));
        params.put("peopleNum", String.valueOf(peopleNum));
        ApiRequest.create(path)
                .addParams(params)
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp resp) {
                        result.postValue(resp);
                    }

                    @Override
                    public void onError(Exception error) {
                        super.onError(error);
                        result.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp payload) {
                        super.onApiResponse(payload);
                        result.postValue(null);
                    }
                });
    }

    // 站点信息
    public final MutableLiveData<TogetherRideSiteDetailResp> siteDetailLiveData
            = new MutableLiveData<>();

    // 修改订单状态
    public final MutableLiveData<BaseHttpResp> updateStatusLiveData
            = new MutableLiveData<>();

    // 车主确认乘客
    public final MutableLiveData<BaseHttpResp> confirmPassengerLiveData
            = new MutableLiveData<>();

    // 站点实体
    public final MutableLiveData<TogetherRideSiteEntity> siteEntityLiveData
            = new MutableLiveData<>();

    // 开始行程
    public final MutableLiveData<BaseHttpResp> startRideLiveData
            = new MutableLiveData<>();

    // 扫码加入车单
    public final MutableLiveData<BaseHttpResp> grabOrderLiveData
            = new MutableLiveData<>();

    // 扫码确认上车
    public final MutableLiveData<BaseHttpResp> confirmGrabLiveData
            = new MutableLiveData<>();

    // 打开订单详情（行程 id）
    public final MutableLiveData<Long> orderInfoLiveData
            = new MutableLiveData<>();
}
