// Stand-in for the SIP call SDK (sdk.pjsip.core, the vendor API and PJSIP front end; not served by a registry): called members only.
package sdk.pjsip.core.api;

public interface ApiCallback<T> {
    void onSuccess(T data);

    void onError(String error);
}
