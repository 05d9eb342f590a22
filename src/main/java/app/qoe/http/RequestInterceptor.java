package app.qoe.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Times each request and hands the response to the QoE HTTP reporter.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        long start = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        HttpManager.getInstance().onResponse(response, System.currentTimeMillis() - start);
        return response;
    }
}
