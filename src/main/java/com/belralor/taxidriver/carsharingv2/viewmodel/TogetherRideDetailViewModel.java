/*
 * Backs the shared-ride detail screen: six of its methods each send one HTTP request through
 * ApiRequest and report the outcome by posting to that request's own MutableLiveData, which the
 * screen can observe through the public fields or through the getters that return those same
 * objects. A successful callback posts the parsed response, paired with the requested status for
 * the two status calls, while both the onError and onApiResponse overrides post null, so observers
 * must read null as failure. The virtual-number lookup goes through VirtualNumberAuthManager
 * instead of ApiRequest. No state is shared between requests apart from these holders.
 */
package com.belralor.taxidriver.carsharingv2.viewmodel;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.entity.TaxiVirtualNumResp;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;

import app.core.taxi.home.manager.VirtualNumberAuthManager;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;

import java.util.HashMap;

public final class TogetherRideDetailViewModel extends ViewModel {

    public final MutableLiveData<TogetherRideDetailResp> rideDetailLive = new MutableLiveData<>();
    public final MutableLiveData<BaseHttpResp> cancelLive = new MutableLiveData<>();
    public final MutableLiveData<TaxiVirtualNumResp> virtualNumLive = new MutableLiveData<>();
    /**
     * The Integer is the status that was sent with the request, so an observer can tell which
     * status the server accepted; the whole pair is null on failure.
     */
    public final MutableLiveData<Pair<Integer, BaseHttpResp>> goForPassengerLive =
            new MutableLiveData<>();
    public final MutableLiveData<Pair<Integer, BaseHttpResp>> updateStatusLive =
            new MutableLiveData<>();
    public final MutableLiveData<BaseHttpResp> updatePeopleNumLive = new MutableLiveData<>();
    public final MutableLiveData<BaseHttpResp> initPayLive = new MutableLiveData<>();

    /**
     * The getters hand out the same mutable holders as the public fields, so a caller can also
     * post into them.
     */
    public MutableLiveData<TogetherRideDetailResp> getRideDetail() {
        return rideDetailLive;
    }

    public MutableLiveData<BaseHttpResp> getUpdateResult() {
        return updatePeopleNumLive;
    }

    public MutableLiveData<Pair<Integer, BaseHttpResp>> getUpdateStatusResult() {
        return updateStatusLive;
    }

    public MutableLiveData<TaxiVirtualNumResp> getVirtualNum() {
        return virtualNumLive;
    }
    public MutableLiveData<BaseHttpResp> getCancelResult() {
        return cancelLive;
    }

    /**
     * Sends the id as the decimal text of the long in a GET request, for example 1024 becomes
     * "1024" under together_ride_id.
     */
    public void loadRideDetail(long togetherRideId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("together_ride_id", String.valueOf(togetherRideId));
        ApiRequest.create("taxi/driver/together/ride/detail")
                .addParams(params)
                .get(new ApiClient.ApiCallback<TogetherRideDetailResp>() {
                    @Override
                    public void onSuccess(TogetherRideDetailResp entity) {
                        // assignValue runs before posting, so observers only ever receive an
                        // entity it has already processed; a null success body is posted as null.
                        if (entity != null) {
                            entity.assignValue();
                        }
                        // postValue can be called from a background thread, and if several values
                        // are posted before the main thread runs, observers see only the last.
                        rideDetailLive.postValue(entity);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        rideDetailLive.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        // Reaching this override also posts null, so observers cannot tell this
                        // outcome apart from a thrown error.
                        rideDetailLive.postValue(null);
                    }
                });
    }

    /**
     * When withinGroup is true only the shared ride is sent; otherwise ride_id is added, for
     * example togetherRideId 12 and rideId 34 send together_ride_id "12" and ride_id "34", naming
     * a single ride within that group.
     */
    public void cancelTogetherRide(boolean withinGroup, long togetherRideId, long rideId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("together_ride_id", String.valueOf(togetherRideId));
        if (!withinGroup) {
            params.put("ride_id", String.valueOf(rideId));
        }
        ApiRequest.create("taxi/ride/driver/together/cancel")
                .addParams(params)
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp entity) {
                        cancelLive.postValue(entity);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        cancelLive.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        cancelLive.postValue(null);
                    }
                });
    }

    public MutableLiveData<Pair<Integer, BaseHttpResp>> getGoForResultLive() {
        return goForPassengerLive;
    }

    /**
     * Delegates to the manager, which receives virtualNumLive::postValue as its callback, so
     * whatever it delivers lands in virtualNumLive.
     */
    public void fetchVirtualNum(@NonNull BaseActivity mBaseActivity, long togetherRideId) {
        VirtualNumberAuthManager.getInstance().checkVirtualNumber(mBaseActivity, togetherRideId, virtualNumLive::postValue);
    }

    /**
     * selectedStatus is captured by the callback so the reply can be paired with it, for example
     * status 2 with a success body posts Pair(2, body).
     */
    public void goForPassenger(long togetherRideId, int selectedStatus) {
        ApiRequest.create("taxi/ride/driver/together/goforpassenger")
                .addParam("together_ride_id", String.valueOf(togetherRideId))
                .addParam("status", String.valueOf(selectedStatus))
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp entity) {
                        goForPassengerLive.postValue(new Pair<>(selectedStatus, entity));
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        // On failure the pair itself is null, so the requested status is not
                        // available to observers.
                        goForPassengerLive.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        goForPassengerLive.postValue(null);
                    }
                });
    }

    /**
     * Works like goForPassenger but also names a single ride and reports through updateStatusLive.
     */
    public void updateStatus(long togetherRideId, long rideId, int selectedStatus) {
        ApiRequest.create("taxi/ride/driver/together/update")
                .addParam("together_ride_id", String.valueOf(togetherRideId))
                .addParam("ride_id", String.valueOf(rideId))
                .addParam("status", String.valueOf(selectedStatus))
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp entity) {
                        updateStatusLive.postValue(new Pair<>(selectedStatus, entity));
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        updateStatusLive.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        updateStatusLive.postValue(null);
                    }
                });
    }

    /**
     * This endpoint takes camelCase parameter names, unlike the snake_case names used by the other
     * requests.
     */
    public void updatePeopleNum(long togetherRideId, long rideId, int peopleNum) {
        ApiRequest.create("taxi/ride/driver/ride/updatePeopleNum")
                .addParam("togetherRideId", String.valueOf(togetherRideId))
                .addParam("rideId", String.valueOf(rideId))
                .addParam("peopleNum", String.valueOf(peopleNum))
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp entity) {
                        updatePeopleNumLive.postValue(entity);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        updatePeopleNumLive.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        updatePeopleNumLive.postValue(null);
                    }
                });
    }

    /**
     * The fee is sent as the text of the float, so 5.5f becomes "5.5" and 10f becomes "10.0".
     */
    public void initPay(long taxiRideId, float tollFee) {
        ApiRequest.create("taxi/ride/driver/together/pay/init")
                .addParam("taxi_ride_id", String.valueOf(taxiRideId))
                .addParam("tolls_fee", String.valueOf(tollFee))
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp entity) {
                        initPayLive.postValue(entity);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        initPayLive.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        initPayLive.postValue(null);
                    }
                });
    }

    public MutableLiveData<BaseHttpResp> getPayInitResult() {
        return initPayLive;
    }

}
