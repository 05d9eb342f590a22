/*
 * Fetches the dynamic configuration from the server with an HTTP POST. The reply's JSON object is
 * split into its named sections and handed to a ConfigFetchListener. An empty body, unparsable
 * JSON or a transport error all end in onFailure instead.
 */
package app.config.fetch;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.config3.AppConfig;
import jupiter.http.HttpClient;

import java.util.HashMap;

import org.json.JSONObject;

public class ConfigRequester {

    private static final String CONFIG_URL = "https://api.example/appconfig/server/app/config";

    /**
     * Null params are sent as an empty map, and a null listener is skipped. A transport error
     * is reported as a failure.
     */
    public void request(@Nullable HashMap<String, String> params, final ConfigFetchListener listener) {
        // AppConfig picks the URL for the current environment; failure messages still quote the
        // constant.
        String url = AppConfig.toEnvUrl(CONFIG_URL);
        HttpClient client = new HttpClient();
        client.setListener(new HttpClient.ResponseListener() {
            @Override
            public void onSuccess(String result) {

                if (TextUtils.isEmpty(result)) {
                    dispatchFailure(listener, CONFIG_URL + " response empty");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optString returns "" for a missing key, so absent sections arrive as
                        // empty strings rather than null.
                        String confName = jsonObject.optString("confName");
                        String confSign = jsonObject.optString("confSign");
                        String configs = jsonObject.optString("configs");
                        String dynamicConfig = jsonObject.optString("config");
                        String dynamicText = jsonObject.optString("text");
                        String dynamicImage = jsonObject.optString("image");
                        String dynamicUrl = jsonObject.optString("url");
                        String harleyT = jsonObject.optString("harleyT");
                        // The order here is common ("configs"), config, text, image, url, harley,
                        // then name and sign last; the listener must read its arguments in this
                        // order.
                        dispatchSuccess(listener, configs, dynamicConfig, dynamicText, dynamicImage, dynamicUrl, harleyT, confName, confSign);
                    } catch (Exception exception) {
                        // The message can be null when the exception carries none.
                        dispatchFailure(listener, exception.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                dispatchFailure(listener, message);
            }
        });
        HashMap<String, String> httpParams = params == null ? new HashMap<>() : params;
        client.post(url, httpParams);
    }

    /**
     * Names the harley argument dynamicHarley; request passes it the "harleyT" value.
     */
    private void dispatchSuccess(ConfigFetchListener listener, String configs, String dynamicConfig, String dynamicText,
                                 String dynamicImage, String dynamicUrl, String dynamicHarley,
                                 String confName, String confSign) {
        if (listener != null) {
            listener.onSuccess(configs, dynamicConfig, dynamicText, dynamicImage,
                    dynamicUrl, dynamicHarley, confName, confSign);
        }
    }

    private void dispatchFailure(ConfigFetchListener listener, String reason) {
        if (listener != null) {
            listener.onFailure(reason);
        }
    }
}
