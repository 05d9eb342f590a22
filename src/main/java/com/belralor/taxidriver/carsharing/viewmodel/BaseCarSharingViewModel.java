/*
 * Sends two driver ride requests and exposes each result through its own LiveData, for subclasses
 * and the screens that observe them. Each request builds its parameters and fires asynchronously
 * through ApiRequest. The callback then posts either the response or null into the matching field,
 * so observers must treat null as "no usable result".
 */
package com.belralor.taxidriver.carsharing.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.order.viewmodel.OrderViewModel;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;

import java.util.HashMap;

/**
 * 拼车ViewModel基类
 *
 */
public class BaseCarSharingViewModel extends OrderViewModel {

    /**
     * Observers of this LiveData receive the ride response from loadBaseRide, or null when that
     * call does not succeed.
     */
    @NonNull
    public MutableLiveData<BaseHttpResp> getBaseRideLiveData() {
        return baseRideLiveData;
    }

    @NonNull
    public MutableLiveData<BaseHttpResp> getPeopleNumLiveData() {
        return peopleNumLiveData;
    }

    /**
     * 数量修改
     *
     */
    public void updatePeopleNum(long rideId, int peopleNum) {
        // Both values are sent as strings; for rideId 12 and peopleNum 3 the request carries
        // rideId "12" and peopleNum "3".
        HashMap<String, String> params = new HashMap<>();
        params.put("rideId", String.valueOf(rideId));
        params.put("peopleNum", String.valueOf(peopleNum));
        ApiRequest.create("taxi/ride/driver/ride/updatePeopleNum")
                .addParams(params)
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp resp) {
                        // postValue hands the value to the main thread, so it can be called from
                        // the network callback; if several posts land before it runs, observers
                        // see only the last.
                        peopleNumLiveData.postValue(resp);
                    }

                    @Override
                    public void onError(Exception error) {
                        // The inherited handling runs first, then null is posted so observers can
                        // tell this outcome from a success.
                        super.onError(error);
                        peopleNumLiveData.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp payload) {
                        // This path also ends in null, the same signal observers get for an error.
                        super.onApiResponse(payload);
                        peopleNumLiveData.postValue(null);
                    }
                });
    }

    /**
     * 获取行程信息
     *
     */
    public void loadBaseRide(long rideId) {
        // Unlike updatePeopleNum this is a PUT built from single parameters, and responsible is
        // always sent as "0".
        ApiRequest.create("taxi/ride/base/ride")
                .addParam("taxi_ride_id", String.valueOf(rideId))
                .addParam("responsible", "0")
                .put(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp resp) {
                        baseRideLiveData.postValue(resp);
                    }

                    @Override
                    public void onError(Exception error) {
                        super.onError(error);
                        baseRideLiveData.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp payload) {
                        super.onApiResponse(payload);
                        baseRideLiveData.postValue(null);
                    }
                });
    }


    /**
     * Written only from the request callbacks above; null means the last call did not succeed.
     */
    public final MutableLiveData<BaseHttpResp> peopleNumLiveData = new MutableLiveData<>();

    public final MutableLiveData<BaseHttpResp> baseRideLiveData = new MutableLiveData<>();
}
