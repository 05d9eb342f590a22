/*
 * Submits a reimburse application for one ride, with the driver's cid taken from UserSession, and
 * posts the outcome to reimburseApply. Observers receive the typed response on success and null on
 * an error. A rejected response reaches them only when it is itself a ReimburseApplyResp;
 * otherwise no value is posted at all.
 */
package com.belralor.taxidriver.order.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.entity.ReimburseApplyResp;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.common2.UserSession;

/**
 * 等待支付及其他状态页的 ViewModel，负责提交垫付申请。
 */
public class RideWaitingPayOrOtherStatusViewModel extends ViewModel {

    public final MutableLiveData<ReimburseApplyResp> reimburseApply = new MutableLiveData<>();

    public MutableLiveData<ReimburseApplyResp> getReimburseApply() {
        return reimburseApply;
    }

    public void submitReimburseApply(long taxiRideId) {
        ApiRequest.create("taxi/ride/driver/reimburse/apply")
                .addParam("rideId", String.valueOf(taxiRideId))
                .addParam("userCid", UserSession.getInstance().getCid())
                .post(new ApiClient.ApiCallback<ReimburseApplyResp>(this) {
                    @Override
                    public void onSuccess(ReimburseApplyResp data) {
                        reimburseApply.postValue(data);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        // Only a rejected response of type ReimburseApplyResp is passed on, so the
                        // page can read its contents; any other type leaves reimburseApply
                        // unchanged.
                        if (response instanceof ReimburseApplyResp) {
                            reimburseApply.postValue((ReimburseApplyResp) response);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        // Unlike a rejected response, an error always posts null.
                        reimburseApply.postValue(null);
                    }
                });
    }
}
