/*
 * Loads data for the personal center screen. It publishes the my-tab ads and the home info through
 * separate LiveData. Every handler of the ads request passes its result, or null, through
 * appendSystemSetAd, so the posted list has a system settings entry even when the request fails.
 * refresh reloads only the ads, and callers must call loadHomeInfo separately.
 */
package com.belralor.taxidriver.home.vm;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.entity.HomePageInfoResp;
import com.belralor.taxidriver.entity.MyTabAdsResp;
import com.belralor.taxidriver.home.activity.PersonalCenterActivity;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import taxi.weather.WeatherViewModel;

import java.util.ArrayList;

public class PersonalCenterViewModel extends WeatherViewModel {

    /**
     * Never posted as null: each handler posts a response carrying at least the settings entry.
     */
    public final MutableLiveData<MyTabAdsResp> myTabAds = new MutableLiveData<>();
    /**
     * Null after either failure handler runs.
     */
    public final MutableLiveData<HomePageInfoResp> homePageInfo = new MutableLiveData<>();

    public void refresh() {
        loadMyTabAds();
    }

    public void loadHomeInfo() {
        ApiRequest.create("taxi/driver/home/info")
                .get(new ApiClient.ApiCallback<HomePageInfoResp>() {
                    @Override
                    public void onSuccess(HomePageInfoResp homePageInfoResp) {
                        homePageInfo.postValue(homePageInfoResp);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp baseHttpResp) {
                        super.onApiResponse(baseHttpResp);

                        homePageInfo.postValue(null);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);

                        homePageInfo.postValue(null);
                    }
                });
    }

    public void loadMyTabAds() {
        ApiRequest.create("taxi/driver/ads/mytab")
                .get(new ApiClient.ApiCallback<MyTabAdsResp>() {
                    @Override
                    public void onSuccess(MyTabAdsResp myTabAdsResp) {
                        // The server response is changed in place before being posted.
                        myTabAdsResp = appendSystemSetAd(myTabAdsResp);
                        myTabAds.postValue(myTabAdsResp);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        // On error a fresh response is built, so the screen shows only the
                        // settings entry.
                        MyTabAdsResp resp = appendSystemSetAd(null);
                        myTabAds.postValue(resp);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp baseHttpResp) {
                        super.onApiResponse(baseHttpResp);
                        MyTabAdsResp resp = appendSystemSetAd(null);
                        myTabAds.postValue(resp);
                    }
                });
    }

    // Makes sure the ad list always contains the system settings entry
    private MyTabAdsResp appendSystemSetAd(@Nullable MyTabAdsResp resp) {
        // Creates a missing response or list, so the lookup below never sees a null list.
        if (resp == null) {
            resp = new MyTabAdsResp();
        }
        if (resp.squared_ads == null) {
            resp.squared_ads = new ArrayList<>();
        }
        // Entities are matched by exact string equality between ad_url and this built URI.
        String systemSetAdUrl = new Uri.Builder().scheme("didataxi").authority("systemSet").build().toString();
        boolean hasSettingItem = false;
        // Null entities are skipped and do not count as a match.
        for (AdEntity entity : resp.squared_ads) {
            if (entity != null && TextUtils.equals(entity.ad_url, systemSetAdUrl)) {
                hasSettingItem = true;
                break;
            }
        }
        // The entry is appended at the end only when no match exists, so an entry sent by the
        // server keeps its position and is never duplicated.
        if (!hasSettingItem) {
            AdEntity systemSetAd = PersonalCenterActivity.createAdEntry("系统设置", R.drawable.icon_xitongshezhi,
                    "systemSet");
            resp.squared_ads.add(systemSetAd);
        }
        return resp;
    }
}
