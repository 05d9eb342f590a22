// Stand-in for the OPPO (HeyTap) push SDK, a remote push service not served by a registry, under the names the app imports: called members only.
package app.vendor.oppo.push.callback;

public interface OppoPushCallback {
    void onRegister(int code, String token, String packageName, String detail);

    void onUnRegister(int code, String packageName, String detail);

    void onSetPushTime(int code, String result);

    void onGetNotificationStatus(int code, int status);

    void onGetPushStatus(int code, int status);

    void onError(int code, String message, String packageName, String detail);
}
