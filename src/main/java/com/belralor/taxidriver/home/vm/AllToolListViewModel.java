/*
 * Fetches the home info response and publishes only its activity bar list through adList, posting
 * an empty list when the list is absent or the request fails. saveToolList posts the ids of the
 * entities that are not hidden and reports the outcome through a boolean callback. Callers observe
 * adList through observeAdList, start a load with loadActivityBars, and detach with
 * unobserveAdList.
 */
package com.belralor.taxidriver.home.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.entity.HomePageInfoResp;
import com.belralor.taxidriver.home.activity.AllToolListActivity;

import app.driver.util.AdUtils;
import app.driver.util.StringUtils;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AllToolListViewModel extends ViewModel {
    /**
     * Every handler in loadActivityBars posts a value, so observers receive a list after each
     * load. The fallback is Collections.emptyList(), which is immutable, so observers must not add
     * to it.
     */
    public MutableLiveData<List<AdEntity>> adList = new MutableLiveData<>();

    public void observeAdList(LifecycleOwner owner, Observer<List<AdEntity>> observer) {
        adList.observe(owner, observer);
    }

    /**
     * Removes every observer registered under this owner, not only the one passed to
     * observeAdList.
     */
    public void unobserveAdList(LifecycleOwner owner) {
        adList.removeObservers(owner);
    }

    public void loadActivityBars() {
        ApiRequest.create("taxi/driver/home/info").get(new ApiClient.ApiCallback<HomePageInfoResp>() {
            @Override
            public void onSuccess(HomePageInfoResp homePageInfoResp) {
                // A null response and a response with no new_activity_bar are treated the same
                // way, as an empty list.
                if (homePageInfoResp != null && homePageInfoResp.new_activity_bar != null) {
                    adList.postValue(homePageInfoResp.new_activity_bar);
                } else {
                    adList.postValue(Collections.emptyList());
                }
            }

            @Override
            public void onApiResponse(BaseHttpResp baseResp) {
                super.onApiResponse(baseResp);
                adList.postValue(Collections.emptyList());
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                adList.postValue(Collections.emptyList());
            }
        });
    }

    /**
     * The callback gets true only from onSuccess. Both failure handlers report false after their
     * super call has run.
     */
    public void saveToolList(List<AdEntity> adDataList, AllToolListActivity.SyncCallback callback) {
        ApiRequest.create("taxi/driver/operation/profile")
                .addParams(buildChangeTagsParams(adDataList))
                .post(new ApiClient.ApiCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // The callback is raw, so the payload arrives as an Object and is cast.
                        // Any payload that is not a BaseHttpResp would throw ClassCastException
                        // here.
                        onSyncSuccess((BaseHttpResp) o);
                    }

                    // This is a plain helper inside the anonymous class, not an override, and it
                    // ignores resp.
                    public void onSyncSuccess(BaseHttpResp resp) {
                        callback.onSynced(true);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp baseHttpResp) {
                        super.onApiResponse(baseHttpResp);
                        callback.onSynced(false);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        callback.onSynced(false);
                    }
                });
    }

    /**
     * Ids are collected in list order, skipping null and hidden entities. For [id 3, null, hidden
     * id 7, id 9] the ids are ["3","9"]. An empty or all-hidden list still sends change_tags,
     * built from no ids.
     */
    private Map<String, String> buildChangeTagsParams(List<AdEntity> adDataList) {
        Map<String, String> params = new HashMap<>();
        // The list size is only an upper bound on the capacity, because some entities are skipped.
        List<String> ids = new ArrayList<>(adDataList.size());
        for (AdEntity entity : adDataList) {
            if (entity == null || AdUtils.isAdHidden(entity)) continue;
            ids.add(String.valueOf(entity.id));
        }
        params.put("change_tags", StringUtils.join(",", ids));
        return params;
    }
}
