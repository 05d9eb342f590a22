/*
 * Callback for one config request: onSuccess receives the section strings with name and sign, and
 * onFailure receives a reason text.
 */
package app.config.fetch;

public interface ConfigFetchListener {
    void onSuccess(String result, String dynamicConfig, String dynamicText, String dynamicImage,
                   String dynamicUrl, String dynamicHarley, String confName, String confSign);

    void onFailure(String reason);
}
