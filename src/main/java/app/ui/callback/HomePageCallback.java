/*
 * Declares the callbacks a home page listener implements to receive loaded page data, ride taps
 * identified by ride id, and the start and end of loading.
 */
package app.ui.callback;

import androidx.annotation.Nullable;

import com.belralor.taxidriver.entity.HomePageInfoResp;
import com.belralor.taxidriver.entity.TodayOperateDataResp;
import com.belralor.taxidriver.entity.WeatherInfoResp;

public interface HomePageCallback {
    void onIntValue(int count);

    void onHomePageInfo(HomePageInfoResp homePageInfoResp);

    void onRideClick(long rideId);

    void onTogetherRideClick(long rideId);

    void onTodayOperateData(TodayOperateDataResp todayOpreateData);

    /**
     * Implementations must accept a null weather response, since the parameter is marked nullable.
     */
    void onWeatherInfo(@Nullable WeatherInfoResp weatherInfoResp);

    void onLoadStart();

    void onLoadFinish();
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ONE = 1;
}
