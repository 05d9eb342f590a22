package com.belralor.taxidriver.zhm.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.zhm.model.ZHMHomeInfoResp;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;

/**
 * The ZHM (收款码) home state shared by ZHMHomeActivity and its fragments: the driver's binding
 * info, loaded from the server. A failed load is posted as null, which the activity shows as an
 * error with a retry.
 */
public class ZHMHomeViewModel extends ViewModel {
    public final MutableLiveData<ZHMHomeInfoResp> homeInfoLiveData = new MutableLiveData<>();

    public MutableLiveData<ZHMHomeInfoResp> getHomeInfoLiveData() {
        return homeInfoLiveData;
    }

    /** The last loaded home info, null before the first answer or after a failed one. */
    @Nullable
    public ZHMHomeInfoResp getHomeInfo() {
        return homeInfoLiveData.getValue();
    }

    public void loadHomeInfo() {
        ApiRequest.create("payment/auth/wx/query/merchant").get(new ApiClient.ApiCallback<ZHMHomeInfoResp>(this) {
            @Override
            public void onSuccess(ZHMHomeInfoResp data) {
                homeInfoLiveData.setValue(data);
            }

            @Override
            public void onApiResponse(BaseHttpResp baseHttpResp) {
                super.onApiResponse(baseHttpResp);
                homeInfoLiveData.setValue(null);
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                homeInfoLiveData.setValue(null);
            }
        });
    }

    /** Asks the server to open the authorization in the WeChat mini program for this driver. */
    public void prepareAuthorization(ApiClient.ApiCallback<BaseHttpResp> callback) {
        ApiRequest.create("taxi/driver/openAppClient").post(callback);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        ApiRequest.cancel(this);
    }
}
