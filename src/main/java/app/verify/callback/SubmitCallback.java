/*
 * Reports the result of a submit as a success flag together with a message.
 */
package app.verify.callback;

public interface SubmitCallback {
    void onSubmitted(boolean success, String message);
}
