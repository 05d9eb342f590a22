/*
 * Connects to Huawei's push service through one static HuaweiApiClient and reports connection
 * trouble back to PushManager. register builds the client with connection callbacks and starts an
 * asynchronous connect; once connected it requests a token, and the result callback only logs its
 * codes. A suspended or failed connection marks the singleton's inherited pushStatus as failed and
 * asks PushManager to update registration. unregister, enablePush and disablePush reuse the same
 * static client on new threads, so register must have run first; enable and disable do nothing
 * unless the client is connected at that moment.
 */
package com.belralor.business.push;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.belralor.library.base.android.BaseApplication;
import com.belralor.library.util.LogUtil;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.PushException;
import com.huawei.hms.support.api.push.TokenResult;

public class HWPushHelper extends PushHelper implements PushInterface {

    private static final String TAG = "HWPUSH_TAG";

    /**
     * Shared by all static methods; each register call replaces it with a new client.
     */
    private static HuaweiApiClient client;


    /**
     * The holder class creates the single instance the first time this is called.
     */
    public static HWPushHelper getInstance() {
        return Singleton.INSTANCE;
    }

    private static final class Singleton {
        private static final HWPushHelper INSTANCE = new HWPushHelper();
    }


    private HWPushHelper() {
    }


    public static void register() {

        // 创建HuaweiApiClient实例
        client = new HuaweiApiClient.Builder(BaseApplication.getContext())
                .addApi(HuaweiPush.PUSH_API)
                .addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
                    /**
                     * 当HuaweiApiClient连接成功后触发
                     */
                    @Override
                    public void onConnected() {
                        // Connection is checked again here, and a token is requested only when it
                        // is true.
                        LogUtil.i(TAG, "onConnected()===== isConnected: " + client.isConnected());

                        if (client.isConnected()) {
                            // 异步获取token
                            PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi.getToken(client);
                            if (null != tokenResult) {
                                tokenResult.setResultCallback(new ResultCallback<TokenResult>() {
                                    @Override
                                    public void onResult(TokenResult result) {
                                        if (null != result) {
                                            // Codes are logged only when getTokenRes is non-null;
                                            // nothing is stored from the result here.
                                            if (result.getTokenRes() != null) {
                                                LogUtil.i(TAG, "申请Token - onResult()====== retCode = "
                                                        + result.getTokenRes().getRetCode() + ", statusCode = "
                                                        + result.getStatus().getStatusCode() + ", statusMessage = "
                                                        + result.getStatus().getStatusMessage());
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }

                    /**
                     * 当HuaweiApiClient的连接被挂起时触发
                     */
                    @Override
                    public void onConnectionSuspended(int i) {
                        LogUtil.i(TAG, "onConnectionSuspended()===== cause: "
                                + i + ", isConnected: " + client.isConnected());
                        // pushStatus is set before updateRegister so that the status is already
                        // failed when PushManager is called.
                        getInstance().pushStatus = PushHelper.PUSH_STATUS_REGISTER_FAIL;
                        PushManager.getInstance().updateRegister();
                    }
                })
                .addOnConnectionFailedListener(new
                                                       HuaweiApiClient.OnConnectionFailedListener() {
                                                           /**
                                                            * 当HuaweiApiClient连接失败时触发
                                                            */
                                                           @Override
                                                           public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                                                               LogUtil.i(TAG, "onConnectionFailed()===== errorCode: "
                                                                       + connectionResult.getErrorCode());
                                                               // Handled the same way as a suspended connection;
                                                               // the error code is only logged.
                                                               getInstance().pushStatus = PushHelper.PUSH_STATUS_REGISTER_FAIL;
                                                               PushManager.getInstance().updateRegister();
                                                           }
                                                       })
                .build();
        // connect returns before the connection is made; the outcome arrives through the callbacks
        // above.
        client.connect();
    }

    /**
     * 删除token
     */
    public static void unregister() {
        // 需要在子线程执行删除token操作
        new Thread() {
            @Override
            public void run() {
                try {
                    // 输入token标识
                    String token = getInstance().regId;
                    if (!TextUtils.isEmpty(token) && client != null) {
                        HuaweiPush.HuaweiPushApi.deleteToken(client, token);
                    } else {
                        LogUtil.w(TAG, "delete token's params is invalid.");
                    }
                } catch (PushException e) {
                    // A PushException from deleteToken is logged and swallowed on the worker
                    // thread.
                    LogUtil.e(TAG, "delete token exception, " + e.getMessage());
                }
            }
        }.start();
    }

    /**
     * 开启push
     */
    public static void enablePush() {
        // When the client is null or not yet connected, the call returns without enabling anything
        // and without retrying later.
        if (null != client && client.isConnected()) {
            new Thread() {
                @Override
                public void run() {
                    // 开启推送总开关
                    HuaweiPush.HuaweiPushApi.enableReceiveNotifyMsg(client, true);
                    // 开启push消息透传
                    HuaweiPush.HuaweiPushApi.enableReceiveNormalMsg(client, true);
                }
            }.start();
        }
    }

    /**
     * 关闭push
     */
    public static void disablePush() {
        // Mirrors enablePush with false for both switches, under the same connected-client
        // condition.
        if (null != client && client.isConnected()) {
            new Thread() {
                @Override
                public void run() {
                    // 关闭推送总开关
                    HuaweiPush.HuaweiPushApi.enableReceiveNotifyMsg(client, false);
                    // 关闭push消息透传
                    HuaweiPush.HuaweiPushApi.enableReceiveNormalMsg(client, false);
                }
            }.start();
        }
    }

}
