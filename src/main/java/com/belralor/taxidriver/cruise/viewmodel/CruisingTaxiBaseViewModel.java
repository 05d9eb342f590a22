/*
 * Runs the cruising-taxi screen's server calls and hands their outcomes to observers through three
 * LiveData holders. startBiddingOnAir posts to a start endpoint and, only on success, switches
 * several app-wide singletons into listening mode before publishing the response; stopBiddingOnAir
 * switches them back but publishes nothing. fetchAroundArea and fetchCruiseRoute each send the
 * current coordinates plus the shared searchRadius and publish the parsed result or null. Both
 * fetches read searchRadius when the request is built, so setSearchRadius must be called before a
 * fetch for that fetch to use the new value.
 */
package com.belralor.taxidriver.cruise.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evterix.dordetec.location.entity.DDLocation;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.cruise.model.AroundRouteInfoResp;
import com.belralor.taxidriver.cruise.model.CruiseRouteInfoResp;
import com.belralor.taxidriver.service.KeepService;

import app.dispatch.DispatchManager;
import app.driver.util.OrderMonitor;
import im.handler.LocationHandler;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.location.LocationProvider;

import java.util.HashMap;

public class CruisingTaxiBaseViewModel extends ViewModel {
    /**
     * Receives the start response on success and null on either failure path, so observers tell
     * the outcome apart by a null check; postValue lets the network callbacks publish from any
     * thread.
     */
    private final MutableLiveData<BaseHttpResp> bidStatus = new MutableLiveData<>();
    private final MutableLiveData<CruiseRouteInfoResp> cruiseRouteInfo = new MutableLiveData<>();
    private final MutableLiveData<AroundRouteInfoResp> aroundRouteInfo = new MutableLiveData<>();
    /**
     * Sent as the "radius" query parameter in its decimal string form, so the default goes out as
     * "2".
     */
    private int searchRadius = 2;

    @NonNull
    public MutableLiveData<CruiseRouteInfoResp> getCruiseRouteInfo() {
        return cruiseRouteInfo;
    }

    @NonNull
    public MutableLiveData<BaseHttpResp> getBidStatus() {
        return bidStatus;
    }

    public int getSearchRadius() {
        return searchRadius;
    }

    /**
     * 司机开始 biddingOnAir
     */
    public void startBiddingOnAir() {
        // The success path changes app-wide state, so a failed start leaves order mode,
        // KeepService and OrderMonitor exactly as they were before the call.
        ApiRequest.create("taxi/driver/biddingOnAir/start").post(new ApiClient.ApiCallback<BaseHttpResp>() {
            @Override
            public void onSuccess(BaseHttpResp resp) {
                // Order mode 1 is set here and mode 0 is set on stop. The order of the calls
                // follows the code: switch the mode, tell KeepService that listening is on, report
                // the current location, then turn on monitoring and set the pending-stop flag on
                // OrderMonitor. Only after that is the response published, so an observer reacting
                // to bidStatus already sees the switched state.
                DispatchManager.getInstance().setOrderMode(1);
                KeepService.onListeningChanged(true);
                LocationHandler.getInstance().reportCurrentLocation();
                OrderMonitor.setMonitoring(true);
                OrderMonitor.setPendingStop(true);

                bidStatus.postValue(resp);
            }

            @Override
            public void onApiResponse(BaseHttpResp resp) {
                // Posts null, just as onError does, so observers see the same null whichever
                // failure path ran.
                bidStatus.postValue(null);
            }

            @Override
            public void onError(Exception e) {
                bidStatus.postValue(null);
            }
        });
    }

    /**
     * 司机结束 biddingOnAir
     */
    public void stopBiddingOnAir() {
        // Only onSuccess is overridden here. On failure the local switches stay in bidding mode,
        // and bidStatus is not updated by either the success or the failure path.
        ApiRequest.create("taxi/driver/biddingOnAir/stop").post(new ApiClient.ApiCallback<BaseHttpResp>() {
            @Override
            public void onSuccess(BaseHttpResp resp) {
                DispatchManager.getInstance().setOrderMode(0);
                KeepService.onListeningChanged(false);
                OrderMonitor.setMonitoring(false);
            }
        });
    }

    /**
     * 获取周边区域信息
     */
    public void fetchAroundArea() {
        HashMap<String, String> params = new HashMap<>();
        DDLocation location = LocationProvider.getInstance().getLocation();
        // With no known location only "radius" is sent, so the server gets the request without
        // coordinates instead of the call being skipped.
        if (location != null) {
            // The coordinates come from getBDLatLng and go out as plain decimal strings, for
            // example a longitude of 116.4 becomes "116.4".
            params.put("longitude", String.valueOf(location.getBDLatLng().lng));
            params.put("latitude", String.valueOf(location.getBDLatLng().lat));
        }
        params.put("radius", String.valueOf(searchRadius));
        ApiRequest.create("taxi/driver/getAroundAreaInfo")
                .addParams(params)
                .get(new ApiClient.ApiCallback<AroundRouteInfoResp>() {
                    @Override
                    public void onSuccess(AroundRouteInfoResp result) {
                        aroundRouteInfo.postValue(result);
                    }

                    @Override
                    public void onError(Exception error) {
                        // The base handling runs first, and then null is posted so observers of
                        // aroundRouteInfo are cleared rather than left holding an earlier result.
                        super.onError(error);
                        aroundRouteInfo.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        super.onApiResponse(resp);
                        aroundRouteInfo.postValue(null);
                    }
                });
    }

    @NonNull
    public MutableLiveData<AroundRouteInfoResp> getAroundRouteInfo() {
        return aroundRouteInfo;
    }

    /**
     * 获取巡游路线
     */
    public void fetchCruiseRoute() {
        HashMap<String, String> params = new HashMap<>();
        // Builds the same parameters as fetchAroundArea, including leaving out the coordinates
        // when the location is null, but calls the cruise-route endpoint and publishes to
        // cruiseRouteInfo.
        DDLocation location = LocationProvider.getInstance().getLocation();
        if (location != null) {
            params.put("longitude", String.valueOf(location.getBDLatLng().lng));
            params.put("latitude", String.valueOf(location.getBDLatLng().lat));
        }
        params.put("radius", String.valueOf(searchRadius));
        ApiRequest.create("taxi/driver/getCruiseRouteInfo")
                .addParams(params)
                .get(new ApiClient.ApiCallback<CruiseRouteInfoResp>() {
                    @Override
                    public void onSuccess(CruiseRouteInfoResp result) {
                        cruiseRouteInfo.postValue(result);
                    }

                    @Override
                    public void onError(Exception error) {
                        // A failure replaces any earlier route with null, so observers must handle
                        // an empty value.
                        super.onError(error);
                        cruiseRouteInfo.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        super.onApiResponse(resp);
                        cruiseRouteInfo.postValue(null);
                    }
                });
    }

    /**
     * No range check is made, so zero or a negative value is sent unchanged on the next fetch;
     * requests already sent are not affected.
     */
    public void setSearchRadius(int searchRadius) {
        this.searchRadius = searchRadius;
    }
}
