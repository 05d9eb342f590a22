/*
 * Fetches weather for the current device location and publishes the result through one LiveData
 * that observers reach via getWeatherData. loadWeather sends the location's BD latitude and
 * longitude as string parameters. When there is no location, and in the onApiResponse and onError
 * callbacks, it posts null, so observers must treat null as no data. postValue is used everywhere,
 * so results can be set from the network callback thread and reach observers on the main thread.
 */
package taxi.weather;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evterix.dordetec.location.entity.DDLocation;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.entity.WeatherInfoResp;

import app.location.LocationProvider;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;

/**
 * Title: 天气ViewModel
 */
public class WeatherViewModel extends ViewModel {
    public final MutableLiveData<WeatherInfoResp> weatherData = new MutableLiveData<>();

    public MutableLiveData<WeatherInfoResp> getWeatherData() {
        return weatherData;
    }

    public void loadWeather(){
        DDLocation myLocation = LocationProvider.getInstance().getLocation();
        if (myLocation == null){
            // Posting null with no location still notifies observers, so a waiting screen gets an
            // answer.
            weatherData.postValue(null);
            return;
        }
        String latitude = String.valueOf(myLocation.getBDLatLng().lat);
        String longitude = String.valueOf(myLocation.getBDLatLng().lng);
        ApiRequest.create("carlife/weather/info")
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .get(new ApiClient.ApiCallback<WeatherInfoResp>() {
                    @Override
                    public void onSuccess(WeatherInfoResp resp) {
                        weatherData.postValue(resp);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        weatherData.postValue(null);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        weatherData.postValue(null);
                    }
                });
    }

    @Deprecated
    public String getLabel() {
        return null;
    }
}
