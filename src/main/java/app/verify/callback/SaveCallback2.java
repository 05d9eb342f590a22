/*
 * Reports the result of a save as a success flag together with a message.
 */
package app.verify.callback;

public interface SaveCallback2 {
    void onSaved(boolean success, String message);
}
