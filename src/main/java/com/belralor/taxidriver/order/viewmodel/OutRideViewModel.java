/*
 * Backs the payment and wrap-up step after a ride ends: each action method fires one request and
 * publishes its outcome into a dedicated MutableLiveData. The shape of the result differs by
 * action: remindPay and submitReview post true or false, payOffline posts the response or null,
 * and initPay always posts a PayState that carries a locally computed payload along with a failure
 * flag. loadPassengerBalance sends no request; it asks MessageDb for a chat count keyed by the
 * passenger cid and passes balance to a LiveDataCountCallback.
 */
package com.belralor.taxidriver.order.viewmodel;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tortelix.library.QoE;
import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiVirtualNumResp;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.net.http.LegacyApiRequest;
import app.common2.UserSession;
import app.db.message.MessageDb;
import app.core.taxi.home.manager.VirtualNumberAuthManager;
import app.driver.util.NumberUtils;
import app.order.callback.LiveDataCountCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 下车页 ViewModel：虚拟号、支付初始化、线下支付、催费、评价及按乘客查询的计数。
 */
public final class OutRideViewModel extends ViewModel {

    // 虚拟号
    public final MutableLiveData<TaxiVirtualNumResp> virtualNum = new MutableLiveData<>();
    // 支付初始化
    public final MutableLiveData<PayState> payInit = new MutableLiveData<>();
    // 线下支付
    public final MutableLiveData<BaseHttpResp> payOfflineResult = new MutableLiveData<>();
    // 催费
    public final MutableLiveData<Boolean> remindResult = new MutableLiveData<>();
    // 评价
    public final MutableLiveData<Boolean> reviewResult = new MutableLiveData<>();
    // 按乘客 cid 异步查询的数量
    public final MutableLiveData<Integer> balance = new MutableLiveData<>();


    public void requestVirtualNumber(BaseActivity activity, long ride_id) {
        // Same delegation as in OrderViewModel: the manager's result is posted unchanged into
        // virtualNum.
        VirtualNumberAuthManager.getInstance().checkVirtualNumber(activity, ride_id, virtualNum::postValue);
    }

    public void payOffline(long ride_id) {
        // Sent as DELETE with the ride id and the session user's cid; only a successful reply
        // stops the QoE "unit_order".
        ApiRequest.create("taxi/ride/driver/pay/offline")
                .addParam("taxi_ride_id", String.valueOf(ride_id))
                .addParam("user_cid", UserSession.getInstance().getCid())
                .delete(new ApiClient.ApiCallback<BaseHttpResp>(this) {
                    @Override
                    public void onSuccess(BaseHttpResp data) {
                        payOfflineResult.postValue(data);
                        QoE.stopUnit("unit_order");
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        payOfflineResult.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        payOfflineResult.postValue(null);
                    }
                });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        LegacyApiRequest.cancel(this);
    }

    /**
     * One is created per initPay call; the outcomes are success (response set, failed false),
     * onApiResponse (failed true, response set only when dialogue_type is 1, otherwise null) and
     * onError (failed false, response null).
     */
    public static class PayState {
        public String payload;
        public BaseHttpResp response;
        public boolean failed;
    }

    /**
     * When specialOffer is true, price and extra_fee are left out and only the ride id and tolls_fee are
     * sent. The share is sent as its decimal string, so 5 becomes "5".
     */
    public void initPay(long ride_id, boolean specialOffer, String total, String promotion, String tolls, int share) {
        // For example, ride 42, specialOffer false, tolls "3" and share 5 send taxi_ride_id "42",
        // tolls_fee "3", price = total and extra_fee "5"; promotion is never sent and only feeds
        // the payload.
        Map<String, String> params = new HashMap<>();
        params.put("taxi_ride_id", String.valueOf(ride_id));
        params.put("tolls_fee", tolls);
        String shareString = String.valueOf(share);
        if (!specialOffer) {
            params.put("price", total);
            params.put("extra_fee", shareString);
        }

        final PayState state = new PayState();
        // payload is computed locally from all four amounts before the request and whatever specialOffer
        // is. Every outcome carries the same payload.
        state.payload = NumberUtils.computeBalance(total, promotion, tolls, shareString);


        ApiRequest.create("taxi/ride/driver/pay/init")
                .addParams(params)
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp data) {
                        // Stops "unit_order" after the post, just as payOffline does.
                        state.response = data;
                        payInit.postValue(state);
                        QoE.stopUnit("unit_order");
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        // Set before the branch, so both dialogue cases report failure.
                        state.failed = true;
                        // dialogue_type 为 1 时把响应交给页面处理，否则走默认处理
                        if (response.dialogue_type == 1) {
                            state.response = response;
                        } else {
                            // On this path state.response stays null, so observers only get the
                            // flag and the payload.
                            super.onApiResponse(response);
                        }
                        payInit.postValue(state);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        // Leaves failed false, which separates a transport error from a rejected
                        // response that has no dialogue.
                        state.response = null;
                        payInit.postValue(state);
                    }
                });
    }

    public void remindPay(long ride_id) {
        // POST; observers receive true only from onSuccess and false from either failure path.
        ApiRequest.create("taxi/driver/pay/remind")
                .addParam("taxi_ride_id", String.valueOf(ride_id))
                .post(new ApiClient.ApiCallback<BaseHttpResp>(this) {
                    @Override
                    public void onSuccess(BaseHttpResp data) {
                        remindResult.postValue(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        remindResult.postValue(false);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        remindResult.postValue(false);
                    }
                });
    }

    public void submitReview(long ride_id, int star) {
        // Sent as DELETE, with star passed as its decimal string and no range check.
        ApiRequest.create("taxi/ride/base/review")
                .addParam("taxi_ride_id", String.valueOf(ride_id))
                .addParam("score", String.valueOf(star))
                .delete(new ApiClient.ApiCallback<BaseHttpResp>(this) {
                    @Override
                    public void onSuccess(BaseHttpResp data) {
                        reviewResult.postValue(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        reviewResult.postValue(false);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        reviewResult.postValue(false);
                    }
                });
    }

    public void loadPassengerBalance(@Nullable TaxiRideEntity ride) {
        // A missing ride, missing passenger info or empty cid returns without posting, so balance
        // keeps its previous value.
        if (ride == null || ride.passenger_info == null || TextUtils.isEmpty(ride.passenger_info.getCid())) {
            return;
        }
        // Runs the count asynchronously, keyed by the same passenger cid checked above, with
        // balance handed to the callback.
        MessageDb.getInstance().countChatAsync(ride.passenger_info.getCid(), new LiveDataCountCallback(balance));
    }
}
