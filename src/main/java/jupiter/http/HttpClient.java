/*
 * Sends form-encoded POST requests asynchronously through OkHttp and reports each outcome to one
 * shared listener. Every request carries the channel and app key from the JupiterContext singleton
 * as form fields, plus headers from its header provider. The reply arrives on OkHttp's callback
 * thread and goes to onSuccess for a successful status or to onError otherwise. The listener field
 * is read only when that reply arrives, so whichever listener is set at that moment receives it.
 */
package jupiter.http;

import com.evterix.jupiter.HostType;

import jupiter.host.JupiterContext;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {

    public final String TAG = "jupiter.Http";

    public ResponseListener listener;

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }


    public void post(String url, HashMap<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // These go into the caller's own map, so any env or clientID entries passed in are
        // replaced, and the map keeps these entries after the call.
        params.put("env", JupiterContext.getInstance().getChannel());
        params.put("clientID", JupiterContext.getInstance().getAppKey());

        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.keySet()) {
            String value = params.get(key);
            // Entries mapped to null are left out of the form body instead of being sent.
            if (value == null) continue;
            builder.add(key, value);
        }
        //拼接header信息
        Request.Builder requestBuilder = new Request.Builder();
        HeaderProvider headerProvider = JupiterContext.getInstance().getHeaderProvider();
        Map<String, String> headerMap = headerProvider.getHeaders();
        if (headerMap != null) {
            // addHeader appends rather than replaces, so each provider entry becomes its own
            // header line.
            for (String key : headerMap.keySet()) {
                requestBuilder.addHeader(key, headerMap.get(key));
            }
        }

        requestBuilder.url(url);
        requestBuilder.post(builder.build());
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = requestBuilder.build();
        String logMessage = " http post :" + request.url();
        // enqueue returns at once; the callbacks below run later on an OkHttp worker thread, not
        // on the caller's thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The whole body is read as a string before the status is checked, so error
                    // replies also pass their text on.
                    String result = response.body().string();
                    if (listener != null) {
                        if (response.isSuccessful()) {
                            listener.onSuccess(result);
                        } else {
                            // For example, a 404 reply with body "not found" yields the error text
                            // "404 not found".
                            listener.onError(response.code() + " " + result);
                        }
                    }
                } catch (Exception e) {
                    // Failures while reading the body, or exceptions thrown from inside a listener
                    // method, are only printed and go no further.
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * Receives the body text on success, or the exception text or "code body" string on failure.
     */
    public interface ResponseListener {
        void onSuccess(String response);

        void onError(String error);
    }

    public interface HeaderProvider {
        Map<String, String> getHeaders();
    }

    public interface HostTypeListener {
        void onHostsUpdated(HostType type);
    }
}
