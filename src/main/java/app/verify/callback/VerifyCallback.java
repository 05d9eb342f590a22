/*
 * Reports a verification result as a success flag together with a message.
 */
package app.verify.callback;

public interface VerifyCallback {
    void onResult(boolean success, String message);
}
