// Stand-in for the Umeng push SDK (com.umeng.message, a remote push service not served by a registry): called members only.
package com.umeng.message;

import com.umeng.message.api.UPushRegisterCallback;

/** The older SDK's name for the registration callback (onSuccess(deviceToken), onFailure(code, message)). */
public interface IUmengRegisterCallback extends UPushRegisterCallback {
}
