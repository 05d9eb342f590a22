/*
 * Process-wide entry point that hands each fetch to a single ConfigRequester, passing the optional
 * parameters and the listener straight through; the requester replaces null parameters with an
 * empty map.
 */
package app.config.fetch;

import androidx.annotation.Nullable;

import java.util.HashMap;

public class ConfigFetcher {
    public ConfigRequester requester = new ConfigRequester();
    public static ConfigFetcher INSTANCE = new ConfigFetcher();

    public static ConfigFetcher getInstance() {
        return INSTANCE;
    }

    public void fetch(@Nullable HashMap<String, String> params, ConfigFetchListener listener) {
        requester.request(params, listener);
    }
}
