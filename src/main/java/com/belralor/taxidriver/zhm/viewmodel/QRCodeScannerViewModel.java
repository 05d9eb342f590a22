package com.belralor.taxidriver.zhm.viewmodel;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.zhm.model.BindQRCodeResultModel;
import com.belralor.taxidriver.zhm.model.BindQRCodeScanResultModel;
import com.belralor.taxidriver.zhm.view.activity.QRCodeScannerActivity;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;

/**
 * Sends a scanned ZHM code to the server. From the ZHM home (source 1) the code is bound to the
 * driver's account and the answer goes to bindResults; from anywhere else the code is checked and
 * the answer goes to scanResults. Each answer is paired with the scanned text; a failed request
 * gives a null model, after which the screen scans again.
 */
public class QRCodeScannerViewModel extends ViewModel {
    public final MutableLiveData<Pair<String, BindQRCodeResultModel>> scanResults = new MutableLiveData<>();
    public final MutableLiveData<Pair<String, BindQRCodeScanResultModel>> bindResults = new MutableLiveData<>();

    public void submitScan(String code, int source) {
        if (source == QRCodeScannerActivity.SOURCE_HOME) {
            ApiRequest.create("taxi/driver/insert/qrcode").addParam("qr_code", code)
                    .post(new ApiClient.ApiCallback<BindQRCodeScanResultModel>(this) {
                        @Override
                        public void onSuccess(BindQRCodeScanResultModel data) {
                            bindResults.setValue(new Pair<>(code, data));
                        }

                        @Override
                        public void onApiResponse(BaseHttpResp baseHttpResp) {
                            super.onApiResponse(baseHttpResp);
                            bindResults.setValue(new Pair<>(code, null));
                        }

                        @Override
                        public void onError(Exception ex) {
                            super.onError(ex);
                            bindResults.setValue(new Pair<>(code, null));
                        }
                    });
        } else {
            ApiRequest.create("taxi/driver/scan/qrCode").addParam("qr_code", code)
                    .post(new ApiClient.ApiCallback<BindQRCodeResultModel>(this) {
                        @Override
                        public void onSuccess(BindQRCodeResultModel data) {
                            scanResults.setValue(new Pair<>(code, data));
                        }

                        @Override
                        public void onApiResponse(BaseHttpResp baseHttpResp) {
                            super.onApiResponse(baseHttpResp);
                            scanResults.setValue(new Pair<>(code, null));
                        }

                        @Override
                        public void onError(Exception ex) {
                            super.onError(ex);
                            scanResults.setValue(new Pair<>(code, null));
                        }
                    });
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        ApiRequest.cancel(this);
    }
}
