package com.belralor.taxidriver.account.ui;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.account.activity.CityActivity;
import com.belralor.taxidriver.entity.CityResp;
import com.google.gson.Gson;

import app.net.http.ApiClient;
import app.prefs.PrefStore;

/**
 * Answer of "carpool/support/base/data/provinces" for CityActivity: keeps the list as the day's
 * cache (read back by CityActivity while it is less than a day old), then groups and shows it.
 */
public class CityListCallback extends ApiClient.ApiCallback<CityResp> {
    public final CityActivity activity;

    public CityListCallback(Object tag, CityActivity activity) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(CityResp resp) {
        activity.hideLoading();
        if (activity.isDestroyed() || resp == null || resp.list == null) {
            return;
        }
        PrefStore.getInstance().putString("sp_city_cache", new Gson().toJson(resp));
        PrefStore.getInstance().putLong("sp_bankcard_and_city_cache_time_tag", System.currentTimeMillis());
        CityActivity.setCities(activity, resp.list);
        CityActivity.buildCityGroups(activity);
        CityActivity.setupListAdapters(activity);
    }

    @Override
    public void onApiResponse(BaseHttpResp baseHttpResp) {
        activity.hideLoading();
        super.onApiResponse(baseHttpResp);
    }

    @Override
    public void onError(Exception ex) {
        activity.hideLoading();
        super.onError(ex);
    }
}
