package app.config3;

import okhttp3.Request;

/**
 * Types shared by the app's request builders and its HTTP client.
 */
public class RequestConstants {

    /**
     * Told of a request whose host failed (a network failure or a 5xx answer), so the caller can
     * mark the host and move to the next one.
     */
    public interface RequestListener {
        void onRequest(Request request);
    }
}
