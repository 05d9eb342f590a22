package com.belralor.taxidriver.home.vm;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.entity.CheckVersionResp;
import com.belralor.taxidriver.entity.GetHomePageExtraResp;

import app.db.message.MessageDb;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;

/**
 * Main home screen state: unread badge, upgrade check and extra info.
 */
public final class HomeViewModel extends ViewModel {
    public MutableLiveData<Integer> unreadCount = new MutableLiveData<>();
    public MutableLiveData<CheckVersionResp> versionInfo = new MutableLiveData<>();
    public MutableLiveData<GetHomePageExtraResp> extraInfo = new MutableLiveData<>();

    private void loadUnreadCount() {
        if (MessageDb.isDatabaseReady()) {
            // The count is posted from the async callback. When the database is not ready, 0 is
            // posted so the badge clears.
            MessageDb.getInstance().countUnreadAsync(count -> unreadCount.postValue(count));
        } else {
            unreadCount.postValue(0);
        }
    }

    public boolean versionChecked;
    public boolean countRequested;

    public void checkVersion() {
        ApiRequest.create("publish/api/upgrade")
                .addParam("os", "Android")
                .addParam("app", "Taxi")
                .addParam("version", "4.19.0")
                .get(new ApiClient.ApiCallback<CheckVersionResp>(this) {
                    @Override
                    public void onSuccess(@Nullable CheckVersionResp checkVersionResp) {
                        versionInfo.postValue(checkVersionResp);
                    }

                    @Override
                    public void onError(Exception e) {
                        versionInfo.postValue(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp baseHttpResp) {
                        versionInfo.postValue(null);
                    }
                });
    }

    public void refreshUnreadCount() {
        loadUnreadCount();
    }

    public void loadExtraInfo() {
        ApiRequest.create("taxi/driver/home/extra").get(new ApiClient.ApiCallback<GetHomePageExtraResp>(this) {
            @Override
            public void onSuccess(@Nullable GetHomePageExtraResp userHomePageExtraResp) {
                extraInfo.postValue(userHomePageExtraResp);
            }

            @Override
            public void onError(Exception e) {
                extraInfo.postValue(null);
            }

            @Override
            public void onApiResponse(BaseHttpResp baseResp) {
                extraInfo.postValue(null);
            }
        });
    }

    public void submitResearchAnswer(int questionId, String optionId) {
        ApiRequest.create("taxi/driver/research")
                .addParam("question_id", String.valueOf(questionId))
                .addParam("option_id", optionId)
                .delete(null);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels only the requests tagged with this, which are checkVersion and loadExtraInfo.
        ApiRequest.cancel(this);
    }
}
