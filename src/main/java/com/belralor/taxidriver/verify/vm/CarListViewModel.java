/*
 * Fetches the driver's car list and asks the server to start using a chosen car, publishing each
 * outcome through two LiveData fields that views attach to with a lifecycle owner and can later
 * detach from. Every path in loadCarList posts a non-null list, falling back to an empty one on
 * missing data, API responses or errors. useCar posts true only for a response whose code is 0,
 * and false otherwise. Results are set with postValue, so the network callbacks can run off the
 * main thread.
 */
package com.belralor.taxidriver.verify.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.entity.GetCarInfoList;
import com.belralor.taxidriver.entity.TaxiCarInfoEntity;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CarListViewModel extends ViewModel {

    /**
     * Each load replaces the whole list rather than appending to it.
     */
    public MutableLiveData<List<TaxiCarInfoEntity>> carList = new MutableLiveData<>();

    public MutableLiveData<Boolean> usingResult = new MutableLiveData<>();

    public void observeCarList(LifecycleOwner owner, Observer<List<TaxiCarInfoEntity>> observer) {
        carList.observe(owner, observer);
    }

    public void observeUsingResult(LifecycleOwner owner, Observer<Boolean> observer) {
        usingResult.observe(owner, observer);
    }

    public void removeCarListObserver(Observer<List<TaxiCarInfoEntity>> observer) {
        carList.removeObserver(observer);
    }

    public void removeUsingResultObserver(Observer<Boolean> observer) {
        usingResult.removeObserver(observer);
    }

    public void loadCarList() {
        // request network
        ApiRequest.create("taxi/driver/car/list").get(new ApiClient.ApiCallback<GetCarInfoList>() {
            @Override
            public void onSuccess(GetCarInfoList data) {
                // A missing body and a missing list are both reduced to an empty list, so
                // observers always get a list to render.
                if (data == null || data.car_list == null) {
                    carList.postValue(Collections.emptyList());
                } else {
                    carList.postValue(data.car_list);
                }
            }

            @Override
            public void onApiResponse(BaseHttpResp resp) {
                // The base handling runs first, then the list is reset to empty, so a response
                // routed here clears any cars shown before.
                super.onApiResponse(resp);
                carList.postValue(Collections.emptyList());
            }

            @Override
            public void onError(Exception e) {
                // Errors are handled like API responses, ending with an empty list instead of
                // leaving the old one in place.
                super.onError(e);
                carList.postValue(Collections.emptyList());
            }
        });
    }

    public void onCarSelected(long car_id) {
    }

    public void useCar(long car_id) {
        // The id travels as a decimal string, so car 42 is sent as "42".
        HashMap<String, String> params = new HashMap<>();
        params.put("car_id", String.valueOf(car_id));

        // start using
        ApiRequest.create("taxi/driver/car/using").addParams(params).delete(new ApiClient.ApiCallback<BaseHttpResp>() {

            @Override
            public void onSuccess(BaseHttpResp data) {
                handleUsingResponse(data);
            }

            // A null response counts as failure; otherwise only code 0 yields true, so a code of 1
            // posts false.
            private void handleUsingResponse(BaseHttpResp data) {
                if (data == null) {
                    usingResult.postValue(false);
                    return;
                }

                // 0 means success
                usingResult.postValue(data.code == 0);
            }

            @Override
            public void onApiResponse(BaseHttpResp resp) {
                super.onApiResponse(resp);
                // Any response delivered here is reported as a failed attempt to use the car.
                usingResult.postValue(false);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                usingResult.postValue(false);
            }
        });
    }
}
