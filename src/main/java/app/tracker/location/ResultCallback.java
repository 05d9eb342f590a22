/*
 * Four callbacks reporting success, success with string data, an error or a failure.
 */
package app.tracker.location;

public interface ResultCallback {

    void onSuccess();

    void onSuccessData(String data);

    void onError();

    void onFail();
}
