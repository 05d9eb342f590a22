/*
 * Backs a driver's ride screen: each request method sends one HTTP call and posts its outcome into
 * its own MutableLiveData, posting null on both failure callbacks so observers can tell a failed
 * call from a result. submitRideStatus chooses between a location check and a direct status
 * update, and the update for status 3 or 5 is sent only when driver is not TYPE_NORMAL.
 * fetchRideDetail passes each fetched ride to LocationStateManager before publishing it, and
 * getCurrentRide reads the ride back out of the last published detail. onCleared cancels the
 * ApiRequest calls whose callbacks were built with this instance.
 */
package com.belralor.taxidriver.order.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tortelix.library.QoE;
import com.evterix.dordetec.map.model.TYPE;
import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.entity.TaxiRideDetailResp;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiVirtualNumResp;
import com.belralor.taxidriver.entity.ValidateLocationResp;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.common2.UserSession;
import app.state.LocationStateManager;
import app.core.taxi.home.manager.VirtualNumberAuthManager;
import app.common.LocationSdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 订单 ViewModel：订单详情、状态更新、位置校验、虚拟号及出发接乘客请求。
 */
public class OrderViewModel extends ViewModel {
    /**
     * Holds the last fetched ride detail; a failed fetch overwrites it with null.
     */
    public final MutableLiveData<TaxiRideDetailResp> rideDetail = new MutableLiveData<>();
    public final MutableLiveData<ValidateLocationResp> locationValidation = new MutableLiveData<>();
    public final MutableLiveData<TaxiVirtualNumResp> virtualNumber = new MutableLiveData<>();
    public final MutableLiveData<BaseHttpResp> rideUpdate = new MutableLiveData<>();
    /**
     * Receives the TaxiVirtualNumResp from departToPassenger, typed here as its BaseHttpResp
     * supertype.
     */
    public final MutableLiveData<BaseHttpResp> departResult = new MutableLiveData<>();

    @NonNull
    public MutableLiveData<TaxiRideDetailResp> getRideDetail() {
        return rideDetail;
    }

    @NonNull
    public MutableLiveData<ValidateLocationResp> getLocationValidation() {
        return locationValidation;
    }

    @NonNull
    public MutableLiveData<BaseHttpResp> getRideUpdate() {
        return rideUpdate;
    }

    public MutableLiveData<BaseHttpResp> getDepartResult() {
        return departResult;
    }

    public MutableLiveData<TaxiVirtualNumResp> getVirtualNumber() {
        return virtualNumber;
    }

    @Nullable
    public TaxiRideEntity getCurrentRide() {
        // Returns null both before any detail arrives and after a failed fetch; postValue delivers
        // on the main thread later, so a read just after a post may still see the previous value.
        return rideDetail.getValue() != null ? rideDetail.getValue().taxi_ride : null;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Every ApiRequest callback in this class is constructed with this as its argument, which
        // is what ties it to this cancel.
        ApiRequest.cancel(this);
    }

    // ----- submitRideStatus -----

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderFlags {
        /**
         * Compared against the driver argument: TYPE_SPECIAL becomes trigger_type 2, while any
         * other value, including numbers beyond these two, becomes 0.
         */
        int TYPE_NORMAL = 0;
        int TYPE_SPECIAL = 1;
    }

    /**
     * For example, (id, 3, 0) goes to validateLocation, (id, 3, 1) to an update with trigger_type
     * 2, and (id, 4, 0) to an update with trigger_type 0.
     */
    public void submitRideStatus(long id, int type, int driver) {
        if (shouldValidate(type, driver)) {
            validateLocation(id, type, driver);
        } else {
            updateRideStatus(id, type, driver);
        }
    }

    // 状态 3 和 5 在普通触发时先做位置校验
    private boolean shouldValidate(int type, int driver) {
        return driver == OrderFlags.TYPE_NORMAL
                && (type == 3
                || type == 5);
    }

    private void updateRideStatus(long taxi_ride_id, final int status, int driver) {
        // Sent as DELETE, with the ride id, status and trigger all as decimal strings.
        ApiRequest.create("taxi/ride/driver/ride/update")
                .addParam("taxi_ride_id", String.valueOf(taxi_ride_id))
                .addParam("status", String.valueOf(status))
                .addParam("trigger_type", String.valueOf(driver == OrderFlags.TYPE_SPECIAL ? 2 : 0))
                .delete(new ApiClient.ApiCallback<BaseHttpResp>(this) {
                    @Override
                    public void onSuccess(BaseHttpResp data) {
                        // The response is posted first; only statuses 4 and 5 also report a QoE
                        // node, and each reports a different one.
                        rideUpdate.postValue(data);
                        if (status == 4) {
                            QoE.sendNode("unit_order", "node_order_driver_off");
                        } else if (status == 5) {
                            QoE.sendNode("unit_order", "node_order_pay");
                        }
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        // Lets the base callback handle the response first, then posts null so
                        // observers of rideUpdate see the failure.
                        super.onApiResponse(response);
                        rideUpdate.postValue(null);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        rideUpdate.postValue(null);
                    }
                });
    }

    private void validateLocation(long taxi_ride_id, final int status, final int driver) {
        // Sends only the ride id and status, with no trigger type; the result goes to
        // locationValidation and no status update follows from here.
        ApiRequest.create("taxi/driver/location/validate")
                .addParam("taxi_ride_id", String.valueOf(taxi_ride_id))
                .addParam("status", String.valueOf(status))
                .post(new ApiClient.ApiCallback<ValidateLocationResp>(this) {
                    //@formatter:off
                    @Override public void onSuccess(ValidateLocationResp response) { locationValidation.postValue(response); }
                    @Override public void onApiResponse(BaseHttpResp response) { super.onApiResponse(response); locationValidation.postValue(null); }
                    @Override public void onError(Exception e) { super.onError(e); locationValidation.postValue(null); }
                    //@formatter:on
                });
    }

    // ----- fetchRideDetail -----

    public void fetchRideDetail(long ride_id) {
        // GET keyed by ride id; the failure paths leave LocationStateManager unchanged.
        ApiRequest.create("taxi/base/ride")
                .addParam("taxi_ride_id", String.valueOf(ride_id))
                .get(new ApiClient.ApiCallback<TaxiRideDetailResp>(this) {
                    @Override
                    public void onSuccess(TaxiRideDetailResp data) {
                        // Runs before the post, so the location manager has been handed this ride
                        // before any observer of rideDetail receives it.
                        LocationStateManager.getInstance().updateFromRide(data);
                        rideDetail.postValue(data);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        // Clears the previous detail as well, so getCurrentRide returns null after
                        // this.
                        rideDetail.postValue(null);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        rideDetail.postValue(null);
                    }
                });
    }

    public void fetchVirtualNumber(BaseActivity activity, long ride_id) {
        // Whatever the manager hands back, including null, is posted unchanged into virtualNumber.
        VirtualNumberAuthManager.getInstance().checkVirtualNumber(activity, ride_id, virtualNumber::postValue);
    }

    // ----- departToPassenger -----

    public void departToPassenger(long ride_id) {
        // operationType is fixed at 3; map_type is "2" when the location SDK reports the Tencent
        // map and "1" for any other type.
        ApiRequest.create("taxi/driver/departToPassenger")
                .addParam("userCid", UserSession.getInstance().getCid())
                .addParam("taxiRideId", String.valueOf(ride_id))
                .addParam("operationType", String.valueOf(3))
                .addParam("map_type", LocationSdk.getInstance().getMapType() == TYPE.TENCENT ? "2" : "1")
                .post(new ApiClient.ApiCallback<TaxiVirtualNumResp>(this) {
                    //@formatter:off
                    @Override public void onSuccess(TaxiVirtualNumResp response) { departResult.postValue(response); }
                    // Both failure paths post null, as the other requests here do.
                    @Override public void onApiResponse(BaseHttpResp response) { super.onApiResponse(response); departResult.postValue(null); }
                    @Override public void onError(Exception e) { super.onError(e); departResult.postValue(null); }
                    //@formatter:on
                });
    }
}
