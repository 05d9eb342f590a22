/*
 * Reports the result of an upload as a success flag together with a message.
 */
package app.verify.callback;

public interface UploadCallback {
    void onUploaded(boolean success, String message);
}
