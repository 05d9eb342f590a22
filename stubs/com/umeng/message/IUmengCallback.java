// Stand-in for the Umeng push SDK (com.umeng.message, a remote push service not served by a registry): called members only.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
