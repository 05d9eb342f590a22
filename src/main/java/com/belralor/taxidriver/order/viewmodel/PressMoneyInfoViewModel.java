/*
 * Loads the press-money history for one ride and exposes it through pressMoneyProgress, which
 * holds the server response on success and null after a rejected response or an error, so
 * observers can treat null as a failed load.
 */
package com.belralor.taxidriver.order.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.entity.PressMoneyProgressResp;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;

/**
 * 催款进度查询的 ViewModel。
 */
public class PressMoneyInfoViewModel extends ViewModel {

    public final MutableLiveData<PressMoneyProgressResp> pressMoneyProgress = new MutableLiveData<>();

    public MutableLiveData<PressMoneyProgressResp> getPressMoneyProgress() {
        return pressMoneyProgress;
    }

    public void fetchPressMoneyHistory(long taxiRideId) {
        // The ride id is sent under the rideId key with a GET.
        ApiRequest.create("taxi/base/pressMoney/his")
                .addParam("rideId", String.valueOf(taxiRideId))
                .get(new ApiClient.ApiCallback<PressMoneyProgressResp>(this) {
                    @Override
                    public void onSuccess(PressMoneyProgressResp data) {
                        pressMoneyProgress.postValue(data);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        // The base handling runs first; null is posted afterwards so the page
                        // still gets an update.
                        pressMoneyProgress.postValue(null);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        pressMoneyProgress.postValue(null);
                    }
                });
    }
}
