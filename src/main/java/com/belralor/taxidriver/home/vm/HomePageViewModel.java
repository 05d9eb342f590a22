/*
 * Backs the home page with one LiveData per data source. refreshAll starts the weather, operate
 * data, home info, ad and nearby station loads without waiting between them, so each result lands
 * in its own LiveData in whatever order the replies arrive. Every network handler posts either the
 * response or null. A successful home info load also writes shared state before posting: the star
 * number and orange star status in PrefStore, the dispatch listening flag, the UserSession profile
 * and the passenger count. Notice messages come from the local message database instead of the
 * network and are de-duplicated by push class.
 */
package com.belralor.taxidriver.home.vm;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.evterix.dordetec.location.entity.DDLocation;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.db.sqlentity.NoticeMessage;
import com.belralor.taxidriver.entity.ADResp;
import com.belralor.taxidriver.entity.HomePageInfoResp;
import com.belralor.taxidriver.entity.NearbyStationInfoResp;
import com.belralor.taxidriver.entity.TodayOperateDataResp;

import app.ad.util.CollectionUtils;
import app.common2.UserSession;
import app.db.message.MessageDb;
import app.dispatch.DispatchManager;
import app.location.LocationProvider;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.prefs.PrefStore;
import app.state.LocationStateManager;
import taxi.weather.WeatherViewModel;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.callback.FindMultiCallback;

public final class HomePageViewModel extends WeatherViewModel {
    public final MutableLiveData<TodayOperateDataResp> todayOperateData = new MutableLiveData<>();
    public final MutableLiveData<ADResp> adData = new MutableLiveData<>();
    public final MutableLiveData<HomePageInfoResp> homePageInfo = new MutableLiveData<>();
    public final MutableLiveData<NearbyStationInfoResp> nearbyStation = new MutableLiveData<>();
    /**
     * Null when the message database is not ready. Otherwise it holds the de-duplicated list,
     * which may be empty.
     */
    public final MutableLiveData<List<NoticeMessage>> noticeMessages = new MutableLiveData<>();

    public void loadNoticeMessages() {
        if (!MessageDb.isDatabaseReady()) {
            noticeMessages.postValue(null);
            return;
        }
        // findNotices delivers its result through a callback, so the value is posted from there
        // rather than returned.
        MessageDb.getInstance().findNotices(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> list) {
                // Keeps the first message of each non-empty push class and keeps every message
                // whose push class is empty. For push classes [a, b, a, "", ""] the result is [a,
                // b, "", ""].
                List<NoticeMessage> updateMsgList = new ArrayList<>();
                // An unchecked cast. It relies on findNotices returning NoticeMessage rows.
                List<NoticeMessage> noticeMessages = (List<NoticeMessage>) list;
                for (NoticeMessage noticeMessage : noticeMessages) {
                    if (noticeMessage != null && !containsPushClass(updateMsgList, noticeMessage)) {
                        updateMsgList.add(noticeMessage);
                    }
                }
                // The qualifier is required because the local variable named noticeMessages hides
                // the field.
                HomePageViewModel.this.noticeMessages.postValue(updateMsgList);
            }
        });
    }

    // Whether a message with the same non-empty push class is already in the list
    private boolean containsPushClass(List<NoticeMessage> noticeMessages, NoticeMessage noticeMessage) {
        for (NoticeMessage msg : noticeMessages) {
            if (!TextUtils.isEmpty(noticeMessage.getPushClass()) && TextUtils.equals(msg.getPushClass(), noticeMessage.getPushClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * loadWeather is inherited. The five calls only start requests, so none of them can depend on
     * another's result.
     */
    public void refreshAll() {
        loadWeather();

        loadOperateData();

        loadHomePageInfo();

        loadAds();

        loadNearbyStation();
    }

    public void loadNearbyStation() {
        // With no current location, lon and lat are sent as empty strings and the request still
        // goes out.
        DDLocation location = LocationProvider.getInstance().getLocation();
        ApiRequest.create("taxi/ridequery/driver/nearby/station")
                .addParam("lon", location == null ? "" : String.valueOf(location.getBDLatLng().lng))
                .addParam("lat", location == null ? "" : String.valueOf(location.getBDLatLng().lat))
                .addParam("limit", "1")
                .get(new ApiClient.ApiCallback<NearbyStationInfoResp>() {
                    @Override
                    public void onError(Exception e) {
                        nearbyStation.postValue(null);
                    }

                    @Override
                    public void onSuccess(NearbyStationInfoResp nearbyStationInfoResp) {
                        nearbyStation.postValue(nearbyStationInfoResp);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp baseResp) {
                        nearbyStation.postValue(null);
                    }
                });
    }

    public void loadOperateData() {
        ApiRequest.create("taxi/driver/home/operate/data").get(new ApiClient.ApiCallback<TodayOperateDataResp>() {
            @Override
            public void onSuccess(TodayOperateDataResp todayOperateDataResp) {
                // The status is stored only for a non-null response, but the response, even null,
                // is still posted.
                if (todayOperateDataResp != null) {
                    PrefStore.getInstance().putInt("orange_star_status", todayOperateDataResp.orange_star_status);
                }
                todayOperateData.postValue(todayOperateDataResp);
            }

            @Override
            public void onApiResponse(BaseHttpResp baseHttpResp) {
                super.onApiResponse(baseHttpResp);
                todayOperateData.postValue(null);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                todayOperateData.postValue(null);
            }
        });
    }


    /**
     * Requests a single ad for a fixed ad type and position.
     */
    private void loadAds() {
        ApiRequest.create("adbase/deliver")
                .addParam("adType", "taxi_driver")
                .addParam("adPosition", "taxi_driver_transfer_top")
                .addParam("amount", "1")
                .get(new ApiClient.ApiCallback<ADResp>() {
                    @Override
                    public void onSuccess(ADResp adResp) {
                        adData.postValue(adResp);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp baseResp) {
                        super.onApiResponse(baseResp);
                        adData.postValue(null);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        adData.postValue(null);
                    }
                });
    }

    private void loadHomePageInfo() {
        ApiRequest.create("taxi/driver/home/info").get(new ApiClient.ApiCallback<HomePageInfoResp>() {
            @Override
            public void onSuccess(HomePageInfoResp homePageInfoResp) {
                // The shared state is written before postValue. Since postValue delivers later on
                // the main thread, observers reading PrefStore or UserSession see the new values.
                applyStarInfo(homePageInfoResp);
                homePageInfo.postValue(homePageInfoResp);
                int todoCount = (homePageInfoResp == null || CollectionUtils.isEmpty(homePageInfoResp.getTodo_list())) ? 0 : homePageInfoResp.getTodo_list().size();
                LocationStateManager.getInstance().updatePassengerCount(todoCount);
            }

            @Override
            public void onApiResponse(BaseHttpResp baseResp) {
                super.onApiResponse(baseResp);
                homePageInfo.postValue(null);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                homePageInfo.postValue(null);
            }
        });
    }

    /**
     * For a null response it returns early, which leaves the stored star number, the dispatch flag
     * and the session as they were.
     */
    private void applyStarInfo(@Nullable HomePageInfoResp resp) {
        if (resp == null) {
            return;
        }
        // A missing starTypeInfo stores 0 and does not keep the previous star number.
        int starNo = resp.getStarTypeInfo() != null ? resp.getStarTypeInfo().getStarNo() : 0;
        PrefStore.getInstance().putInt("star_no", starNo);
        updateTodoState(resp);
        saveUserProfile(resp);
    }

    private void updateTodoState(HomePageInfoResp resp) {
        DispatchManager.getInstance().setListening(!CollectionUtils.isEmpty(resp.getTodo_list()));
    }

    private void saveUserProfile(HomePageInfoResp resp) {
        // Only a taxi_enable of exactly 1 enables the session, so 0 or any other value disables
        // it.
        UserSession.getInstance().setEnabled(resp.taxi_enable == 1);
        UserSession.getInstance().setAvatarUrl(resp.avatar_url);
        UserSession.getInstance().setUserType(resp.gender);
        UserSession.getInstance().setVerifyStatus(resp.certify_state);
        UserSession.getInstance().setActionPoint(resp.action_point);
        UserSession.getInstance().setUserName(resp.getNick_name());
        UserSession.getInstance().setFlagged(resp.isLoveTeam());
    }
}
