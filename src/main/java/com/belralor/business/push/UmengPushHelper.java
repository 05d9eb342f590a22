/*
 * Wraps the Umeng PushAgent for the provider selection in PushManager. register creates the agent
 * once, configures it once in the main process, and requests a device token on every call. For
 * incoming notifications, pass-through messages and notification clicks, the message body text is
 * copied into the extra object, which is handed to MsgCenter. Registration results are stored in
 * the singleton's regId and pushStatus before PushManager.updateRegister is called. The alias and
 * enable/disable methods act only after an agent exists.
 */
package com.belralor.business.push;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.belralor.library.base.android.BaseApplication;
import com.belralor.library.util.ChannelUtil;
import com.belralor.library.util.LogUtil;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 友盟推送相关类
 */
public class UmengPushHelper extends PushHelper implements PushInterface {
    private static final String TAG = "UMENG_TAG";

    /**
     * Shared by all static methods. It stays null until the first register call with a non-null
     * context, and until then those methods return at once.
     */
    private static PushAgent pushAgent = null;

    private static final class Singleton {
        private static final UmengPushHelper INSTANCE = new UmengPushHelper();
    }

    private UmengPushHelper() {

    }

    public static UmengPushHelper getInstance() {
        return Singleton.INSTANCE;
    }

    public static void register(Context context) {
        if (context == null) {
            return;
        }

        // Configuration happens only on the first call. If that first call comes from a non-main
        // process, the agent is created without handlers and they are never added later.
        if (pushAgent == null) {
            pushAgent = PushAgent.getInstance(context);

            if (BaseApplication.isMainProcess(context)) {
                pushAgent.setDebugMode(false);

                pushAgent.setMessageChannel(ChannelUtil.getChannel());
                pushAgent.setDebugMode(false);
                pushAgent.setDisplayNotificationNumber(0);
                pushAgent.setMuteDurationSeconds(0);
                //设置消息回调：接收推送消息和点击推送消息事件
                pushAgent.setMessageHandler(new UmengMessageHandler() {

                    @Override
                    public Notification getNotification(Context context, UMessage msg) {
                        try {
                            // A missing extra or body object throws JSONException, so MsgCenter is
                            // not told, but the default notification is still returned. Example:
                            // body {"title":"A","text":"B"} with extra {"k":1} yields
                            // {"k":1,"title":"A","content":"B"}. An empty title or text is not
                            // copied.
                            JSONObject payload = msg.getRaw();
                            LogUtil.i(TAG, "getNotification()=====UmengPush通知消息 raw = " + payload);
                            JSONObject extra = payload.getJSONObject("extra");
                            String title = payload.getJSONObject("body").optString("title", "");
                            String content = payload.getJSONObject("body").optString("text", "");
                            if (!TextUtils.isEmpty(title)) {
                                extra.put("title", title);
                            }
                            if (!TextUtils.isEmpty(content)) {
                                extra.put("content", content);
                            }
                            MsgCenter.getInstance().pushReceived(extra);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        return super.getNotification(context, msg);
                    }

                    @Override
                    public void dealWithCustomMessage(final Context context, final UMessage msg) {
                        super.dealWithCustomMessage(context, msg);

                        // Pass-through messages carry no title. Only body.custom is copied into
                        // extra, as content.
                        String custom = msg.custom;//自定义消息的内容
                        JSONObject payload = msg.getRaw();//原始消息
                        LogUtil.i(TAG, "dealWithCustomMessage()=====UmengPush透传消息！custom = " + custom + "\n raw = " + payload);

                        //透传消息：取出extra交给MsgCenter处理
                        try {
                            JSONObject extra = payload.getJSONObject("extra");
                            String content = payload.getJSONObject("body").optString("custom", "");
                            LogUtil.i(TAG, "content = " + content + ", extra = " + extra);
                            if (!TextUtils.isEmpty(content)) {
                                extra.put("content", content);
                            }
                            MsgCenter.getInstance().pushReceived(extra);
                        } catch (JSONException e) {
                            LogUtil.e(TAG, "UmengPush passthrough message exception!!!!!");
                            e.printStackTrace();
                        }
                    }
                });
                pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
                    @Override
                    public void dealWithCustomAction(Context context, UMessage msg) {
                        super.dealWithCustomAction(context, msg);
                        LogUtil.i(TAG, "dealWithCustomAction()===== custom = " + msg.custom + "\n message: " + msg.getRaw());

                        // Same merge as for displayed notifications, but the result goes to
                        // pushClicked instead of pushReceived.
                        try {
                            JSONObject payload = msg.getRaw();
                            JSONObject extra = payload.getJSONObject("extra");
                            String title = payload.getJSONObject("body").optString("title", "");
                            String content = payload.getJSONObject("body").optString("text", "");
                            if (!TextUtils.isEmpty(title)) {
                                extra.put("title", title);
                            }
                            if (!TextUtils.isEmpty(content)) {
                                extra.put("content", content);
                            }
                            MsgCenter.getInstance().pushClicked(extra);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Returns early here if the agent has no registration id yet. The token callback
                // below calls it again.
                setAlias();
            }
        }

        /*
         * 注册推送服务，每次调用register方法都会回调该接口
         */
        pushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                LogUtil.i(TAG, "umeng deviceToken === " + deviceToken);

                //先设置别名，再记录token并更新注册
                setAlias();

                // regId and status must be set before updateRegister, which reads pushStatus to
                // pick the provider and regId to report it.
                getInstance().regId = deviceToken;
                getInstance().pushStatus = PushHelper.PUSH_STATUS_REGISTER_SUCCESS;
                PushManager.getInstance().updateRegister();
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.i(TAG, "umeng === onFailure, s = " + s + ", s1 = " + s1);
                // Marking failure lets updateRegister skip Umeng and try the next list entry
                // instead of waiting at this one.
                getInstance().pushStatus = PushHelper.PUSH_STATUS_REGISTER_FAIL;
                PushManager.getInstance().updateRegister();
            }
        });
    }

    /**
     * Does nothing until the agent has a registration id and the current cid yields a valid alias.
     */
    public static void setAlias() {
        if (pushAgent == null) {
            return;
        }

        // 未获取到注册ID时不设置别名
        if (TextUtils.isEmpty(pushAgent.getRegistrationId())) {
            return;
        }
        //获取登录别名
        String alias = PushManager.getInstance().getLoginAlias();
        if (TextUtils.isEmpty(alias)) {
            return;
        }

        //别名类型固定为dida_alias
        pushAgent.addExclusiveAlias(alias, "dida_alias", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (isSuccess) {
                    LogUtil.i(TAG, "registerLoginAlias - UmengPush设置别名成功！message = " + message);
                } else {
                    LogUtil.e(TAG, "registerLoginAlias() - 设置Alias失败！message = " + message);
                }
            }
        });
    }

    /**
     * The alias is rebuilt from the current cid, so this must run while the cid is still set;
     * otherwise it only logs and removes nothing. Unlike setAlias, it does not check the
     * registration id.
     */
    public static void unsetAlias() {
        if (pushAgent == null) {
            return;
        }

        //获取登录别名
        String alias = PushManager.getInstance().getLoginAlias();
        if (TextUtils.isEmpty(alias)) {
            LogUtil.i(TAG, "unregisterLoginAlias() --- alias为空！");
            return;
        }

        //别名类型固定为dida_alias
        pushAgent.removeAlias(alias, "dida_alias", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (isSuccess) {
                    LogUtil.i(TAG, "UmengPush removeAlias success! - alias = " + alias + ", message = " + message);
                }
            }
        });
    }

    /**
     * Called by updateRegister when Umeng is chosen. The result is only logged, so a failure
     * changes neither pushStatus nor the selection.
     */
    public static void enablePush() {
        if (pushAgent == null) {
            return;
        }

        pushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                LogUtil.i(TAG, "enablePush onSuccess!");
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.i(TAG, "enablePush onFailure s = " + s + ", s1 = " + s1);
            }
        });
    }

    /**
     * Called by updateRegister when another provider is chosen. Before register has created the
     * agent, this does nothing.
     */
    public static void disablePush() {
        if (pushAgent == null) {
            return;
        }

        pushAgent.disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                LogUtil.i(TAG, "disablePush success!");
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.e(TAG, "disablePush onFailure s = " + s + ", s1 = " + s1);
            }
        });
    }
}
