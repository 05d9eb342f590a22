/*
 * Loads the detail of one shared ride for the operate screen and keeps it in detailLiveData,
 * alongside the request methods inherited from the base class. loadDetail issues a GET, and its
 * callback posts the parsed response, or null when the call errors or ends in onApiResponse.
 * getDetail reads whatever value was last delivered.
 */
package com.belralor.taxidriver.carsharing.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.carsharing.model.TogetherRideOperateResp;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;

import java.util.HashMap;

/**
 * 拼车行程操作ViewModel
 *
 */
public final class CarSharingOrderOperateViewModel extends BaseCarSharingViewModel {

    /**
     * 获取行程详情
     *
     */
    public void loadDetail(long togetherRideId) {
        // A togetherRideId of 25 is sent as the query value "25".
        HashMap<String, String> params = new HashMap<>();
        params.put("togetherRideId", String.valueOf(togetherRideId));
        ApiRequest.create("taxi/together/ride/detail")
                .addParams(params)
                .get(new ApiClient.ApiCallback<TogetherRideOperateResp>() {
                    @Override
                    public void onSuccess(TogetherRideOperateResp resp) {
                        detailLiveData.postValue(resp);
                    }

                    @Override
                    public void onError(Exception error) {
                        super.onError(error);
                        detailLiveData.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp payload) {
                        super.onApiResponse(payload);
                        detailLiveData.postValue(null);
                    }
                });
    }

    @Nullable
    public TogetherRideOperateResp getDetail() {
        // Null before the first response arrives, after a failed load, and briefly after a
        // successful one until postValue reaches the main thread.
        return detailLiveData.getValue();
    }

    @NonNull
    public MutableLiveData<TogetherRideOperateResp> getDetailLiveData() {
        return detailLiveData;
    }

    // 行程详情
    public final MutableLiveData<TogetherRideOperateResp> detailLiveData
            = new MutableLiveData<>();
}
