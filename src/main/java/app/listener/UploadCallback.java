/*
 * Callback for an upload's progress and outcome. onFailure carries no error detail.
 */
package app.listener;

public interface UploadCallback {
    void onSuccess(String response);
    void onFailure();
    void onProgress(long uploaded, long total);
}
