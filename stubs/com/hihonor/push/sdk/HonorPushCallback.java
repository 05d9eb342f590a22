// Stand-in for the Honor push SDK (com.hihonor.push.sdk, a remote push service not served by a registry): called members only.
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
