/*
 * Submits a medal application. Any images attached to the form are uploaded first, and the verify
 * request is sent only afterwards. Each returned image id is appended to the form's URL list. Once
 * the medal reports all uploads complete, verifyMedal posts the medal id, date and joined image
 * ids. Every path ends by calling the ApplyCallback with true or false.
 */
package com.belralor.taxidriver.medal.viewmodel;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.CommonUploadResp;
import com.belralor.taxidriver.entity.medal.TaxiDriverMedalEntity;
import com.belralor.taxidriver.medal.view.activity.MedalApplyActivity;

import app.upload.FileUploadRequest;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.net.http.HttpClient;
import app.common2.UserSession;
import app.util3.ImageFileUtil;
import app.driver.util.StringUtils;
import app.ad.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MedalApplyViewModel extends ViewModel {

    public MutableLiveData<String> result = new MutableLiveData<>();

    public void submit(final TaxiDriverMedalEntity medal, @NonNull final MedalApplyActivity.ApplyCallback callback) {
        // Forms without images skip the upload stage and go straight to verification.
        if (!medal.needUploadImage()) {
            verifyMedal(medal, callback);
            return;
        }

        Map<String, String> headers = new HashMap<>();
        // The same header map, carrying the session cid, is attached to every upload request in
        // the loop below.
        headers.put("user_cid", UserSession.getInstance().getCid());

        // One callback instance is shared by all uploads, so every success appends to the same URL
        // list. Each failure reports false on its own, so with several images the callback can be
        // called more than once.
        HttpClient.HttpCallback<CommonUploadResp> uploadCallback = new HttpClient.HttpCallback<CommonUploadResp>(medal) {
            @Override
            public void onSuccess(CommonUploadResp resp) {
                if (resp != null && resp.info != null && !TextUtils.isEmpty(resp.info.image_id)) {
                    // Ids are appended in the order the success callbacks arrive, which need not
                    // match the order of the paths.
                    medal.getFormDescription().getImageUrlList().add(resp.info.image_id);
                    // Verify only once the last image has been uploaded
                    if (medal.isAllImageUploadCompleted()) {
                        verifyAfterUpload(MedalApplyViewModel.this, medal, callback);
                    }
                }else {
                    // A response without an image id counts as a failed upload.
                    callback.onResult(false);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                callback.onResult(false);
            }

            @Override
            public void onBizError(BaseHttpResp resp) {
                super.onBizError(resp);
                callback.onResult(false);
            }
        };

        for (String path : medal.getFormDescription().getImagePathArray()) {
            try {
                final File file;
                // On Android Q and later the stored path is parsed as a Uri and resolved to a
                // File. Earlier versions treat it as a plain file-system path.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    file = ImageFileUtil.getFileFromUri(Uri.parse(path), TaxiDriverApplication.getContext());
                }else{
                    file = new File(path);
                }

                FileUploadRequest.create("upload/photo")
                        .addHeaders(headers)
                        .setCompress(true)
                        .setCategory("image")
                        .setFile(file)
                        .setSubDir("image/*")
                        .upload(uploadCallback);
            } catch (Exception e) {
                // A failure to build or start one upload ends the loop and reports false. Uploads
                // already started keep running.
                e.printStackTrace();
                callback.onResult(false);
                return;
            }
        }
    }

    /**
     * Lets the anonymous upload callback start verification through an explicit view-model
     * reference.
     */
    public static void verifyAfterUpload(MedalApplyViewModel viewModel, TaxiDriverMedalEntity medal, MedalApplyActivity.ApplyCallback callback) {
        viewModel.verifyMedal(medal, callback);
    }

    private Map<String, String> buildVerifyParams(@NonNull TaxiDriverMedalEntity medal) {
        Map<String, String> params = new HashMap<>();
        // The medal id is always sent. The date and image ids are added only when present.
        params.put("medal_id", String.valueOf(medal.getMedalId()));
        if (medal.getFormDescription() != null) {
            if (!TextUtils.isEmpty(medal.getFormDescription().getDate())) {
                params.put("get_certificate_date", medal.getFormDescription().getDate());
            }
            ArrayList<String> imageUrlList = medal.getFormDescription().getImageUrlList();
            if (!CollectionUtils.isEmpty(imageUrlList)) {
                // Ids are joined with semicolons, so the ids a1 and b2 are sent as "a1;b2".
                params.put("img_urls", StringUtils.join(";", imageUrlList));
            }
        }
        return params;
    }

    /**
     * Success is reported only through onSuccess. Every other path reports false.
     */
    private void verifyMedal(TaxiDriverMedalEntity medal, @NonNull final MedalApplyActivity.ApplyCallback callback) {
        ApiRequest.create("taxi/medal/verify")
                .addParams(buildVerifyParams(medal))
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp resp) {
                        onVerifyResponse(resp);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        super.onApiResponse(resp);
                        // Any response delivered here is reported as failure after the base
                        // handling runs.
                        callback.onResult(false);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        callback.onResult(false);
                    }

                    // Ignores the response body; reaching onSuccess alone means the application
                    // was accepted.
                    public void onVerifyResponse(BaseHttpResp resp) {
                        callback.onResult(true);
                    }
                });
    }
}
