/*
 * Loads medal data from the medal info endpoint into a LiveData and filters it for display.
 * loadMedalInfo posts the response on success and null on any API or network failure, so observers
 * must treat null as a failed load. getMedals reads whatever value the LiveData holds at call time
 * and keeps only certified medals that have an image.
 */
package com.belralor.taxidriver.medal.viewmodel;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.entity.medal.MedalInfoResp;
import com.belralor.taxidriver.entity.medal.TaxiDriverMedalEntity;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.ad.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MedalWallViewModel extends ViewModel {

    public MutableLiveData<MedalInfoResp> medalInfo = new MutableLiveData<>();

    public void loadMedalInfo() {
        ApiRequest.create("taxi/user/base/medal/info").get(new ApiClient.ApiCallback<MedalInfoResp>() {

            @Override
            public void onSuccess(MedalInfoResp medalInfo) {
                // postValue delivers on the main thread later, so a getValue call made right after
                // may still return the old data.
                MedalWallViewModel.this.medalInfo.postValue(medalInfo);
            }

            @Override
            public void onApiResponse(BaseHttpResp resp) {
                super.onApiResponse(resp);
                medalInfo.postValue(null);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                medalInfo.postValue(null);
            }
        });
    }

    public List<TaxiDriverMedalEntity> getMedals() {
        return filterMedals(medalInfo.getValue(), false);
    }

    // Keeps medals with an image; unless withAll is set, only certified ones (state 3)
    public static List<TaxiDriverMedalEntity> filterMedals(@Nullable MedalInfoResp medalInfo, boolean withAll) {
        // The shared empty list is immutable, so callers must not add to the result when there is
        // no data.
        List<TaxiDriverMedalEntity> medals = Collections.emptyList();

        if (medalInfo == null || CollectionUtils.isEmpty(medalInfo.getData())) {
            return medals;
        }

        medals = new ArrayList<>();

        if (!CollectionUtils.isEmpty(medalInfo.getData())) {
            // Example: A (state 3, img set), B (state 1, img set) and C (state 3, empty img) give
            // [A] normally and [A, B] with withAll.
            for (TaxiDriverMedalEntity medal : medalInfo.getData()) {
                if (medal == null || TextUtils.isEmpty(medal.getImg())) {
                    continue;
                }

                if (withAll || medal.getCertificateState() == 3) {
                    medals.add(medal);
                }
            }
        }
        return medals;
    }
}
